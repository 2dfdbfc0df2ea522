/*
 * Collects an inquiry about one apartment project and posts it to the server as a send-mail
 * request. initViews reads the project passed in the intent, shows its image, name and office
 * email, and starts an asynchronous load of the option lists for the project's country. Clicks on
 * the choice buttons, grade and major wheels, phone prefix picker, room type picker and date
 * dialog fill shared fields. The prefix and room type come back through onActivityResult.
 * sendEmail copies the inputs and checks them in a fixed order, and postEmailInfo runs only when
 * every check passes, closing the screen after a successful reply.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.EmailInfoBean;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.util.wheelUtil.WheelViewUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen closes in two ways: when the user confirms the back dialog, or when the server
 * accepts the inquiry.
 */
public class EmailConsultActivity extends TopBarActivity {
    @BindView(R.id.apart_name)
    TextView apartName;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.btn_miss)
    TextView btnMiss;
    @BindView(R.id.btn_mr)
    TextView btnMr;
    @BindView(R.id.btn_mrs)
    TextView btnMrs;
    @BindView(R.id.btn_ms)
    TextView btnMs;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.phone_click_tv)
    TextView phoneClickTv;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.grade_txt)
    TextView gradeTxt;
    @BindView(R.id.grade_click_tv)
    TextView gradeClickTv;
    @BindView(R.id.major_txt)
    TextView majorTxt;
    @BindView(R.id.major_click_tv)
    TextView majorClickTv;
    @BindView(R.id.rent_time_txt)
    TextView rentTimeTxt;
    @BindView(R.id.rent_time_edit)
    EditText rentTimeEdit;
    @BindView(R.id.rent_money_txt)
    TextView rentMoneyTxt;
    @BindView(R.id.rent_money_edit)
    EditText rentMoneyEdit;
    @BindView(R.id.question_content)
    EditText questionContent;
    @BindView(R.id.agree_clause)
    CheckBox agreeClause;
    @BindView(R.id.select_apart_text)
    TextView selectApartText;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.room_type_txt)
    TextView roomTypeTxt;
    @BindView(R.id.room_type_click_tv)
    TextView roomTypeClickTv;
    @BindView(R.id.connect_style_txt)
    TextView connectStyleTxt;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.btn_email)
    TextView btnEmail;
    @BindView(R.id.start_time_txt)
    TextView startTimeTxt;
    @BindView(R.id.start_time_click_tv)
    TextView startTimeClickTv;
    @BindView(R.id.send_email_btn)
    Button sendEmailBtn;
    @BindView(R.id.house_image)
    ImageView houseImage;
    /**
     * These text fields are copied from their inputs each time sendEmail runs, so they hold the
     * form as of the last submit attempt, not as it is being typed.
     */
    private String mName;
    private String mEmail;
    private String mPhone;
    /**
     * Holds the options behind btnMiss, btnMr, btnMrs and btnMs, in server order. It stays null
     * unless the server returns exactly four, and while it is null, clicks on those buttons are
     * ignored.
     */
    private List<EmailInfoBean.DataBean.ItemsBean> callList;
    /**
     * The id of the chosen option as a string. It stays empty until one of the four buttons is
     * clicked, and while empty it stops submission at the first check in sendEmail.
     */
    private String mCallId;
    /**
     * gradeList and gradeSelectList are filled together with matching indexes, so a wheel position
     * picked from the text list looks up its id at the same index in gradeList.
     */
    private List<EmailInfoBean.DataBean.ItemsBean> gradeList;
    private String gradeId;
    private List<String> gradeSelectList;
    /**
     * The major options and their display texts are paired by index in the same way as the grade
     * lists.
     */
    private List<EmailInfoBean.DataBean.ItemsBean> majorList;
    private String majorId;
    private List<String> majorSelectList;
    /**
     * Phone prefix sent as mobile_prefix. It starts with a preset value, so the prefix check in
     * sendEmail passes without a pick, and it is replaced by the code of whatever
     * SearchCityActivity returns.
     */
    private String countryId = "+86";
    private String mHopeCall;
    private String mHopeRentTime;
    private String mHopePrice;
    private String mHopeContent;
    private String mHouseId;
    private ProjectInfoBean projectInfoBean;
    /**
     * The project's country id, used only to request the option lists. It is separate from
     * countryId, which is the phone prefix.
     */
    private String country_id;
    /**
     * The two contact options, set only when the server returns exactly two. Index 0 backs
     * btnPhone and index 1 backs btnEmail.
     */
    private List<EmailInfoBean.DataBean.ItemsBean> hopeCallList;
    /**
     * Set to "1" when the agreement checkbox is ticked and "0" otherwise, and recomputed on every
     * submit.
     */
    private String is_call;
    private String to_email;
    /**
     * room_type and mHopeRoomType receive the same value. mHopeRoomType is what validation checks
     * and what gets posted, while typeName is only displayed.
     */
    private String room_type;
    private String mHopeRoomType;
    private String typeName;
    private String mHopeStartTime;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.rent_email_title));
        // The back item does not leave directly. It opens a confirmation dialog; confirming
        // finishes the activity, and cancelling keeps the form with its entries.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                DialogUtil.showNoTitleDialog(mContext, getString(R.string.enter_leave_activity_text), new NorderenDialog.OnBtnClickListener() {
                    @Override
                    public void onEnter(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_email_consult_act;
    }

    @Override
    protected void initViews() {
        // The intent must carry the serialized project under "object", because its data supplies
        // the country id, image, office email and name read below. "HID" gives the id later posted
        // as house_id.
        Intent intent = getIntent();
        mHouseId = intent.getStringExtra("HID");
        projectInfoBean = (ProjectInfoBean) intent.getSerializableExtra("object");
        country_id = projectInfoBean.getData().getCountry_id();
        // Until this request succeeds, the choice, contact, grade and major lists stay null, and
        // their click handlers return without doing anything.
        getEmailInfoDate(country_id);
        ImageLoader.loadImage(houseImage, projectInfoBean.getData().getImg_url().getBig());
        receiver.setText(StringUtils.linkString(getString(R.string.rent_apart_company_receiver), projectInfoBean.getData().getOffice_email()));
        selectApartText.setText(projectInfoBean.getData().getName());

    }

    /**
     * Fetches the option lists for a country and stores them in the fields the click handlers
     * read. A failed or unsuccessful response changes nothing, so those controls stay inert.
     */
    private void getEmailInfoDate(String country_id) {
        ApartmanetApi.getEmailInfo(country_id, new SimpleOnHttpTaskListener<EmailInfoBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(EmailInfoBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    // Each button's label and the id it later sends come from the same index of
                    // the same list, so the text shown always matches the id stored.
                    if (bean.getData().getMr().getItems().size() == 4) {
                        callList = bean.getData().getMr().getItems();
                        btnMiss.setText(callList.get(0).getText());
                        btnMr.setText(callList.get(1).getText());
                        btnMrs.setText(callList.get(2).getText());
                        btnMs.setText(callList.get(3).getText());
                    }
                    if (bean.getData().getContact().getItems().size() == 2) {
                        hopeCallList = bean.getData().getContact().getItems();
                        btnPhone.setText(bean.getData().getContact().getItems().get(0).getText());
                        btnEmail.setText(bean.getData().getContact().getItems().get(1).getText());
                    }
                    // The wheel picker receives only texts, so a parallel text list is built in
                    // gradeList order. An empty grade list gives an empty picker.
                    gradeList = bean.getData().getGrade().getItems();
                    gradeSelectList = new ArrayList<>();
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeSelectList.add(gradeList.get(i).getText());
                    }
                    majorList = bean.getData().getMajor().getItems();
                    majorSelectList = new ArrayList<>();
                    for (int i=0;i<majorList.size();i++){
                        majorSelectList.add(majorList.get(i).getText());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * One handler serves every bound clickable control. The four choice buttons and the
     * phone/email pair each behave as a single-choice group: a click stores the chosen id and
     * redraws the group.
     */
    @OnClick({R.id.btn_miss, R.id.btn_mr, R.id.btn_mrs, R.id.btn_ms, R.id.grade_click_tv, R.id.major_click_tv, R.id.phone_click_tv, R.id.btn_phone, R.id.btn_email, R.id.room_type_click_tv,R.id.start_time_click_tv, R.id.send_email_btn})
    public void onViewClicked(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.btn_miss:
                if (callList == null) break;
                mCallId = String.valueOf(callList.get(0).getId());
                // The group is reset before the tapped button is marked; in the other order,
                // setDefault would clear the new checked icon and dark text. For example, after
                // tapping btnMr and then btnMiss, mCallId holds the id at index 0 and only btnMiss
                // shows as checked.
                setDefault();
                btnMiss.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_checked);
                assert drawable != null;
                // setCompoundDrawables draws an icon only within its bounds, so the bounds are
                // sized to the icon's minimum size before it is attached.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnMiss.setCompoundDrawables(drawable, null, null, null);
                btnMiss.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.btn_mr:
                if (callList == null) break;
                mCallId = String.valueOf(callList.get(1).getId());
                setDefault();
                btnMr.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_checked);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnMr.setCompoundDrawables(drawable, null, null, null);
                btnMr.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.btn_mrs:
                if (callList == null) break;
                mCallId = String.valueOf(callList.get(2).getId());
                setDefault();
                btnMrs.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_checked);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnMrs.setCompoundDrawables(drawable, null, null, null);
                btnMrs.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.btn_ms:
                if (callList == null) break;
                mCallId = String.valueOf(callList.get(3).getId());
                setDefault();
                btnMs.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_checked);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnMs.setCompoundDrawables(drawable, null, null, null);
                btnMs.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.grade_click_tv:
                if (gradeSelectList == null) break;
                // The wheel reports both position and text. The position indexes gradeList to get
                // the id, so the shown text and the posted id stay paired as long as both lists
                // keep the same order.
                WheelViewUtil.getInstance().showWheelView(mContext, gradeSelectList, new WheelViewUtil.OnWheelSelectListener() {
                    @Override
                    public void onWheelOk(int selectPos, String selectStr) {
                        gradeClickTv.setText(selectStr);
                        gradeId=String.valueOf(gradeList.get(selectPos).getId());
                    }
                });
                break;
            case R.id.major_click_tv:
                if (majorSelectList == null) break;
                WheelViewUtil.getInstance().showWheelView(mContext, majorSelectList, new WheelViewUtil.OnWheelSelectListener() {
                    @Override
                    public void onWheelOk(int selectPos, String selectStr) {
                        majorClickTv.setText(selectStr);
                        majorId = String.valueOf(majorList.get(selectPos).getId());
                    }
                });
                break;
            case R.id.phone_click_tv:
                // result handled in onActivityResult with request code 34
                Intent intent = new Intent(mContext, SearchCityActivity.class);
                startActivityForResult(intent, 34);
                break;
            case R.id.btn_phone:
                if (hopeCallList == null) break;
                mHopeCall = String.valueOf(hopeCallList.get(0).getId());
                // Uses the same reset-then-select order as the four choice buttons, applied only
                // to the phone/email pair. mHopeCall takes the id at index 0 for phone and index 1
                // for email.
                setConnectDefault();
                btnPhone.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_checked);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnPhone.setCompoundDrawables(drawable, null, null, null);
                btnPhone.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.btn_email:
                if (hopeCallList == null) break;
                mHopeCall = String.valueOf(hopeCallList.get(1).getId());
                setConnectDefault();
                btnEmail.setSelected(true);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_checked);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnEmail.setCompoundDrawables(drawable, null, null, null);
                btnEmail.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.room_type_click_tv:
                // result handled in onActivityResult with request code 99
                Intent roomTypeIntent = new Intent(mContext, SelectRoomTypeActivity.class);
                startActivityForResult(roomTypeIntent, 99);
                break;
            case R.id.start_time_click_tv:
                // The date dialog writes the chosen date into startTimeClickTv. sendEmail later
                // reads that text back as the start time, so the view's text is the only place the
                // date is kept.
                DialogUtil.ShowDateDialog(this,startTimeClickTv);
                break;
            case R.id.send_email_btn:
                sendEmail();
                break;
        }
    }

    /**
     * Reads the current inputs into fields, checks them in order and shows the toast for the first
     * check that fails; it posts only if all pass. For example, with a choice selected but the
     * name blank, only the name toast appears and nothing after it is checked. The question
     * content is never checked, so an empty message is still sent.
     */
    private void sendEmail() {
        mName = nameEdit.getText().toString().trim();
        mEmail = emailEdit.getText().toString().trim();
        mPhone = phoneEdit.getText().toString().trim();
        mHopePrice = rentMoneyEdit.getText().toString().trim();
        mHopeRentTime = rentTimeEdit.getText().toString().trim();
        mHopeContent = questionContent.getText().toString().trim();
        to_email = projectInfoBean.getData().getOffice_email();
        mHopeStartTime = startTimeClickTv.getText().toString().trim();
        // The agreement checkbox does not block sending; its state is only passed along as
        // is_call.
        if (agreeClause.isChecked()) {
            is_call = "1";
        } else {
            is_call = "0";
        }
        if (TextUtils.isEmpty(mCallId)) {
            ToastUtil.showShort(R.string.abroad_pay_select_mr_text);
        } else if (TextUtils.isEmpty(mName)) {
            ToastUtil.showShort(R.string.abroad_pay_fill_name_text);
        } else if (TextUtils.isEmpty(mEmail)) {
            ToastUtil.showShort(R.string.abroad_pay_fill_email_text);
        } else if (!StringUtils.checkEmail(mEmail)) {
            ToastUtil.showShort(R.string.abroad_pay_fill_email_correct_text);
        } else if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showShort(R.string.check_phoneNum_null);
        } else if (!StringUtils.checkMobileNum(mPhone)) {
            ToastUtil.showShort(R.string.check_phoneNum_real);
        } else if (TextUtils.isEmpty(countryId)) {
            ToastUtil.showShort(R.string.please_select_phont_county_text);
        } else if (TextUtils.isEmpty(gradeId)) {
            ToastUtil.showShort(R.string.please_select_grade_text);
        } else if (TextUtils.isEmpty(majorId)) {
            ToastUtil.showShort(R.string.please_input_mojorname_text);
        } else if (TextUtils.isEmpty(mHopeCall)) {
            ToastUtil.showShort(R.string.reserve_select_expect_time);
        } else if (TextUtils.isEmpty(mHopeRentTime)) {
            ToastUtil.showShort(R.string.abroad_pay_select_expect_time_text);
        }else if (TextUtils.isEmpty(mHopeStartTime)) {
            ToastUtil.showShort(R.string.abroad_pay_select_start_rent_time_text);
        }else if (TextUtils.isEmpty(mHopePrice)) {
            ToastUtil.showShort(R.string.abroad_pay_expect_rent_money_text);
        }else if (TextUtils.isEmpty(mHopeRoomType)) {
            ToastUtil.showShort(R.string.abroad_payment_proof_toast_room_type);
        } else {
            postEmailInfo();
        }

    }

    /**
     * Builds the request for "/rent/send-mail" from the fields set by sendEmail and the click
     * handlers. It must therefore run only after sendEmail has refreshed and checked those fields.
     */
    private void postEmailInfo() {
        HttpParam param = new HttpParam("/rent/send-mail");
        param.putParam("content", mHopeContent);
        param.putParam("email", mEmail);
        param.putParam("grade", gradeId);
        param.putParam("hope_call", mHopeCall);
        param.putParam("hope_house_type", mHopeRoomType);
        param.putParam("hope_rent_price", mHopePrice);
        param.putParam("hope_rent_time", mHopeRentTime);
        // The start date is passed to DateUtil.getTime as the view's text, and the result is sent
        // in string form.
        param.putParam("hope_start_time", String.valueOf(DateUtil.getTime(mHopeStartTime)));
        param.putParam("house_id", mHouseId);
        // house_name and house_email come from the project passed in the intent, not from user
        // input.
        param.putParam("house_name", projectInfoBean.getData().getName());
        param.putParam("is_call", is_call);
        param.putParam("mobile", mPhone);
        param.putParam("mobile_prefix", countryId);
        param.putParam("mr", mCallId);
        param.putParam("name", mName);
        param.putParam("special", majorId);
        param.putParam("house_email",to_email);
        ApartmanetApi.sendEmailToAm(param, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                // On a successful reply, a toast confirms the send and the screen closes. Any
                // other outcome leaves the form open with its entries and shows no message.
                if (bean != null && bean.checkSuccess()) {
                    ToastUtil.showShort(getString(R.string.email_send_success_text));
                    finish();
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from either picker are applied only with RESULT_OK, so a cancelled pick keeps
        // the earlier choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == 34) {
                SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
                // A null city leaves both the shown prefix text and countryId unchanged.
                if (cityBean != null) {
                    phoneClickTv.setText(cityBean.getName());
                    countryId = cityBean.getCode();
                }

            }
            if (requestCode == 99) {
                // Both extras are read without a null check. mHopeRoomType gets the value that is
                // posted, and the label shows typeName.
                room_type = data.getStringExtra("roomType");
                typeName = data.getStringExtra("typeName");
                mHopeRoomType=room_type;
                roomTypeClickTv.setText(typeName);
            }
        }
    }
    /**
     * Returns btnMiss, btnMr, btnMrs and btnMs to unselected. One unchecked icon, sized once, is
     * shared by all four, and their text switches to the lighter color.
     */
    private void setDefault() {
        btnMiss.setSelected(false);
        btnMr.setSelected(false);
        btnMrs.setSelected(false);
        btnMs.setSelected(false);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_unchecked);
        assert drawable != null;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnMiss.setCompoundDrawables(drawable, null, null, null);
        btnMiss.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        btnMr.setCompoundDrawables(drawable, null, null, null);
        btnMr.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        btnMrs.setCompoundDrawables(drawable, null, null, null);
        btnMrs.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        btnMs.setCompoundDrawables(drawable, null, null, null);
        btnMs.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }

    /**
     * Applies the same reset as setDefault, but only to btnPhone and btnEmail.
     */
    private void setConnectDefault() {
        btnPhone.setSelected(false);
        btnEmail.setSelected(false);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.norderen_checkbox_unchecked);
        assert drawable != null;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnPhone.setCompoundDrawables(drawable, null, null, null);
        btnPhone.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        btnEmail.setCompoundDrawables(drawable, null, null, null);
        btnEmail.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }
}
