/*
 * Lets a tenant book a room, or edit an existing booking, by collecting name, form of address,
 * country, phone code, phone, email, expected move-in date and a message. initData reads the
 * launching intent and fills the room summary from one of three sources: an order detail, a
 * project lease item or a room-info lease item. requestData then fetches server defaults and the
 * country and form-of-address lists that the pickers need. The "from" extra decides the screen:
 * opened from ProjectInfoAcitvity or RoomInfoActivity, commit creates an order through
 * commitOrder; opened from OrderDetailsActivity, it edits the order through getModifyOrder. Back
 * and the top-bar left item both ask for confirmation before closing.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.OrderDetailBean;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.bean.ReserveOrderBean;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.util.wheelUtil.WheelViewUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
* 预约界面逻辑
*/
public class ReserveActivity extends TopBarActivity {

    @BindView(R.id.reserve_img)
    ImageView mImgView;
    @BindView(R.id.reserve_RoomName)
    TextView mRoomNameTv;
    @BindView(R.id.reserve_apartmentName)
    TextView mApartmentNameTv;
    @BindView(R.id.reserve_price)
    TextView mPriceTv;
    @BindView(R.id.reserve_time)
    TextView mTimeTv;
    @BindView(R.id.reserve_expect_time_select_tv)
    TextView mExpectTimeTv;
    @BindView(R.id.reserve_surname_et)
    EditText mSurnameEt;//firstName
    @BindView(R.id.reserve_name_et)
    EditText mNameEt;//lastName
    @BindView(R.id.reserve_country_select_tv)
    TextView mCountrySelectTv;
    @BindView(R.id.reserve_phone_select_tv)
    TextView mPhoneSelectTv;
    @BindView(R.id.reserve_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.reserve_email_edit)
    EditText mEmailEt;
    @BindView(R.id.reserve_leave_msg_et)
    EditText mLeaveMsgEt;
    @BindView(R.id.reserve_leave_msg_Topet)
    EditText mLeaveMsgTopEt;
    @BindView(R.id.reserve_commit)
    TextView mCommitTv;
    @BindView(R.id.reserve_named_select_tv)
    TextView mNamedSelectTv;//称呼
    @BindView(R.id.reserve_leave_msg_TopEtParent)
    LinearLayout mLeaveMsgTopEtParent;
    @BindView(R.id.reserve_leave_msg_TopEtLine)
    View mLeaveMsgTopLine;
    @BindView(R.id.reserve_leave_msg_BottomParent)
    LinearLayout mLeaveMsgBottomParent;
    /**
     * Country id sent as country_id or coutry_id. It is set by the server default, the order
     * detail or the country picker.
     */
    private String mCountyId;//国家ID
    /**
     * Dialling code sent as "code". It starts as "+86" and is replaced by the server default, the
     * order detail or a SearchCityActivity result.
     */
    private String mCountyCode="+86";//电话区域编码
    /**
     * Intent extras read in initData. mFrom picks the screen mode and the submit path, mHid is the
     * house_id for new orders, and mRoomId is used only with mRoomInfoBean.
     */
    private String mFrom, mHid, mApartmentName, mImgUrl, mRoomId;
    /**
     * Order id. It comes from the "order_id" extra when editing and is replaced by the id the
     * server returns after a new reservation.
     */
    private String mOrderId;
    /**
     * Id of the chosen form of address, sent as "cheng_hu" on create and "mr" on modify.
     */
    private String mMrId;
    /**
     * At most one of these three lease beans is set, chosen by the runtime type of the "object"
     * extra. That choice decides where room_id and vs_id come from in commitOrder.
     */
    private ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX mLeaseBean;
    private ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean mItemBean;
    private RoomInfoBean.DataBean.LeaseAttrBean.ListBean mRoomInfoBean;
    /**
     * Server data from requestData. It stays null until a successful reply, so the country and
     * form-of-address pickers do nothing before then.
     */
    private ReserveOrderBean.DataBean mData;

    @Override
    protected int getContentView() {
        return R.layout.norderen_reserve_act;
    }

    @Override
    protected void initViews() {
        initData();
        requestData();
    }

    /**
     * Fetches the reservation form data. Success with a data block goes to fillViews; a failure
     * flag from the server shows its message. The loading dialog is dismissed in both onFaild and
     * onFinish.
     */
    private void requestData() {
        OrderApi.getReserveOrderData(new SimpleOnHttpTaskListener<ReserveOrderBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(ReserveOrderBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        if (bean.getData() != null) {
                            fillViews(bean.getData());
                        }
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Keeps the reply for the pickers, then copies the user's phone and email and the default
     * country into the form. Because this runs after initData, any non-null value here replaces
     * what an order detail put in these fields.
     */
    private void fillViews(ReserveOrderBean.DataBean data) {
        mData = data;
        if (data.getUser() != null) {
            ReserveOrderBean.DataBean.UserBean user = data.getUser();
            mPhoneEdit.setText(
                    StringUtils.isNull(user.getMobile()) ? "" : user.getMobile());
            mEmailEt.setText(
                    StringUtils.isNull(user.getEmail()) ? "" : user.getEmail());
        }

        if (data.getDefaultX() != null) {
            ReserveOrderBean.DataBean.DefaultBean countryBean = data.getDefaultX();
            mCountrySelectTv.setText(
                    StringUtils.isNull(countryBean.getName()) ? "" : countryBean.getName());
            // The phone-code label is built from "(", the code, ")", a space and the country name.
            // It stays empty when the code is null.
            mPhoneSelectTv.setText(
                    StringUtils.isNull(countryBean.getCodeX()) ? "" :
                            StringUtils.linkString("(", countryBean.getCodeX(), ")", " ",
                                    countryBean.getName()));
            // Overwrites the "+86" default, and any code taken from an order detail, with the
            // server default.
            mCountyId = countryBean.getId();
            mCountyCode = countryBean.getCodeX();
        }
    }

    /**
     * Reads every extra, then chooses one source for the room summary in priority order: an order
     * detail bean, then a project lease bean, then a room-info bean. If none is present the
     * summary views keep their layout text.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("from");
            mHid = intent.getStringExtra("HID");
            mApartmentName = intent.getStringExtra("name");
            mImgUrl = intent.getStringExtra("imgs");
            mRoomId = intent.getStringExtra("room_id");
            // The same "object" extra can carry any of three unrelated bean types. The instanceof
            // chain assigns it to the matching field, and other types are ignored.
            Serializable obj = intent.getSerializableExtra("object");
            if (obj instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX) {
                mLeaseBean = (ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX) obj;
            } else if (obj instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean) {
                mItemBean = (ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean) obj;
            } else if (obj instanceof RoomInfoBean.DataBean.LeaseAttrBean.ListBean) {
                mRoomInfoBean = (RoomInfoBean.DataBean.LeaseAttrBean.ListBean) obj;
            }
            mOrderId = intent.getStringExtra("order_id");
            OrderDetailBean mOrderBean = intent.getParcelableExtra("info_bean");
            if (mOrderBean != null && mOrderBean.getData() != null) {
                fillViewsFromOrderDetail(mOrderBean.getData());
            } else if (mLeaseBean != null || mItemBean != null) {
                fillViewsFromProjectInfo();
            } else {
                // Reached only when there is no order detail and no project bean.
                if (mRoomInfoBean != null) {
                    fillViewFromRoomInfo();
                }
            }
        }
    }

    /**
     * Fills the summary from the room-info lease item. The "name" extra goes into the room-name
     * view here, while the apartment-name view is left unchanged.
     */
    private void fillViewFromRoomInfo() {
        ImageLoader.loadImage(mImgView, mImgUrl);
        mRoomNameTv.setText(StringUtils.isNull(mApartmentName) ? "- -" : mApartmentName);
        if (mRoomInfoBean != null) {
            mPriceTv.setText(
                    StringUtils.isNull(mRoomInfoBean.getConcessional_rate_text()) ? "- -" :
                            mRoomInfoBean.getConcessional_rate_text());
            // When a lease time exists, the period text is joined from the lease time, the
            // rent-begin string, a comma, the check-in string and the term. "- -" is shown
            // otherwise.
            mTimeTv.setText(StringUtils.isNull(mRoomInfoBean.getLease_time()) ? "- -" :
                    StringUtils.linkString(mRoomInfoBean.getLease_time(),
                            getString(R.string.project_info_rentBegin), ",",
                            getString(R.string.project_info_checkIn1), mRoomInfoBean.getTerm()));
        }
    }

    /**
     * Fills the summary from whichever project bean is set, preferring mLeaseBean. Both branches
     * format the same fields in the same way.
     */
    private void fillViewsFromProjectInfo() {
        mApartmentNameTv.setText(StringUtils.isNull(mApartmentName) ? "- -" : mApartmentName);
        ImageLoader.loadImage(mImgView, mImgUrl);
        if (mLeaseBean != null) {
            mRoomNameTv.setText(StringUtils.isNull(mLeaseBean.getName()) ? "- -" :
                    mLeaseBean.getName());
            // The price is the money unit, the discounted rate, "/" and the rent time unit. It
            // falls back to "- -" only when the rate is null.
            mPriceTv.setText(StringUtils.isNull(mLeaseBean.getConcessional_rate()) ? "- -" :
                    StringUtils.linkString(mLeaseBean.getMoney_unit(),
                            mLeaseBean.getConcessional_rate(), "/",
                            mLeaseBean.getRent_time_unit()));
            // Like the room-info version but with the week string appended after the term.
            mTimeTv.setText(StringUtils.isNull(mLeaseBean.getLease_time()) ? "- -" :
                    StringUtils.linkString(mLeaseBean.getLease_time(),
                            getString(R.string.project_info_rentBegin), ",",
                            getString(R.string.project_info_checkIn1),
                            mLeaseBean.getTerm(),
                            getString(R.string.project_info_week)));
        } else if (mItemBean != null) {
            mRoomNameTv.setText(StringUtils.isNull(mItemBean.getName()) ? "- -" :
                    mItemBean.getName());
            mPriceTv.setText(StringUtils.isNull(mItemBean.getConcessional_rate()) ? "- -"
                    : StringUtils.linkString(mItemBean.getMoney_unit(),
                    mItemBean.getConcessional_rate(), "/",
                    mItemBean.getRent_time_unit()));
            mTimeTv.setText(StringUtils.isNull(mItemBean.getLease_time()) ? "- -" :
                    StringUtils.linkString(mItemBean.getLease_time(),
                            getString(R.string.project_info_rentBegin), ",",
                            getString(R.string.project_info_checkIn1),
                            mItemBean.getTerm(),
                            getString(R.string.project_info_week)));
        }
    }

    /**
     * Pre-fills the form and the summary from an existing booking, used when editing an order. The
     * ids stored here (country, code, form of address) are what getModifyOrder sends if the user
     * changes nothing.
     */
    private void fillViewsFromOrderDetail(OrderDetailBean.DataBean data) {
        if (data.getBooked() != null) {
            OrderDetailBean.DataBean.BookedBean booked = data.getBooked();
            mNameEt.setText(StringUtils.isNull(booked.getLast_name()) ? "" : booked.getLast_name());
            mSurnameEt.setText(
                    StringUtils.isNull(booked.getFirst_name()) ? "" : booked.getFirst_name());
            mPhoneEdit.setText(StringUtils.isNull(booked.getMobile()) ? "" : booked.getMobile());
            mEmailEt.setText(StringUtils.isNull(booked.getEmail()) ? "" : booked.getEmail());
            // Falls back to the "please select" text. The commit check for the form of address
            // only tests for null, so that text counts as a selection.
            mNamedSelectTv.setText(
                    StringUtils.isNull(booked.getMr_text()) ? getString(R.string.please_select_text) : booked.getMr_text());
            mLeaveMsgTopEt.setText(booked.getMessage());
            mCountrySelectTv.setText(
                    StringUtils.isNull(booked.getCountry_name()) ? "" : booked.getCountry_name());
            // The stored move-in time is turned into a year-month-day string by DateUtil.getYMD.
            // At commit, DateUtil.getTime converts it back.
            mExpectTimeTv.setText(
                    StringUtils.isNull(booked.getHope_live_time()) ? "" :
                            DateUtil.getYMD(booked.getHope_live_time()));
            mPhoneSelectTv.setText(
                    StringUtils.isNull(booked.getCode()) ? "" : StringUtils.linkString("(",
                            booked.getCode(),
                            ")", " ", booked.getCountry_name()));
            mCountyId = booked.getCountry_id();
            mCountyCode=booked.getCode();
            mMrId = booked.getMr_id();
        }
        if (data.getInfo() != null) {
            OrderDetailBean.DataBean.InfoBean info = data.getInfo();
            mApartmentNameTv.setText(
                    StringUtils.isNull(info.getHouse_name()) ? "- -" : info.getHouse_name());
            mRoomNameTv.setText(StringUtils.isNull(info.getRoom_name()) ? "- -" :
                    info.getRoom_name());
            // Loads the small image only when an image object exists. Otherwise the view keeps its
            // layout image.
            if (info.getImg_url() != null) {
                ImageLoader.loadImage(mImgView, info.getImg_url().getSmall());
            }
            mPriceTv.setText(StringUtils.isNull(info.getRoom_price_text_2()) ? "- -" :
                    info.getRoom_price_text_2());
            // Set without a null fallback, unlike the other summary fields.
            mTimeTv.setText(info.getLive_rent_text());
        }
    }

    @Override
    protected void initTopBar() {
        // Reads mFrom, which initData sets from the intent. The two listing screens give the
        // "reserve" layout, where the top message box is hidden. Any other value, including null,
        // gives the "modify order" layout, where the bottom message box is hidden and the button
        // reads "make sure".
        if (!StringUtils.isNull(mFrom) && (mFrom.equals(ProjectInfoAcitvity.class.getSimpleName())
                || mFrom.equals(RoomInfoActivity.class.getSimpleName()))) {
            setTitle(getString(R.string.reserve_title));//预约
            mLeaveMsgTopLine.setVisibility(View.GONE);
            mLeaveMsgTopEtParent.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.update_order_text));//修改订单
            mCommitTv.setText(getString(R.string.make_sure));
            mLeaveMsgBottomParent.setVisibility(View.GONE);
        }
        showLeftItemView(true);
        // The left top-bar item routes through the same confirmation dialog as the back key.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                showNoticeDialog();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.reserve_expect_time_select_tv,
            R.id.reserve_commit, R.id.reserve_country_select_tv,
            R.id.reserve_named_select_tv, R.id.reserve_phone_select_tv
    })
    public void onViewClicked(View view) {
        // Dispatches the bound clicks: date dialog, country wheel, form-of-address wheel,
        // phone-code search and commit.
        switch (view.getId()) {
            case R.id.reserve_expect_time_select_tv://入住时间选择
                DialogUtil.ShowDateDialog(mActivity, mExpectTimeTv);
                break;
            case R.id.reserve_country_select_tv://地区选择
                // The wheel is built from mData's country names in list order, so the selected
                // position indexes straight back into the same list. For example, position 2 picks
                // the third CountryBean's id.
                if (mData != null) {
                    if (mData.getCountry() != null && !mData.getCountry().isEmpty()) {
                        List<String> countryName = new ArrayList<>();
                        for (ReserveOrderBean.DataBean.CountryBean country : mData.getCountry()) {
                            countryName.add(country.getName());
                        }
                        WheelViewUtil.getInstance().showWheelView(mContext, countryName,
                                new WheelViewUtil.OnWheelSelectListener() {
                                    @Override
                                    public void onWheelOk(int selectPos, String selectStr) {
                                        mCountrySelectTv.setText(selectStr);
                                        mCountyId = mData.getCountry().get(selectPos).getId();
                                    }
                                });
                    }
                }
                break;
            case R.id.reserve_named_select_tv://称呼选择
                // Same index mapping as the country picker: selectPos is the position in
                // mData.getMr(), so its id becomes mMrId.
                if (mData != null) {
                    if (mData.getMr() != null && !mData.getMr().isEmpty()) {
                        List<String> mrList = new ArrayList<>();
                        for (ReserveOrderBean.DataBean.MrBean mr : mData.getMr()) {
                            mrList.add(mr.getText());
                        }
                        WheelViewUtil.getInstance().showWheelView(mContext, mrList,
                                new WheelViewUtil.OnWheelSelectListener() {
                                    @Override
                                    public void onWheelOk(int selectPos, String selectStr) {
                                        mNamedSelectTv.setText(selectStr);
                                        mMrId = mData.getMr().get(selectPos).getId();
                                    }
                                });
                    }
                }
                break;
            case R.id.reserve_phone_select_tv://电话区域选择
                // Opens the phone-code search. Its result is handled in onActivityResult under
                // this same request code.
                startActivityForResult(
                        new Intent(mContext, SearchCityActivity.class),
                        17);
                break;
            case R.id.reserve_commit://提交按钮
                // Each value is read before validation. Only the name fields are read again below,
                // trimmed.
                String date = mExpectTimeTv.getText().toString().trim();
                String lastName = mNameEt.getText().toString();
                String firstName = mSurnameEt.getText().toString();
                String named = mNamedSelectTv.getText().toString().trim();
                String telCountryNum = mPhoneSelectTv.getText().toString().trim();
                // The whole submit is skipped without a message when NetWorkUtil.hasMobileNet()
                // returns false.
                if (NetWorkUtil.hasMobileNet()) {
                    // Checks run in a fixed order and stop at the first failure with a toast:
                    // date, last name, first name, form of address, phone code, phone, email, then
                    // country.
                    if (!StringUtils.checkContainNum(date)) {
                        ToastUtil.showShort(getString(R.string.pelase_input_checkin_date));//请选择入住日期
                    } else if (TextUtils.isEmpty(lastName)) {
                        ToastUtil.showShort(
                                getString(R.string.please_use_english_input_lastname_text));//请使用英文输入姓
                    } else {
                        // The emptiness check above used the untrimmed text. The trimmed value is
                        // the one that gets sent.
                        lastName = mNameEt.getText().toString().trim();

                        if (TextUtils.isEmpty(firstName)) {
                            ToastUtil.showShort(
                                    getString(R.string.please_use_english_input_fristname_text));//请使用英文输入名
                        } else {
                            firstName = mSurnameEt.getText().toString().trim();

                            if (StringUtils.isNull(named)) {
                                ToastUtil.showShort(
                                        getString(R.string.please_input_named));//请选择称呼
                            } else {
                                // The phone-code label fails when it is empty or still shows the
                                // "please select" prompt.
                                if (StringUtils.isNull(telCountryNum) || telCountryNum.equals(
                                        getString(R.string.please_select_text))) {
                                    ToastUtil.showShort(
                                            getString(R.string.please_select_country));//请选择国家
                                } else {
                                    if (mPhoneEdit.getText() == null || StringUtils.isNull(
                                            mPhoneEdit.getText().toString().trim())) {
                                        ToastUtil.showShort(
                                                getString(R.string.check_phoneNum_null));//电话号码不能为空
                                    } else {
                                        String telNum = mPhoneEdit.getText().toString().trim();
                                        if (mEmailEt.getText() == null || StringUtils.isNull(
                                                mEmailEt.getText().toString().trim())) {
                                            ToastUtil.showShort(
                                                    getString(R.string.hintText_createAccount_email));
                                        } else {
                                            String email = mEmailEt.getText().toString().trim();

                                            String country = mCountrySelectTv.getText().toString().trim();
                                            // The country label is compared with the same string
                                            // used for the prompt toast. On a match, the break
                                            // ends the switch with nothing sent.
                                            if (country.equals(getString(R.string.please_select_country))) {
                                                ToastUtil.showShort(
                                                        getString(R.string.please_select_country));
                                                break;
                                            }
                                            // The message comes from the bottom box on the reserve
                                            // screens and from the top box on the modify screen,
                                            // matching which box initTopBar left visible.
                                            String leaveMsg = "";
                                            // From ProjectInfoAcitvity this creates a new order.
                                            // If mFrom matches none of the three screen names,
                                            // validation passes but nothing is sent.
                                            if (mFrom != null && mFrom.equals(
                                                    ProjectInfoAcitvity.class.getSimpleName())) {
                                                if (mLeaveMsgEt.getText() != null) {
                                                    leaveMsg = mLeaveMsgEt.getText()
                                                            .toString()
                                                            .trim();
                                                }
                                                commitOrder(date, lastName, firstName, telNum, email,
                                                        leaveMsg);
                                            } else if (mFrom != null && mFrom.equals(
                                                    OrderDetailsActivity.class.getSimpleName())) {
                                                if (mLeaveMsgTopEt.getText() != null) {
                                                    leaveMsg = mLeaveMsgTopEt.getText()
                                                            .toString()
                                                            .trim();
                                                }
                                                // From OrderDetailsActivity this edits the order
                                                // named by mOrderId.
                                                getModifyOrder(date, lastName, firstName, telNum,
                                                        email,
                                                        leaveMsg);
                                            } else if (mFrom != null && mFrom.equals(
                                                    RoomInfoActivity.class.getSimpleName())) {
                                                if (mLeaveMsgEt.getText() != null) {
                                                    leaveMsg = mLeaveMsgEt.getText()
                                                            .toString()
                                                            .trim();
                                                }
                                                commitOrder(date, lastName, firstName, telNum, email,
                                                        leaveMsg);
                                            }
                                        }

                                    }

                                }
                            }

                        }
                    }

                }
                break;
        }
    }

    /**
     * Builds the create-order form. room_id and vs_id come from whichever lease bean initData set,
     * checked in the same priority order. If none is set, or mRoomId is empty with a room-info
     * bean, both keys are left out.
     */
    private void commitOrder(String date, String lastName, String firstName, String telNum,
            String email, String leaveMsg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPCacheUtil.getToken());
        map.put("house_id", mHid);
        if (mLeaseBean != null) {
            map.put("room_id", mLeaseBean.getRoom_id());
            // Appending "" turns the vs_id into a String for the map.
            map.put("vs_id", mLeaseBean.getVs_id() + "");
        } else if (mItemBean != null) {
            map.put("room_id", mItemBean.getRoom_id());
            map.put("vs_id", mItemBean.getVs_id() + "");
        } else if (!TextUtils.isEmpty(mRoomId) && mRoomInfoBean!=null) {
            // For the room-info path, room_id comes from the "room_id" extra, not from the bean.
            map.put("room_id", mRoomId);
            map.put("vs_id", mRoomInfoBean.getVs_id());
        }
        map.put("code", mCountyCode);
        // The form-of-address id goes under "cheng_hu" here but under "mr" in getModifyOrder.
        map.put("cheng_hu", mMrId);
        map.put("email", email);
        map.put("first_name", firstName);
        map.put("last_name", lastName);
        // DateUtil.getTime turns the selected date text into a value that is then stringified for
        // the form.
        map.put("hope_live_time", DateUtil.getTime(date) + "");
        map.put("message", leaveMsg);
        map.put("mobile", telNum);
        map.put("country_id", mCountyId);
        // Success shows the server message, and with data it opens WaitConfirmActivity with the
        // new order id and the original "from" value. This screen finishes only when the reply
        // carries data.
        OrderApi.getReserveOrder(map, new SimpleOnHttpTaskListener<ReserveOrderBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(ReserveOrderBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        ToastUtil.showShort(bean.getMsg());
                        if (bean.getData() != null) {
                            mOrderId = bean.getData().getId();
                            startActivity(new Intent(ReserveActivity.this,
                                    WaitConfirmActivity.class)
                                    .putExtra("from", mFrom)
                                    .putExtra("order_id", mOrderId));
                            finish();
                        }
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Builds the modify-order form. It carries no house or room fields and sends the order id
     * under "id", with the country id under "coutry_id".
     */
    private void getModifyOrder(String date, String lastName, String firstName, String telNum,
            String email, String leaveMsg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPCacheUtil.getToken());
        map.put("code", mCountyCode);
        map.put("mr", mMrId);
        map.put("email", email);
        map.put("first_name", firstName);//firstName
        map.put("last_name", lastName);//姓氏 last name
        map.put("hope_live_time", DateUtil.getTime(date) + "");
        map.put("message", leaveMsg);
        map.put("mobile", telNum);
        map.put("coutry_id", mCountyId);
        map.put("id", mOrderId);
        OrderApi.getModifyReserveOrder(map, new SimpleOnHttpTaskListener<BaseBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();;
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        ToastUtil.showShort(bean.getMsg());
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an OrderDetailsActivity already in
                        // the back stack instead of stacking a second one. finish() then closes
                        // this screen.
                        startActivity(
                                new Intent(ReserveActivity.this, OrderDetailsActivity.class)
                                        .addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .putExtra("order_id", mOrderId));
                        finish();
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Because of short-circuit evaluation, data.hasExtra is reached only after the request
        // code and RESULT_OK match. A cancelled result changes nothing.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data.hasExtra("city_name")) {
            SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra(
                    "city_name");
            if (cityBean != null) {
                // Updates the dialling code and shows the chosen name as the phone-code label.
                // mCountyId and the country label are left unchanged.
                mCountyCode = cityBean.getCode();
                mPhoneSelectTv.setText(cityBean.getName());
            }
        }
    }

    /**
     * Confirmation dialog shared by the back key and the top-bar left item. Only the enter button
     * closes the screen, and cancel just dismisses the dialog.
     */
    public void showNoticeDialog() {
        DialogUtil.showNoTitleDialog(mContext,
                getString(R.string.order_back_dialog_notice_text),
                getString(R.string.order_back_dialog_cancel_text),
                getString(R.string.order_back_dialog_enter_text),
                new NorderenDialog.OnBtnClickListener() {
                    @Override
                    public void onEnter(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
        }
        // Returns true for every key code, so this method reports all key-down events as handled,
        // not just back.
        return true;
    }
}
