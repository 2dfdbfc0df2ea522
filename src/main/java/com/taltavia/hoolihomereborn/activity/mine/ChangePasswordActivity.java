/*
 * Lets the user enter a new password and starts checking the change through the account's mobile
 * number or email. initView sets up the password field's delete icon and show-password checkbox,
 * then picks the contact option from env. Each edit runs afterTextChange, which enables the submit
 * button only for a valid password. Submitting posts a request with the chosen contact. On success
 * it passes the password and contact to ValidateCodeActivity under request code 1000, and a
 * RESULT_OK reply from there closes this screen too.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.activity.common.ValidateCodeActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_password_delete)
    ImageView iv_password_delete;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.rb_mobile_find)
    RadioButton rb_mobile_find;
    @BindView(R.id.rb_email_find)
    RadioButton rb_email_find;
    @BindView(R.id.rg_find_mode)
    RadioGroup rg_find_mode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The delete icon appears on gaining focus only if the field already holds text, and it is
        // hidden whenever focus leaves, so an unfocused field never shows it; afterTextChange
        // keeps it in step while typing.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(et_password.getText().toString().length()>0){
                        iv_password_delete.setVisibility(View.VISIBLE);
                    }
                }else{
                    iv_password_delete.setVisibility(View.GONE);
                }
            }
        });
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it; either way the
                // cursor is then put back at the end of the text.
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_password.setSelection(et_password.getText().length());
            }
        });
        rg_find_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than checkedId, and any state other than the
                // mobile option shows the email line, including when nothing is checked.
                if(group.getCheckedRadioButtonId()==R.id.rb_mobile_find){
                    tv_contact.setText("当前手机号: "+env.mobilePrefix+" "+env.mobile);
                }else{
                    tv_contact.setText("当前邮箱: "+env.email);
                }
            }
        });
        // With exactly one contact on file, check() fires the listener above, which fills
        // tv_contact, and the other option is hidden. With both or neither, mobile is checked.
        if(!TextUtils.isEmpty(env.mobile)&&TextUtils.isEmpty(env.email)){
            rg_find_mode.check(R.id.rb_mobile_find);
            rb_email_find.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(env.email)&&TextUtils.isEmpty(env.mobile)){
            rg_find_mode.check(R.id.rb_email_find);
            rb_mobile_find.setVisibility(View.GONE);
        }else{
            rg_find_mode.check(R.id.rb_mobile_find);
            tv_contact.setText("当前手机号: "+env.mobilePrefix+" "+env.mobile);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler serves the back arrow, the delete icon and the submit button, told apart by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.iv_password_delete, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_delete:
                // Clearing the text fires afterTextChange through the text watcher, which hides
                // the icon while the field has focus and runs the validator on the empty text to
                // set the submit button.
                et_password.setText("");
                break;
            case R.id.tv_sure:
                submitPasswordChange();
                break;
        }
    }


    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence s) {
        // The icon only changes while the field has focus, so text changed while unfocused leaves
        // it as the focus listener last set it.
        int visibility = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        if(et_password.isFocused()){
            iv_password_delete.setVisibility(visibility);
        }
        // The submit button follows the validator on every edit; submitPasswordChange applies the
        // same check again before sending anything.
        if (InputValidator.isValidPassword(s)) {
            tv_sure.setEnabled(true);
        } else {
            tv_sure.setEnabled(false);
        }
    }

    private void submitPasswordChange() {
        if (!InputValidator.isValidPassword(et_password.getText().toString())) {
            showToast("请输入8-16字母和数字组成的密码");
            return;
        }
        // Status "2" goes into the request and, on success, into the bundle for the next screen.
        // With the mobile option the country code from env is sent as countryId; with neither
        // option checked only status is sent.
        final Map<String, String> params =  RequestParamsUtil.newParams();
        params.put("status","2");
        if(rg_find_mode.getCheckedRadioButtonId()==R.id.rb_mobile_find){
            params.put("countryId",env.mobilePrefixCode);
            params.put("mobile",env.mobile);
        }else if(rg_find_mode.getCheckedRadioButtonId()==R.id.rb_email_find){
            params.put("email",env.email);
        }
        showLoading();
        // The request runs on an io thread and its result is delivered on the main thread, so both
        // consumers below may update views.
        ApiClient.getService().requestPasswordChange(RequestParamsUtil.buildRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        hideLoading();
                        hideLoading();

                        Intent intent = new Intent(ChangePasswordActivity.this, ValidateCodeActivity.class);
                        Bundle bundle = new Bundle();
                        // The option checked when the response arrives picks the bundle contents:
                        // mobile gives validate_type 0 and operation_type 9 with the number and
                        // both prefix values, email gives 1 and 10 with the address.
                        if(rg_find_mode.getCheckedRadioButtonId()==R.id.rb_mobile_find){
                            bundle.putInt("validate_type",0);
                            bundle.putInt("operation_type",9);
                            bundle.putString("mobile",env.mobile);
                            bundle.putString("mobile_prefix",env.mobilePrefix);
                            bundle.putString("mobile_prefix_code",env.mobilePrefixCode);
                        }else if(rg_find_mode.getCheckedRadioButtonId()==R.id.rb_email_find){
                            bundle.putInt("validate_type",1);
                            bundle.putInt("operation_type",10);
                            bundle.putString("email",env.email);
                        }
                        // The password is read from the field when the response arrives, not when
                        // the request was sent.
                        bundle.putString("password",et_password.getText().toString());
                        bundle.putString("status","2");
                        intent.putExtra("user_info",bundle);
                        // Request code 1000 is the one onActivityResult checks for.
                        startActivityForResult(intent,1000);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1000 closes this screen; any other result returns the
        // user here with the entered password still in the field.
        if(requestCode==1000&&resultCode== Activity.RESULT_OK){
            finish();
        }
    }

}
