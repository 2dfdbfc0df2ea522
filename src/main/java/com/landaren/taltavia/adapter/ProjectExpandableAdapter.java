/*
 * Binds a four-level expandable list of a project's rooms, built from ProjectInfoBean entities, to
 * one of four layouts chosen by view type. Level 0 rows are group headers: each shows a title with
 * an info dialog and expands or collapses its children when tapped. Level 1 shows a room type
 * name, and level 2 hides a name row. Level 3 lease rows show term, start time, status and price,
 * and their buttons lead to login, ReserveActivity or the customer-service chat. Click handlers
 * read the image URL, project URL and apartment name from fields at tap time, so their setters
 * must run before a row is tapped.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.ProjectInfoAcitvity;
import com.landaren.taltavia.ui.activity.ReserveActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.NorderenDialog;
import com.qiyukf.unicorn.api.ProductDetail;

public class ProjectExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final String TYPE_ROOM = "3";
    private static final int TYPE_LEVEL_0 = 0;
    private static final int TYPE_LEVEL_1 = 1;
    private static final int TYPE_LEVEL_2 = 2;
    private static final int TYPE_LEVEL_3 = 3;

    /**
     * Status codes compared with getStatus() on level 3 rows; each one picks the book label, the
     * status text and colour, and whether a tap reserves or consults.
     */
    private static final String RENTAL_STATUS_YES = "1";//可租
    private static final String RENTAL_STATUS_NO = "2";//不可租
    private static final String RENTAL_STATUS_WILLFILL = "3";
    private static final String RENTAL_STATUS_UNOPEN = "4";//未开放
    private static final String RENTAL_MODE_All = "1";//整间
    private static final String RENTAL_MODE_PART = "2";//单铺
    private Context mContext;
    /**
     * Set through the setters below and read only inside click handlers, so a late setter call
     * still takes effect on the next tap.
     */
    private String mIMImgUrl;
    private String mProjectUrl;
    private String mIMid;
    private String mApartmentName;
    /**
     * Project id from the constructor, sent as the "HID" extra to ReserveActivity.
     */
    private String mHid;

    /**
     * Starts with no data and registers one layout per nesting level.
     */
    public ProjectExpandableAdapter(Context context, String hid) {
        super(null);
        mContext = context;
        mHid = hid;
        addItemType(TYPE_LEVEL_0, R.layout.norderen_expandable_item_first);
        addItemType(TYPE_LEVEL_1, R.layout.norderen_expandable_item_second);
        addItemType(TYPE_LEVEL_2, R.layout.norderen_expandable_item_third);
        addItemType(TYPE_LEVEL_3, R.layout.norderen_expandable_item_fourth);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // The view type is the item type the entity reports, so an entity's level decides both its
        // layout and the branch that binds it.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean) {//标题
                    final ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean roomsFirst = (ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean) item;
                    String name = roomsFirst.getName();
                    // The header text is always taken from a string resource rather than from the
                    // bean name; the name only selects which title and description pair to show.
                    if (name.equals(mContext.getString(R.string.project_info_studio))) {
                        helper.setText(R.id.project_info_first_title, mContext.getString(R.string.project_info_studio));
                        helper.getView(R.id.project_info_firsticon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NorderenDialog dialog = DialogUtil.showTitleDialog(mContext, mContext.getString(R.string.project_info_studio), mContext.getString(R.string.project_info_studioDesc), null);
                                dialog.setBtnEnterText(mContext.getString(R.string.i_know_text));
                                dialog.setMsgGravity(Gravity.START);
                                dialog.setDialogType(NorderenDialog.Type.SINGLETITLE);
                            }
                        });
                    } else if (name.equals(mContext.getResources().getString(R.string.project_info_ensuite))) {
                        helper.setText(R.id.project_info_first_title, mContext.getString(R.string.project_info_ensuite));
                        helper.getView(R.id.project_info_firsticon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NorderenDialog dialog = DialogUtil.showTitleDialog(mContext, mContext.getString(R.string.project_info_ensuite), mContext.getString(R.string.project_info_ensuiteDesc), null);
                                dialog.setBtnEnterText(mContext.getString(R.string.i_know_text));
                                dialog.setMsgGravity(Gravity.START);
                                dialog.setDialogType(NorderenDialog.Type.SINGLETITLE);
                            }
                        });
                    } else {
                        helper.setText(R.id.project_info_first_title, mContext.getString(R.string.project_info_xbxb));
                        helper.getView(R.id.project_info_firsticon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NorderenDialog dialog = DialogUtil.showTitleDialog(mContext, mContext.getString(R.string.project_info_xbxb), mContext.getString(R.string.project_info_xbxbDesc), null);
                                dialog.setBtnEnterText(mContext.getString(R.string.i_know_text));
                                dialog.setMsgGravity(Gravity.START);
                                dialog.setDialogType(NorderenDialog.Type.SINGLETITLE);
                            }
                        });
                    }
                    //下拉与关闭图标
                    helper.setImageResource(R.id.project_info_first_arrow, roomsFirst.isExpanded() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
                    //点击按钮展开与缩合
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time, not bind time, because expanding
                            // or collapsing other groups shifts the rows after them.
                            int pos = helper.getAdapterPosition();
                            if (roomsFirst.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                            // Runs after expand or collapse, so isExpanded() already reports the
                            // new state; the listener must have been set before any header is
                            // tapped.
                            onCustomItemClickListener.onExpandAndCollapseItemChangeListener(roomsFirst.isExpanded());
                        }
                    });
                }
                break;
            case TYPE_LEVEL_1:
                if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean) {
                    ProjectInfoBean.DataBean.RoomsBean.RoomBean roomSecond_xbxb = (ProjectInfoBean.DataBean.RoomsBean.RoomBean) item;
                    helper.setText(R.id.project_info_second_ApartmentType, roomSecond_xbxb.getName());
                }
                break;
            case TYPE_LEVEL_2://房间信息
                if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX) {
                    // Level 2 rows only hide the room name row; no text or listener is bound here.
                    helper.setVisible(R.id.project_info_third_roomNameParent, false);
                }
                break;

            case TYPE_LEVEL_3://房间详细信息
                // Level 3 binds two kinds of entity: ItemsBean rows get text, price and a detail
                // link but no working buttons, while LeaseAttrBeanXX rows also get pay and book
                // handlers.
                if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean) {
                    final ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean roomFourth_xbxb = (ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean) item;
                    // Holders are recycled, so listeners left by a LeaseAttrBeanXX row are
                    // cleared; otherwise the buttons of this row would act on the earlier room.
                    helper.getView(R.id.room_item_pay).setOnClickListener(null);
                    helper.getView(R.id.room_item_book).setOnClickListener(null);
                    // Builds "check-in" + term + "week" text, and the lease time followed by the
                    // rent-begin text.
                    helper.setText(R.id.project_info_fourth_term, StringUtils.linkString(mContext.getString(R.string.project_info_checkIn), roomFourth_xbxb.getTerm(), mContext.getString(R.string.project_info_week)))//租期
                            .setText(R.id.project_info_fourth_CheckInTime, StringUtils.linkString(roomFourth_xbxb.getLease_time(), mContext.getString(R.string.project_info_rentBegin)));
                    //设置可否租的状态
                    String xbxbStatus = roomFourth_xbxb.getStatus();
                    // With an empty status the status labels, price and room detail link are all
                    // left unbound for this row.
                    if (!TextUtils.isEmpty(xbxbStatus)) {
                        switch (xbxbStatus) {
                            case RENTAL_STATUS_YES://可租
                                helper.setText(R.id.room_item_book, "预订")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_canRent))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_F75D21));
                                break;
                            case RENTAL_STATUS_NO://不可租
                                helper.setText(R.id.room_item_book, "咨询")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_uncanRent))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                                break;
                            case RENTAL_STATUS_WILLFILL:
                                helper.setText(R.id.room_item_book, "预定")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_will_full))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_F75D21));
                                break;
                            case RENTAL_STATUS_UNOPEN://未开放
                                helper.setText(R.id.room_item_book, "咨询")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.un_open_text))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                                break;
                            default:
                                break;
                        }
                        // Price text is money unit, rate, "/" and rent time unit; for example "$",
                        // "300" and "week" give "$300/week".
                        StringBuilder builder = new StringBuilder(roomFourth_xbxb.getMoney_unit());
                        builder.append(roomFourth_xbxb.getConcessional_rate())
                                .append("/")
                                .append(roomFourth_xbxb.getRent_time_unit());
                        // The full price text, the bare rate and the text_size_20 dimension go to
                        // StringUtils.getNumStr, whose result becomes the price label.
                        helper.setText(R.id.project_info_fourth_price, StringUtils.getNumStr(roomFourth_xbxb.getConcessional_rate(), builder.toString(), R.dimen.text_size_20));
                        //进入房间详情
                        helper.setOnClickListener(R.id.rl_to_room, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, RoomInfoActivity.class);
                                intent.putExtra("HID", roomFourth_xbxb.getRoom_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX) {
                    final ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX roomFourth = (ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX) item;
                    //设置入住时间与租金
                    StringBuffer termBuffer = new StringBuffer(mContext.getString(R.string.project_info_checkIn));
                    termBuffer.append(roomFourth.getTerm()).append(mContext.getString(R.string.project_info_week));
                    helper.setText(R.id.project_info_fourth_term, termBuffer)//租期
                            .setText(R.id.project_info_fourth_CheckInTime, StringUtils.linkString(roomFourth.getLease_time(), mContext.getString(R.string.project_info_rentBegin)));
                    //设置可否租的状态
                    final String roomStatus = roomFourth.getStatus();
                    if (!TextUtils.isEmpty(roomStatus)) {
                        switch (roomStatus) {
                            case RENTAL_STATUS_YES://可租
                                helper.setText(R.id.room_item_book, "预订")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_canRent))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_F75D21));
                                break;
                            case RENTAL_STATUS_NO://不可租
                                helper.setText(R.id.room_item_book, "咨询")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_uncanRent))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                                break;
                            case RENTAL_STATUS_WILLFILL:
                                helper.setText(R.id.room_item_book, "预定")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.project_info_will_full))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_F75D21));
                                break;
                            case RENTAL_STATUS_UNOPEN://未开放
                                helper.setText(R.id.room_item_book, "咨询")
                                        .setText(R.id.room_item_pay, mContext.getString(R.string.un_open_text))
                                        .setTextColor(R.id.room_item_pay, ContextCompat.getColor(mContext, R.color.color_999999));
                                break;
                            default:
                                break;
                        }
                        //支付或者咨询
                        helper.getView(R.id.room_item_pay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A user who is not logged in is sent to LoginActivity and the
                                // status is not checked.
                                if (!SPCacheUtil.isAccountLogin()) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    switch (roomStatus) {
                                        case RENTAL_STATUS_YES:
                                        case RENTAL_STATUS_WILLFILL:
                                            // Rentable or nearly full rooms open ReserveActivity
                                            // with the project id, image URL, apartment name, the
                                            // whole lease entity and the source screen name.
                                            Intent intent = new Intent(mContext, ReserveActivity.class);
                                            intent.putExtra("HID", mHid)
                                                    .putExtra("imgs", mIMImgUrl)
                                                    .putExtra("name", mApartmentName)
                                                    .putExtra("object", roomFourth)
                                                    .putExtra("from", ProjectInfoAcitvity.class.getSimpleName());
                                            mContext.startActivity(intent);
                                            break;
                                        case RENTAL_STATUS_NO:
                                        case RENTAL_STATUS_UNOPEN:
                                            // Rooms that are not rentable or not open open the
                                            // customer-service chat with a product card; a missing
                                            // name or rate becomes an empty title or description,
                                            // and any other status does nothing on tap.
                                            ProductDetail.Builder builder = new ProductDetail.Builder()
                                                    .setTitle(TextUtils.isEmpty(roomFourth.getName()) ? "" : roomFourth.getName())
                                                    .setDesc(TextUtils.isEmpty(roomFourth.getConcessional_rate()) ? "" : StringUtils.linkString(roomFourth.getMoney_unit(), roomFourth.getConcessional_rate(), "/", roomFourth.getRent_time_unit())).setPicture(mIMImgUrl)
                                                    .setUrl(mProjectUrl);
                                            UnicornManager.consultService(mContext, null, mContext.getString(R.string.customService_title), builder.create());
                                            break;
                                    }
                                }
                            }
                        });
                        //预定
                        helper.getView(R.id.room_item_book).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!SPCacheUtil.isAccountLogin()) {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    switch (roomStatus) {
                                        case RENTAL_STATUS_YES:
                                        case RENTAL_STATUS_WILLFILL:
                                            Intent intent = new Intent(mContext, ReserveActivity.class);
                                            intent.putExtra("HID", mHid)
                                                    .putExtra("imgs", mIMImgUrl)
                                                    .putExtra("name", mApartmentName)
                                                    .putExtra("object", roomFourth)
                                                    .putExtra("from", ProjectInfoAcitvity.class.getSimpleName());
                                            mContext.startActivity(intent);
                                            break;
                                        case RENTAL_STATUS_NO:
                                        case RENTAL_STATUS_UNOPEN:
                                            ProductDetail.Builder builder = new ProductDetail.Builder()
                                                    .setTitle(TextUtils.isEmpty(roomFourth.getName()) ? "" : roomFourth.getName())
                                                    .setDesc(TextUtils.isEmpty(roomFourth.getConcessional_rate()) ? "" : StringUtils.linkString(roomFourth.getMoney_unit(), roomFourth.getConcessional_rate(), "/", roomFourth.getRent_time_unit())).setPicture(mIMImgUrl)
                                                    .setUrl(mProjectUrl);
                                            UnicornManager.consultService(mContext, null, mContext.getString(R.string.customService_title), builder.create());
                                            break;
                                    }
                                }
                            }
                        });
                        // Same price format as the ItemsBean branch, built from this lease's unit,
                        // rate and time unit.
                        StringBuilder buffer = new StringBuilder(roomFourth.getMoney_unit());
                        buffer.append(roomFourth.getConcessional_rate())
                                .append("/")
                                .append(roomFourth.getRent_time_unit());
                        helper.setText(R.id.project_info_fourth_price, StringUtils.getNumStr(roomFourth.getConcessional_rate(), buffer.toString(), R.dimen.text_size_20));
                        //进入房间详情
                        helper.setOnClickListener(R.id.rl_to_room, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, RoomInfoActivity.class);
                                // "HID" here carries the room id, while the reserve intent uses
                                // the same key for the project id.
                                intent.putExtra("HID",roomFourth.getRoom_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the new expanded state after every header tap.
     */
    private OnCustomItemClickListener onCustomItemClickListener;

    //设置item点击事务器
    public void setOnCustomItemClickListener(OnCustomItemClickListener onCustomItemClickListener) {
        this.onCustomItemClickListener = onCustomItemClickListener;
    }

    public interface OnCustomItemClickListener {
        void onExpandAndCollapseItemChangeListener(boolean isExpandedOrCollapsedParent);
    }

    /**
     * Sent as the "imgs" extra to ReserveActivity and used as the picture of the customer-service
     * product card.
     */
    public void setIMImgUrl(String IMImgUrl) {
        mIMImgUrl = IMImgUrl;
    }

    /**
     * Used as the URL of the customer-service product card.
     */
    public void setmProjectUrl(String mProjectUrl) {
        this.mProjectUrl = mProjectUrl;
    }

    public void setIMid(String IMid) {
        mIMid = IMid;
    }

    /**
     * Sent as the "name" extra to ReserveActivity.
     */
    public void setApartmentName(String apartmentName) {
        mApartmentName = apartmentName;
    }
}
