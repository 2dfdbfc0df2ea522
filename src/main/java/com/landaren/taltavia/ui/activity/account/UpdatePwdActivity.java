/*
 * Changes the login password: onclick validates the three fields, then toUpdatePwd sends the old
 * and new passwords to the server. Validation runs only when NetWorkUtil.hasMobileNet() is true;
 * otherwise only a network-error toast appears. After a reported success, the cached login is
 * cleared, every activity tracked by ActivityCollector is finished, and LoginActivity is started.
 * The hint line links to ForgetPwdActivity.
 */
package com.landaren.taltavia.ui.activity.account;

import android.content.Intent;
import android.text.TextUtils;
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
import com.landaren.taltavia.ui.activity.ForgetPwdActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.util.ActivityCollector;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

/**
 * des:修改密码页面
 */

public class UpdatePwdActivity extends TopBarActivity {


    @BindView(R.id.update_pwd_hint_txt)  //修改密码提示txt
            TextView updatePwdHintTxt;

    @BindView(R.id.update_old_pwd_edit)  //旧密码编辑框
            EditText updateOldPwdEdit;
    @BindView(R.id.update_new_pwd_edit)  //新密码
            EditText updateNewPwdEdit;
    @BindView(R.id.update_again_pwd_edit) //再次确认密码编辑框
            EditText updateAgainPwdEdit;
    @BindView(R.id.udpate_pwd_Btn)  //确认修改按钮
            Button udpatePwdBtn;

    @Override
    protected int getContentView() {
        return R.layout.norderen_update_pwd_act;
    }

    @Override
    protected void initViews() {
        String hintOneStr = getString(R.string.forget_password_try_it_text);
        String hintTowStr = getString(R.string.find_pwd_text);
        String allStr = StringUtils.linkString(hintOneStr,hintTowStr);
        updatePwdHintTxt.setText(allStr);

        // FormatString gets the full hint text, the length of the second string, and a listener
        // whose onClick opens ForgetPwdActivity.
        StringUtils.FormatString(updatePwdHintTxt, allStr, hintTowStr.length(), new StringUtils.SpannableListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.update_pwd_text));
    }


    /**
     * Checks run in this order: old password present, new password present, new password format,
     * confirmation equal to the new password. The first failure toasts and stops. Only the new
     * password's format is checked. Example: new "abc123" with confirmation "abc124" stops at the
     * equality test, if checkPwd accepts "abc123".
     */
    @OnClick(R.id.udpate_pwd_Btn)
    public void onclick(){
        String oldPwdStr = updateOldPwdEdit.getText().toString().trim();
        String newPwdStr = updateNewPwdEdit.getText().toString().trim();
        String againPwdStr = updateAgainPwdEdit.getText().toString().trim();

        if (NetWorkUtil.hasMobileNet()) {
            if (TextUtils.isEmpty(oldPwdStr)){
                ToastUtil.showShort(this.getString(R.string.please_input_old_pwd_text));
                return;
            }

            if (TextUtils.isEmpty(newPwdStr)){
                ToastUtil.showShort(this.getString(R.string.please_input_new_pwd_text));
                return;
            }

            if (!StringUtils.checkPwd(newPwdStr)){
                ToastUtil.showShort(this.getString(R.string.pwd_style_error_text));
                return;
            }

            // Both values were trimmed, so leading or trailing spaces in either field do not cause
            // a mismatch.
            if (!againPwdStr.equals(newPwdStr)){
                ToastUtil.showShort(this.getString(R.string.pwd_unlike_text));
                return;
            }
            toUpdatePwd(oldPwdStr,newPwdStr);

        }else {
            ToastUtil.showShort(this.getString(R.string.net_error));
        }


    }

    private void toUpdatePwd(String oldPwdStr, String newPwdStr) {
        AccountApi.updatePwd(oldPwdStr, newPwdStr, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null != baseBean){
                    if (baseBean.checkSuccess()){
                        // Clears the cached login, finishes the tracked activities, then starts
                        // LoginActivity from this context.
                        SPCacheUtil.logout();
                        ActivityCollector.finishAll();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    // Also shown on failure, so the user sees the server's reason.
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


}
