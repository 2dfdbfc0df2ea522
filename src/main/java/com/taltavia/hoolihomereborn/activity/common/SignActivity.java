/*
 * Collects an email or mobile number plus a password for signing up, checks them locally, posts
 * them to the sign endpoint and, on success, opens ValidateCodeActivity with the entered data
 * bundled under "user_info". The radio group picks the mode and swaps which input row is visible.
 * Together with afterTextChange, it keeps the sign button enabled only while the active account
 * field and the password are both non-empty. The country prefix is picked in
 * ChooseAreaCodeActivity under request code 1001 and comes back through onActivityResult into
 * areaName and areaCode. The screen registers with EventBus in initView, unregisters in onDestroy,
 * and closes itself when a BindEvent arrives.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.check.CheckUtil;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignActivity extends BaseActivity {
    @BindView(R.id.rg_sign_mode)
    RadioGroup rg_sign_mode;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.iv_mobile_delete)
    ImageView iv_mobile_delete;
    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_email_delete)
    ImageView iv_email_delete;
    @BindView(R.id.rl_email)
    RelativeLayout rl_email;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_password_delete)
    ImageView iv_password_delete;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_choose_prefix)
    QMUIRoundButton tv_choose_prefix;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;

    /**
     * Used until the user picks another area: areaName is shown on the prefix button and passed to
     * the next screen, and areaCode is sent as countryId.
     */
    private String areaName = "+86";
    private String areaCode = "317";
    /**
     * Holds the in-flight sign request so onDestroy can dispose it; reassigned on each submit.
     */
    private Disposable signDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be paired with the unregister in onDestroy; this registration is what lets
        // onEventMainThread receive BindEvent.
        EventBus.getDefault().register(this);
        rg_sign_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // After clearCheck the id is -1, findViewById yields null, and nothing changes.
                if (rb != null && rb.isChecked()) {
                    // Same enable rule as afterTextChange, re-run here because switching modes
                    // changes which field counts. For example, with email filled, mobile empty and
                    // a password typed, switching to mobile disables the button.
                    if ((rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_email_sign && !TextUtils.isEmpty(et_email.getText())) || (rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_mobile_sign && !TextUtils.isEmpty(et_mobile.getText()))) {
                        if (!TextUtils.isEmpty(et_password.getText())) {
                            tv_sign.setEnabled(true);
                        } else {
                            tv_sign.setEnabled(false);
                        }
                    } else {
                        tv_sign.setEnabled(false);
                    }
                    // Any checked id other than the mobile button is treated as email mode, and
                    // the button label changes to match.
                    if (checkedId == R.id.rb_mobile_sign) {
                        rl_mobile.setVisibility(View.VISIBLE);
                        rl_email.setVisibility(View.GONE);
                        tv_sign.setText("验证手机");
                    } else {
                        rl_mobile.setVisibility(View.GONE);
                        rl_email.setVisibility(View.VISIBLE);
                        tv_sign.setText("验证邮箱");
                    }
                }
            }
        });
        // Delete icons follow focus: on focus one is shown only if its field has text, and on blur
        // it is hidden. Changes while focused are handled by afterTextChange.
        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_email.getText().toString().length() > 0) {
                        iv_email_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_email_delete.setVisibility(View.GONE);
                }
            }
        });
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_mobile.getText().toString().length() > 0) {
                        iv_mobile_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_mobile_delete.setVisibility(View.GONE);
                }
            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_password.getText().toString().length() > 0) {
                        iv_password_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_password_delete.setVisibility(View.GONE);
                }
            }
        });
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation moves the cursor, so it is put back at the end of
                // the text.
                et_password.setSelection(et_password.getText().length());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Shared by all three inputs through the binding's text watchers; s is the text of whichever
     * field changed.
     */
    @OnTextChanged(value = {R.id.et_password, R.id.et_mobile,R.id.et_email},
              callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence s) {
        // Only the focused field's icon is updated, so setText on an unfocused field leaves that
        // field's icon as it was.
        int visible = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        if (et_password.isFocused()) {
            iv_password_delete.setVisibility(visible);
        }
        if (et_mobile.isFocused()) {
            iv_mobile_delete.setVisibility(visible);
        }
        if (et_email.isFocused()){
            iv_email_delete.setVisibility(visible);
        }
        // The button is enabled only when the field for the selected mode and the password are
        // both non-empty; with no mode checked it stays disabled.
        if ((rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_email_sign && !TextUtils.isEmpty(et_email.getText())) || (rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_mobile_sign && !TextUtils.isEmpty(et_mobile.getText()))) {
            if (!TextUtils.isEmpty(et_password.getText())) {
                tv_sign.setEnabled(true);
            } else {
                tv_sign.setEnabled(false);
            }
        } else {
            tv_sign.setEnabled(false);
        }
    }


    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_password_delete, R.id.iv_mobile_delete,R.id.iv_email_delete, R.id.tv_sign, R.id.tv_choose_prefix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_password_delete:
                et_password.setText("");
                break;
            case R.id.iv_mobile_delete:
                et_mobile.setText("");
                break;
            case R.id.iv_email_delete:
                et_email.setText("");
                break;
            case R.id.tv_sign:
                submit();
                break;
            case R.id.tv_choose_prefix:
                Intent intent = new Intent(this, ChooseAreaCodeActivity.class);
                // Request code 1001 is matched in onActivityResult to read the chosen area.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    /**
     * Checks the active mode's inputs in order, showing a toast and returning at the first
     * failure, then sends the request.
     */
    private void submit() {
        Map<String, String> params = RequestParamsUtil.getParams();
        // status is always "1"; the same value is forwarded to the next screen on success.
        params.put("status", "1");
        if (rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_email_sign) {
            if (!CheckUtil.isNotEmpty((CharSequence) et_email.getText().toString())) {
                showToast("请输入邮箱");
                return;
            }
            if (!CheckUtil.isEmail(et_email.getText().toString())) {
                showToast("请输入正确的邮箱格式");
                return;
            }
            if (!CheckUtil.isNotEmpty((CharSequence) et_password.getText().toString())) {
                showToast("请输入密码");
                return;
            }
            if (!CheckUtil.isPassword(et_password.getText().toString())) {
                showToast("请输入8-16字母和数字组成的密码");
                return;
            }
            params.put("email", et_email.getText().toString());
        } else if (rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_mobile_sign) {
            if (!CheckUtil.isNotEmpty((CharSequence) et_mobile.getText().toString())) {
                showToast("请输入手机号");
                return;
            }
            // Mobile numbers get only a minimum length check of 3 characters, not a format check.
            if (et_mobile.getText().toString().length() < 3) {
                showToast("请输入正确的手机号");
                return;
            }
            if (!CheckUtil.isNotEmpty((CharSequence) et_password.getText().toString())) {
                showToast("请输入密码");
                return;
            }
            if (!CheckUtil.isPassword(et_password.getText().toString())) {
                showToast("请输入8-16字母和数字组成的密码");
                return;
            }
            // countryId is the picked area's code, or "317" if none was picked.
            params.put("countryId", areaCode);
            params.put("mobile", et_mobile.getText().toString());
        }
        // The loading indicator is hidden in both the success and the error consumer.
        showLoading();
        // On success, open the code validation screen with the entered account data
        signDisposable = ApiClient.getService().sign(RequestParamsUtil.toBody(params))
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Consumer<JsonElement>() {
                 @Override
                 public void accept(JsonElement response) throws Exception {
                     hideLoading();
                     Intent intent = new Intent(SignActivity.this, ValidateCodeActivity.class);
                     Bundle bundle = new Bundle();
                     // The mode is read again when the response arrives, so the bundle follows the
                     // radio state at that moment rather than at submit time.
                     if (rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_mobile_sign) {
                         // validate_type and operation_type are both 0 for mobile and both 1 for
                         // email.
                         bundle.putInt("validate_type", 0);
                         bundle.putInt("operation_type", 0);
                         bundle.putString("mobile", et_mobile.getText().toString());
                         bundle.putString("mobile_prefix", areaName);
                         bundle.putString("mobile_prefix_code", areaCode);
                     } else if (rg_sign_mode.getCheckedRadioButtonId() == R.id.rb_email_sign) {
                         bundle.putInt("validate_type", 1);
                         bundle.putInt("operation_type", 1);
                         bundle.putString("email", et_email.getText().toString());
                     }
                     // Password and status are added in either mode.
                     bundle.putString("password", et_password.getText().toString());
                     bundle.putString("status", "1");
                     intent.putExtra("user_info", bundle);
                     startActivity(intent);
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
        // Cancelled results and other request codes are ignored; on success both area fields and
        // the button text are updated together.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            areaName = data.getStringExtra("area_name");
            areaCode = data.getStringExtra("area_code");
            tv_choose_prefix.setText(areaName);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing drops the pending callbacks so they do not run after the activity is
        // destroyed.
        if (signDisposable != null) {
            signDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        finish();
    }
}
