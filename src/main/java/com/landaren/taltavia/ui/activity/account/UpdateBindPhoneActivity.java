/*
 * Lets a user move the account to a new phone number: a country picked through SearchCityActivity
 * sets mCountryId, the send-code button asks the server for an SMS code, and the update button
 * submits password, code and number. Both requests check the phone first. The mobile-number format
 * check applies only while mCountryId is "317", so for other countries any non-empty number
 * passes. A successful SMS request starts a countdown that onDestroy cancels. A successful update
 * opens AccountSecurityActivity, and the server's message is toasted either way.
 */
package com.landaren.taltavia.ui.activity.account;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.SmsBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.push.JPushTagAliasOperatorHelper;
import com.landaren.taltavia.ui.activity.ForgetPwdActivity;
import com.landaren.taltavia.ui.activity.SearchCityActivity;
import com.landaren.taltavia.util.CountDownUtil;
import com.landaren.taltavia.util.IntentUtils;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

public class UpdateBindPhoneActivity extends TopBarActivity {


    //修改绑定手机界面

    private static final int SEARCH_CITY_REQUEST = 17;

    @BindView(R.id.bind_phone_country_txt)
    TextView mCountryTxt;

    /**
     * Sent with both requests and replaced by the picked city's id. While it equals "317", both
     * sendSmsCode and sendToUpdate run the mobile-number format check.
     */
    private String mCountryId = "317";//国家Id
    /**
     * Prefix that setJpushAlias joins to a mobile number; a pick replaces it with the city's push
     * code.
     */
    private String mJpushCode = "86";

    @BindView(R.id.update_bind_phone_txt)
    TextView updateBindPhoneTxt; //当前绑定手机

    @BindView(R.id.old_pwd_edit)
    EditText oldPwdEdit;//密码编辑框

    @BindView(R.id.new_phone_edit)
    EditText newPhoneEdit;//新绑定手机编辑框

    @BindView(R.id.send_verity_code_tv)
    TextView sendVerityCodeTv;//发送验证码tv

    @BindView(R.id.verity_code_edit)
    EditText verityCodeEdit;//验证码编辑框

    @BindView(R.id.update_phone_Btn)
    Button updatePhoneBtn;//修改绑定按钮

    @BindView(R.id.update_bind_phone_hint_txt)
    TextView updateBindPhoneHintTxt;//修改绑定提示txt

    /**
     * Null until an SMS request succeeds; each success stores a new timer here so onDestroy can
     * cancel it.
     */
    private CountDownTimer countDownTimer;//verityCodeTime


    @Override
    protected int getContentView() {
        return R.layout.norderen_update_bind_phone_act;
    }

    @Override
    protected void initViews() {
        String hintOneStr = getString(R.string.forget_password_try_it_text);
        String hintTowStr = getString(R.string.find_pwd_text);
        String allStr = StringUtils.linkString(hintOneStr,hintTowStr);

        updateBindPhoneHintTxt.setText(allStr);
        // FormatString gets the full hint text, the length of the second string, and a listener
        // whose onClick opens ForgetPwdActivity.
        StringUtils.FormatString(updateBindPhoneHintTxt, allStr, hintTowStr.length(), new StringUtils.SpannableListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.update_bind_phone_text));
    }


    /**
     * One handler for all three click targets; these ids must match the ones the binding class
     * wires to onViewClicked.
     */
    @OnClick({R.id.ll_country,R.id.send_verity_code_tv,R.id.update_phone_Btn,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_country:
                //跳转国家
                startActivityForResult(new Intent(mContext, SearchCityActivity.class),
                        SEARCH_CITY_REQUEST);
                break;
            case R.id.send_verity_code_tv:
                //发送短信验证码
                sendSmsCode();
                break;
            case R.id.update_phone_Btn:
                //修改绑定手机号
                sendToUpdate();
                break;
        }
    }

    /**
     * Checks run in this order: password present, password format, phone present, phone format
     * (only for "317"). The first failure shows its toast and sends nothing.
     */
    private void sendToUpdate() {

        String oldPwd = oldPwdEdit.getText().toString().trim();
        String phone = newPhoneEdit.getText().toString().trim();
        String code = verityCodeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showShort(this.getString(R.string.please_pwd_verity_person_text));
            return;
        }

        if (!StringUtils.checkPwd(oldPwd)) {
            ToastUtil.showShort(this.getString(R.string.check_pwd_norm));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this.getString(R.string.check_phoneNum_null));
            return;
        }

        // Example: with mCountryId "317", a number that fails checkMobileNum stops here; after
        // another country is picked, the same number goes straight to the request.
        if (!StringUtils.checkMobileNum(phone) && mCountryId.equals("317")) {
            ToastUtil.showShort(this.getString(R.string.check_phoneNum_real));
            return;
        }

        // Arguments go as country id, password, code, then phone; onFinish dismisses the loading
        // dialog that onBegin shows.
        AccountApi.updatePhone(mCountryId, oldPwd, code, phone, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null != baseBean) {
                    // Only a reported success navigates away; the toast below shows the server
                    // message in both cases, and a null response shows nothing.
                    if (baseBean.checkSuccess()) {
                        IntentUtils.startAct(mContext, AccountSecurityActivity.class);
                    }
                    ToastUtil.showShort(baseBean.getMsg());
                }
            }

            @Override
            public void onFaild(int i) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Runs the same two phone checks as sendToUpdate, then requests an SMS code for mCountryId and
     * the number.
     */
    private void sendSmsCode() {

        String phone = newPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this.getString(R.string.check_phoneNum_null));
            return;
        }

        if (!StringUtils.checkMobileNum(phone) && mCountryId.equals("317")) {
            ToastUtil.showShort(this.getString(R.string.check_phoneNum_real));
            return;
        }

        AccountApi.getSmsCode(mCountryId,phone, new SimpleOnHttpTaskListener<SmsBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(SmsBean smsBean) {
                if (null != smsBean) {
                    if (smsBean.checkSuccess()) {
                        // The countdown starts only after the server reports success; the
                        // reference is kept for onDestroy.
                        countDownTimer = new CountDownUtil(sendVerityCodeTv);
                        countDownTimer.start();
                    }
                    ToastUtil.showShort(smsBean.getMsg());
                }
            }


            @Override
            public void onFaild(int i) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is read only for the country search request, and
        // only when it carries a "city_name" extra.
        if (resultCode == RESULT_OK && requestCode == SEARCH_CITY_REQUEST && data.hasExtra("city_name")) {
            // The picked city's id, name and push code replace the current values together, so the
            // country shown and the id sent stay in step.
            SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
            if (cityBean != null) {
                mCountryId = cityBean.getId();
                mCountryTxt.setText(cityBean.getName());
                mJpushCode = cityBean.getJpushCode();
            }
        }
    }


    /**
     * Joins mJpushCode and the mobile number into one alias; does nothing while mJpushCode is null
     * or empty.
     */
    private void setJpushAlias(String mobile){
        if (!TextUtils.isEmpty(mJpushCode)){
            JPushTagAliasOperatorHelper.getInstance().setJpushAlias(mContext, StringUtils.linkString(mJpushCode, mobile));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown from firing after the activity is destroyed; null when no code
        // request ever succeeded.
        if (null != countDownTimer){
            countDownTimer.cancel();
        }
    }

}
