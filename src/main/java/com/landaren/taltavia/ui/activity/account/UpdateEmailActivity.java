/*
 * Changes the account email in two steps. sendEmailCode asks the server to send a code to the
 * entered address, and toUpdateEmail submits that address with the typed code. Each step toasts
 * and stops when a required field is empty. A successful send starts a countdown that onDestroy
 * cancels; a successful update opens AccountSecurityActivity. The server message is toasted
 * whether the call succeeded or not.
 */
package com.landaren.taltavia.ui.activity.account;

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

/**
 * des:修改绑定邮箱
 */

public class UpdateEmailActivity extends TopBarActivity {

    @BindView(R.id.bind_email_txt)
    TextView bindEmailTxt; //已经绑定邮箱txt

    @BindView(R.id.udpate_email_edit)
    EditText udpateEmailEdit; //输入邮箱

    @BindView(R.id.send_verity_code_tv)
    TextView sendVerityCodeTv; //发送邮箱验证码

    @BindView(R.id.update_ems_code_edit)
    EditText updateEmsCodeEdit; //邮箱验证码

    @BindView(R.id.update_email_Btn)
    Button updateEmailBtn;//修改邮箱按钮


    /**
     * Null until a code request succeeds; replaced on each later success.
     */
    private CountDownTimer countDownTimer;



    @Override
    protected int getContentView() {
        return R.layout.norderen_update_email_act;
    }

    @Override
    protected void initViews() {
        // The label and the caller's "email" extra are joined for display only; this value is
        // never sent in a request.
        String getEmailStr = getIntent().getStringExtra("email");
        bindEmailTxt.setText(StringUtils.linkString(getString(R.string.binded_email_text),getEmailStr));
    }


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.update_email_text));
    }


    @OnClick({R.id.send_verity_code_tv, R.id.update_email_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_verity_code_tv:
                //发送邮箱验证码
                sendEmailCode();
                break;
            case R.id.update_email_Btn:
                //修改邮箱
                toUpdateEmail();
                break;
        }
    }

    /**
     * Checks the email, then the code; either one empty shows its own toast and sends nothing.
     * Only emptiness is checked before the request.
     */
    private void toUpdateEmail() {
        String emailStr = udpateEmailEdit.getText().toString().trim();
        String emailCode = updateEmsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(emailStr)){
            ToastUtil.showShort(this.getString(R.string.please_input_email_text));
            return;
        }
        if (TextUtils.isEmpty(emailCode)){
            ToastUtil.showShort(this.getString(R.string.please_input_email_code_text));
            return;
        }

        // Argument order is code first, then address.
        AccountApi.updateEmail(emailCode,emailStr, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null != baseBean){
                    // Only a reported success navigates away; the toast below shows the server
                    // message either way, and a null response shows nothing.
                    if (baseBean.checkSuccess()){
                        IntentUtils.startAct(mContext,AccountSecurityActivity.class);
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

    private void sendEmailCode() {
        String emailStr = udpateEmailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(emailStr)){
            ToastUtil.showShort(this.getString(R.string.please_input_email_text));
            return;
        }

        // Only the address is required here; onFinish dismisses the loading dialog that onBegin
        // shows.
        AccountApi.sendEmailCode(emailStr, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null != baseBean){
                    if (baseBean.checkSuccess()){
                        // The countdown starts only on a reported success; a failure just toasts
                        // the message.
                        countDownTimer = new CountDownUtil(sendVerityCodeTv);
                        countDownTimer.start();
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is still null if no code request ever succeeded.
        if (null != countDownTimer){
            countDownTimer.cancel();
        }
    }
}
