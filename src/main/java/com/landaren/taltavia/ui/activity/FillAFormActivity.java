/*
 * Collects the student's and payer's details for an overseas payment and submits them to create an
 * order. Intent extras supply the landlord, company, currency and, optionally, a preselected
 * house. Two asynchronous paths change shared state that is read at submit time: the apartment
 * wheel sets mHid and house_name, and the dial-code result sets pay_mobile_id. On confirm,
 * toConfirmInfo reads every input, stops at the first failing check, then postConfirmInfo sends
 * the values and opens the payment proof screen with the returned order id.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AbroadPayApartListBean;
import com.landaren.taltavia.bean.AbroadPayOrderIdBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.util.wheelUtil.WheelViewUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class FillAFormActivity extends TopBarActivity {

    @BindView(R.id.account_txt)
    TextView accountTxt;
    @BindView(R.id.first_name_txt)
    TextView firstNameTxt;
    @BindView(R.id.last_name_txt)
    TextView lastNameTxt;
    @BindView(R.id.id_card_txt)
    TextView idCardTxt;
    @BindView(R.id.business_txt)
    TextView businessTxt;
    @BindView(R.id.school_name_txt)
    TextView schoolNameTxt;
    @BindView(R.id.adult_id_card_txt)
    TextView adultIdCardTxt;
    @BindView(R.id.business_content)
    TextView businessContent;
    @BindView(R.id.chinese_name_text)
    TextView chineseNameText;
    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.chinese_name_edit)
    EditText chineseNameEdit;
    @BindView(R.id.first_name_edit)
    EditText firstNameEdit;
    @BindView(R.id.last_name_edit)
    EditText lastNameEdit;
    @BindView(R.id.id_card_edit)
    EditText idCardEdit;
    @BindView(R.id.school_name_edit)
    EditText schoolNameEdit;
    @BindView(R.id.adult_id_card_edit)
    EditText adultIdCardEdit;
    @BindView(R.id.adult_name_edit)
    EditText adultNameEdit;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.phone_click_tv)
    TextView phoneClickTv;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.apart_click_tv)
    TextView apartClickTv;
    @BindView(R.id.apart_txt)
    TextView apartTxt;
    @BindView(R.id.adult_name_text)
    TextView adultNameText;
    @BindView(R.id.clause_btn)
    CheckBox clauseBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    private String mCurrencyText;
    /**
     * Dial code sent as pay_mobile_id. It starts as "+86" and is replaced only when
     * SearchCityActivity returns a selection.
     */
    private String pay_mobile_id = "+86";
    /**
     * House id from the "HID" extra. A choice from the apartment wheel overwrites it, and
     * submission is blocked while it is empty.
     */
    private String mHid;
    private String apart_name;
    private String landlord_id;
    private String price;
    private String cn_name;
    private String first_name;
    private String last_name;
    private String id_card;
    private String school_name;
    private String pay_cn_name;
    private String pay_email;
    private String pay_mobile;
    private String pay_id_card;
    private String house_name;
    private String company_name;
    /**
     * Read from the "type" extra, defaulting to 0. Only the value 1 pre-fills the apartment text
     * and house_name from apart_name.
     */
    private int type;


    @Override
    protected int getContentView() {
        return R.layout.norderen_fill_form_act;
    }

    @Override
    protected void initViews() {

        // All extras are read once here. A missing string extra leaves the field null, and later
        // code passes it on as is, for example landlord_id to getApartList.
        company_name = getIntent().getStringExtra("company_name");
        landlord_id = getIntent().getStringExtra("landlord_id");
        apart_name = getIntent().getStringExtra("apart_name");
        type = getIntent().getIntExtra("type", 0);
        mHid = getIntent().getStringExtra("HID");
        mCurrencyText = getIntent().getStringExtra("currency_text");
        // The currency text is inserted into the format string R.string.abroad_account_txt. A null
        // currency_text ends up as "null" in the label through String.format.
        accountTxt.setText(String.format(getString(R.string.abroad_account_txt), mCurrencyText));

        // When type is not 1, house_name stays null until an apartment is picked from the wheel,
        // even if an HID extra was supplied.
        if (type == 1) {
            apartClickTv.setText(apart_name);
            house_name = apart_name;
        }

        businessContent.setText(company_name);
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.norderen_apply_reserve_str));
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }

    /**
     * One handler for four views, dispatched by view id. The agreement text opens a web page, the
     * apartment field loads the wheel, the phone field picks a dial code and the confirm button
     * validates.
     */
    @OnClick({R.id.confirm_btn, R.id.agree_clause_content, R.id.apart_click_tv, R.id.phone_click_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                toConfirmInfo();
                break;
            case R.id.agree_clause_content:
                // The agreement page base is read from the system property landaren.api.base, with
                // a built-in default when the property is unset.
                startActivity(new Intent(this, AdWebViewActivity.class)
                        .putExtra("mTitle", getString(R.string.pay_agreement_text))
                        .putExtra("web_url", System.getProperty("landaren.api.base", "https://m.rentals.example") + "/mine/article/2?type=1"));
                break;
            case R.id.apart_click_tv:
                getApartDate();
                break;
            case R.id.phone_click_tv:
                // Request code 34 must match the check in onActivityResult, or the chosen dial
                // code is ignored.
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 34);
                break;
        }
    }


    private void toConfirmInfo() {
        // Every input is read and trimmed into fields before validation, so text made only of
        // spaces counts as empty.
        price = accountEdit.getText().toString().trim();
        cn_name = chineseNameEdit.getText().toString().trim();
        first_name = firstNameEdit.getText().toString().trim();
        last_name = lastNameEdit.getText().toString().trim();
        id_card = idCardEdit.getText().toString().trim();
        school_name = schoolNameEdit.getText().toString().trim();
        pay_cn_name = adultNameEdit.getText().toString().trim();
        pay_mobile = phoneEdit.getText().toString().trim();
        pay_email = emailEdit.getText().toString().trim();
        pay_id_card = adultIdCardEdit.getText().toString().trim();

        // Checks run in a fixed order and only the first failure shows a toast. For example, with
        // both amount and Chinese name empty, only the amount message appears. Fixing it and
        // submitting again then shows the name message.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_money));
        } else if (TextUtils.isEmpty(cn_name)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_student_cname));

        } else if (TextUtils.isEmpty(first_name)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_student_first_name));

        } else if (TextUtils.isEmpty(last_name)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_student_last_name));

        } else if (TextUtils.isEmpty(id_card)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_student_id));

        } else if (TextUtils.isEmpty(school_name)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_school_name));

        } else if (TextUtils.isEmpty(pay_cn_name)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_payer_name));

        } else if (TextUtils.isEmpty(pay_mobile)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_payer_phone));

        }else if (TextUtils.isEmpty(pay_mobile_id)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_select_number));
        }else if (TextUtils.isEmpty(pay_email)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_payer_email));

        } else if (TextUtils.isEmpty(pay_id_card)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_payer_id));

        } else if (!StringUtils.checkEmail(pay_email)) {
            ToastUtil.showShort(R.string.createAccount_email);

        } else if (TextUtils.isEmpty(mHid)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_select_house));

        } else if (!clauseBtn.isChecked()) {
            ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_agree_clause));

        } else {

            // The network call is made only from this branch.
            postConfirmInfo();
        }

    }


    private void postConfirmInfo() {
        // Every value comes from the fields set in toConfirmInfo or from the wheel and dial-code
        // callbacks. Nothing is read from the views here.
        HttpParam param = new HttpParam("/abroad/add-info");
        param.putParam("cn_name", cn_name);
        param.putParam("first_name", first_name);
        param.putParam("house_id", mHid);
        param.putParam("house_name", house_name);
        param.putParam("id_card", id_card);
        param.putParam("last_name", last_name);
        param.putParam("pay_cn_name", pay_cn_name);
        param.putParam("pay_email", pay_email);
        param.putParam("pay_id_card", pay_id_card);
        param.putParam("pay_mobile", pay_mobile);
        param.putParam("pay_mobile_id", pay_mobile_id);
        param.putParam("price", price);
        param.putParam("school_name", school_name);

        // The loading dialog opens in onBegin and is closed in onFinish.
        AbroadPayApi.confirmInfo(param, new SimpleOnHttpTaskListener<AbroadPayOrderIdBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onSuccess(AbroadPayOrderIdBean bean) {
                // A null bean is ignored silently. A bean that fails checkSuccess shows the
                // server's message.
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        String order_id = bean.getData().getOrder_id();

                        startActivity(new Intent(mContext, PaymentProofActivity.class)
                                .putExtra("order_id", order_id));
                        // The form is finished after launching the proof screen, so pressing back
                        // from there does not return to this form.
                        finish();
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * 选择公寓
     */
    private void getApartDate() {
        // Fetches apartments for landlord_id each time the field is tapped. A null bean or a
        // failed result leaves the current selection unchanged and shows nothing.
        AbroadPayApi.getApartList(landlord_id, new SimpleOnHttpTaskListener<AbroadPayApartListBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(AbroadPayApartListBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    final List<AbroadPayApartListBean.DataBean> apartList = bean.getData();
                    // Names are copied in the same order as apartList, so a wheel position indexes
                    // both lists. For example, picking position 2 takes the name and the id from
                    // the third apartment.
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < apartList.size(); i++) {
                        mList.add(apartList.get(i).getName());
                    }
                    // An empty list clears house_name and shows a toast, but mHid keeps any
                    // earlier value.
                    if (mList.size() != 0) {
                        WheelViewUtil.getInstance().showWheelView(mContext, mList, new WheelViewUtil.OnWheelSelectListener() {
                            @Override
                            public void onWheelOk(int selectPos, String selectStr) {
                                apartClickTv.setText(selectStr);
                                house_name = selectStr;
                                // mHid and house_name are set together from the same selection, so
                                // the id and name sent on submit match.
                                mHid = apartList.get(selectPos).getId();
                            }
                        });
                    } else {
                        house_name = "";
                        ToastUtil.showShort(getString(R.string.abroad_payment_fill_form_toast_no_more_apart));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the previous dial code and label
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 34) {
            //返回所选的国际区号
            SortCityBean.DataBean.ListBean cityName = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
            if (cityName != null) {
                phoneClickTv.setText(cityName.getName());
                // The label shows the selected entry's name, while its code is what gets submitted
                // as pay_mobile_id.
                pay_mobile_id = cityName.getCode();
            }

        }
    }

}
