/*
 * Binds each lease option of a room into a list row with its term, start date and discounted price
 * text, then labels the book and pay buttons by the option's rental status code. Both buttons
 * share one click behaviour. A logged-out user is sent to the login screen. Codes "1" and "3" open
 * the reservation screen with the apartment parameters and the row's item. Codes "2" and "4" open
 * a customer-service consultation carrying a product card. setmHouseParam supplies those apartment
 * parameters, so it must be called before users tap, or the extras and card fields will be null.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.ReserveActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.SPCacheUtil;
import com.qiyukf.unicorn.api.ProductDetail;

/**
 * 房间列表适配器
 */
public class RoomInfoAdapter extends BaseQuickAdapter<RoomInfoBean.DataBean.LeaseAttrBean.ListBean, BaseViewHolder> {
    /**
     * Status codes arrive as strings, so the switch statements below match these string constants.
     * Any other code leaves both labels as they were on the recycled row, and a tap then does
     * nothing past the login check.
     */
    private static final String RENTAL_STATUS_YES = "1";//可出租
    private static final String RENTAL_STATUS_NO = "2";//不可出租
    private static final String RENTAL_STATUS_WILLFILL = "3";//即将满租
    private static final String RENTAL_STATUS_UNOPEN = "4";//未开放

    /**
     * Sent to the reservation screen as the "room_id" extra; set once by the constructor.
     */
    private String mHid;
    /**
     * Sent as the "HID" extra; set only through setmHouseParam.
     */
    private String mHouseId;
    private String mHouseName;
    /**
     * Used both as the "imgs" extra and as the picture of the consultation card.
     */
    private String mHouseImgUrl;
    private String mH5Url;
    /**
     * Sent as the "name" extra and used as the card title, with an empty string substituted when
     * it is empty or null.
     */
    private String mRoomName;

    public RoomInfoAdapter(String hid) {
        super(R.layout.room_info_item_layout);
        this.mHid = hid;
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomInfoBean.DataBean.LeaseAttrBean.ListBean item) {
        // Fixed Chinese text wraps the server values, e.g. a term "X" shows as "租期X" and a lease
        // time "Y" as "Y起租".
        helper.setText(R.id.room_item_rent_termContent, "租期" + item.getTerm())
                .setText(R.id.room_item_rent_beginContent, item.getLease_time() + "起租")
                .setText(R.id.room_item_price, item.getConcessional_rate_text());

        // The listeners below capture this local, so each row's clicks act on the status it had
        // when it was bound.
        String roomStatus = item.getStatus();

        // An empty or null status skips both the labels and the listener setup, so a recycled row
        // keeps the labels and listeners from its previous item.
        if (!TextUtils.isEmpty(roomStatus)) {
            switch (roomStatus) {
                case RENTAL_STATUS_YES:
                    // Rentable: the book label invites booking and the status text is highlighted
                    // in orange.
                    helper.setText(R.id.room_item_book, "预订")
                            .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_canRent))
                            .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_F75D21));
                    break;
                case RENTAL_STATUS_NO:
                    // Not rentable: the book label switches to consulting and the status text
                    // turns grey.
                    helper.setText(R.id.room_item_book, "咨询")
                            .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_uncanRent))
                            .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                    break;
                case RENTAL_STATUS_WILLFILL:
                    // Almost full still allows booking, but the status text is grey.
                    helper.setText(R.id.room_item_book, "预定")
                            .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_will_full))
                            .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                    break;
                case RENTAL_STATUS_UNOPEN:
                    // Not yet open is handled like not rentable, with its own status text.
                    helper.setText(R.id.room_item_book, "咨询")
                            .setText(R.id.room_item_pay, mContext.getString(R.string.un_open_text))
                            .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                    break;
            }

            //支付
            helper.getView(R.id.room_item_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否登录
                    if (!SPCacheUtil.isAccountLogin()) {
                        // 跳转进入登录页面
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        // Returning here means only the login screen opens; the user has to tap
                        // again after logging in.
                        return;
                    }

                    // Fall-through groups the statuses: "3" books like "1", and "4" consults like
                    // "2".
                    switch (roomStatus) {
                        case RENTAL_STATUS_WILLFILL:
                        case RENTAL_STATUS_YES: {
                            Intent intent = new Intent(mContext, ReserveActivity.class);
                            // The "object" extra carries the whole lease option, which compiles
                            // only because the item type is Serializable or Parcelable.
                            intent
                                    .putExtra("room_id", mHid)
                                    .putExtra("HID", mHouseId)
                                    .putExtra("imgs", mHouseImgUrl)
                                    .putExtra("name", mRoomName)
                                    .putExtra("object", item)
                                    .putExtra("from", RoomInfoActivity.class.getSimpleName());
                            mContext.startActivity(intent);
                        }
                        break;

                        case RENTAL_STATUS_NO:
                        case RENTAL_STATUS_UNOPEN: {
                            // Null or empty title and description become "", while the picture URL
                            // is passed unchanged.
                            ProductDetail.Builder builder = new ProductDetail.Builder()
                                    .setTitle(TextUtils.isEmpty(mRoomName) ? "" : mRoomName)  //标题
                                    .setDesc(TextUtils.isEmpty(item.getConcessional_rate_text()) ? "" : item.getConcessional_rate_text())  // 描述
                                    .setPicture(mHouseImgUrl);  // 商品
                            // Opens the consultation with the service title string and the built
                            // product card.
                            UnicornManager.consultService(mContext, null, mContext.getString(R.string.customService_title), builder.create());
                        }
                        break;
                    }

                }
            });
            //预定
            helper.getView(R.id.room_item_book).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same login gate as the pay button, so both buttons behave identically for
                    // guests.
                    if (!SPCacheUtil.isAccountLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }

                    // Same status routing as the pay button: "1"/"3" reserve, "2"/"4" consult.
                    switch (roomStatus) {
                        case RENTAL_STATUS_WILLFILL:
                        case RENTAL_STATUS_YES: {
                            Intent intent = new Intent(mContext, ReserveActivity.class);
                            intent
                                    .putExtra("room_id", mHid)
                                    .putExtra("HID", mHouseId)
                                    .putExtra("imgs", mHouseImgUrl)
                                    .putExtra("name", mRoomName)
                                    .putExtra("object", item)
                                    .putExtra("from", RoomInfoActivity.class.getSimpleName());
                            mContext.startActivity(intent);
                        }
                        break;
                        case RENTAL_STATUS_NO:
                        case RENTAL_STATUS_UNOPEN: {
                            ProductDetail.Builder builder = new ProductDetail.Builder()
                                    .setTitle(TextUtils.isEmpty(mRoomName) ? "" : mRoomName)  //标题
                                    .setDesc(TextUtils.isEmpty(item.getConcessional_rate_text()) ? "" : item.getConcessional_rate_text())  // 描述
                                    .setPicture(mHouseImgUrl);  // 商品
                            UnicornManager.consultService(mContext, null, mContext.getString(R.string.customService_title), builder.create());
                        }
                        break;
                    }
                }
            });
        }


    }

    /**
     * 设置公寓参数
     */
    public void setmHouseParam(String hid, String hImgUrl, String h5Url, String houseName, String roomName) {
        // Listeners read these fields at click time rather than capturing them, so calling this
        // again changes what already-bound rows send.
        this.mHouseId = hid;
        this.mHouseName = houseName;
        this.mHouseImgUrl = hImgUrl;
        this.mH5Url = h5Url;
        this.mRoomName = roomName;
    }
}
