/*
 * Verifies the email passed in the "email" extra: it sends a code to that address and then submits
 * the code the user typed. A successful send starts a countdown on the send label, and a
 * successful verify opens AccountSecurityActivity. A link opens UpdateEmailActivity with the same
 * address, and onDestroy cancels any running countdown.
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
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.CountDownUtil;
import com.landaren.taltavia.util.IntentUtils;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

public class BindEmailActivity extends TopBarActivity {
    @BindView(R.id.bind_email_tv)
    TextView bindEmailTV;
    @BindView(R.id.send_verity_code_tv)
    TextView sendVerityCodeTv;
    @BindView(R.id.bind_ems_code_edit)
    EditText bindEmsCodeEdit;
    @BindView(R.id.bind_email_Btn)
    Button bindEmailBtn;
    @BindView(R.id.bind_email_hint_txt)
    TextView bindEmailHintTxt;
    @BindView(R.id.bind_email_update_txt)
    TextView bindEmailUpdateTxt;
    /**
     * Set only after a successful send; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the intent in initViews and used by the link, the send request and the verify
     * request.
     */
    private String getEmail;

    @Override
    protected int getContentView() {
        return R.layout.norderen_verity_email_act;
    }

    @Override
    protected void initViews() {
        String updateStr = getString(R.string.base_update_text);
        String forgerStr = getString(R.string.email_changed_please_quickly_text);
        String allStr = StringUtils.linkString(forgerStr, updateStr);
        bindEmailUpdateTxt.setText(allStr);
        // The click handler reads getEmail when it is clicked, so it already sees the value
        // assigned a few lines below.
        StringUtils.FormatString(bindEmailUpdateTxt, allStr, updateStr.length(), new StringUtils.SpannableListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(mContext, UpdateEmailActivity.class).putExtra("email", getEmail));
            }
        });

        bindEmailHintTxt.setText(StringUtils.linkString(getString(R.string.forget_password_try_it_text), getString(R.string.find_pwd_text)));
        getEmail = getIntent().getStringExtra("email");
        bindEmailTV.setText(StringUtils.linkString(getString(R.string.binded_email_text), getEmail));
    }


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.bind_email_text));
    }


    @OnClick({R.id.send_verity_code_tv, R.id.bind_email_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_verity_code_tv:
                sendEmailCode();
                break;
            case R.id.bind_email_Btn:
                toVerityEmail();
                break;
            default:
                break;
        }
    }

    private void toVerityEmail() {
        String emailCodeStr = bindEmsCodeEdit.getText().toString().trim();
        // An empty or whitespace-only code shows a toast and sends no request.
        if (TextUtils.isEmpty(emailCodeStr)) {
            ToastUtil.showShort(getString(R.string.please_input_email_code_text));
        } else {
            AccountApi.verityEmail(emailCodeStr, getEmail, new SimpleOnHttpTaskListener<BaseBean>() {
                @Override
                public void onBegin() {
                    showGifLoadingDialog();
                }

                @Override
                public void onSuccess(BaseBean bean) {
                    if (bean != null) {
                        // The server message is shown whether or not verification succeeded, but
                        // only success opens the account screen.
                        if (bean.checkSuccess()) {
                            IntentUtils.startAct(mContext, AccountSecurityActivity.class);
                        }
                        ToastUtil.showShort(bean.getMsg());
                    }
                }

                // Nothing is shown on an HTTP failure here.
                @Override
                public void onFaild(int resposeCode) {

                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 发送邮箱验证码
     */
    private void sendEmailCode() {
        AccountApi.sendEmailCode(getEmail, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        // A new timer is made on each successful send; the field keeps the latest
                        // one for onDestroy.
                        countDownTimer = new CountDownUtil(sendVerityCodeTv);
                        countDownTimer.start();
                    }
                    // The server message is toasted on both success and rejection.
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
