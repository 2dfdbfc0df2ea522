/*
 * Lets a user reset a forgotten password by mobile number or by email. A radio group picks the
 * mode, which shows one input row and relabels the confirm button. Text and focus callbacks show
 * each clear icon only for the focused, non-empty field, and enable the confirm button once the
 * active identifier and the password are both filled. Confirm checks the input and sends the
 * request on an IO thread. On success it opens the code-validation screen with a bundle holding
 * the mode, the identifier and the new password. The area-code picker returns its choice through
 * onActivityResult, and any BindEvent on the event bus closes the screen.
 */
package com.taltavia.hoolihomereborn.activity.mine;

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
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.activity.common.ChooseAreaCodeActivity;
import com.taltavia.hoolihomereborn.activity.common.ValidateCodeActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.rg_find_mode)
    RadioGroup rg_find_mode;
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
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_choose_prefix)
    QMUIRoundButton tv_choose_prefix;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;

    /**
     * 手机号前缀
     **/
    private String mobilePrefix = "+86";
    /**
     * 手机号前缀对应的代码
     **/
    private String areaCode = "317";
    /**
     * Holds the subscription of the most recent reset request so onDestroy can dispose it; each
     * submit replaces the stored reference.
     */
    private Disposable findDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; between the two, the activity receives
        // BindEvent through onEventMainThread.
        EventBus.getDefault().register(this);
        rg_find_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The null check skips callbacks whose id matches no child, such as -1 when the
                // group is cleared, so visibility and text change only for a real selection.
                RadioButton checkedBtn = group.findViewById(checkedId);
                if (checkedBtn != null && checkedBtn.isChecked()) {
                    // 根据是否存在输入的邮箱或者手机号来做相应的判断
                    boolean inputPhoneOrEmail = ((rg_find_mode.getCheckedRadioButtonId() == R.id.rb_email_find) && !TextUtils.isEmpty(et_email.getText())) ||
                            ((rg_find_mode.getCheckedRadioButtonId() == R.id.rb_mobile_find) && !TextUtils.isEmpty(et_mobile.getText()));
                    boolean inputPassword = !TextUtils.isEmpty(et_password.getText());
                    // Uses the same enable rule as afterTextChange, run again here because
                    // switching mode changes which identifier field counts: with email filled,
                    // mobile empty and password filled, the button is enabled in email mode and
                    // disabled after switching to mobile.
                    if (!inputPhoneOrEmail || !inputPassword) {
                        tv_sure.setEnabled(false);
                    } else {
                        tv_sure.setEnabled(true);
                    }
                    // Any checked id other than the mobile button falls to the email branch,
                    // showing the email row and its button label.
                    if (checkedId == R.id.rb_mobile_find) {
                        rl_mobile.setVisibility(View.VISIBLE);
                        rl_email.setVisibility(View.GONE);
                        tv_sure.setText("验证手机");
                    } else {
                        rl_mobile.setVisibility(View.GONE);
                        rl_email.setVisibility(View.VISIBLE);
                        tv_sure.setText("验证邮箱");

                    }
                }
            }
        });
        // The three focus listeners work the same way: on gaining focus the clear icon appears
        // only if the field already has text, and on losing focus it always hides, so the icon
        // follows the focused field.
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
                // Puts the cursor after the last character once the password display has been
                // switched between masked and plain.
                et_password.setSelection(et_password.getText().length());
            }
        });
    }

    /**
     * The view binding calls this for all three fields, passing the text of whichever field
     * changed; the visibility derived from it is applied only to the focused field's clear icon,
     * so tapping a clear icon empties that field and hides its icon.
     */
    @OnTextChanged(value = {R.id.et_password, R.id.et_mobile, R.id.et_email}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence text) {
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        if (et_password.isFocused()) {
            iv_password_delete.setVisibility(visibility);
        }
        if (et_mobile.isFocused()) {
            iv_mobile_delete.setVisibility(visibility);
        }
        if (et_email.isFocused()) {
            iv_email_delete.setVisibility(visibility);
        }
        // The button is enabled only when the field for the checked mode and the password are both
        // non-empty; if no mode is checked, both identifier tests fail and the button stays
        // disabled.
        boolean inputPhoneOrEmail = ((rg_find_mode.getCheckedRadioButtonId() == R.id.rb_email_find) && !TextUtils.isEmpty(et_email.getText())) ||
                ((rg_find_mode.getCheckedRadioButtonId() == R.id.rb_mobile_find) && !TextUtils.isEmpty(et_mobile.getText()));
        boolean inputPassword = !TextUtils.isEmpty(et_password.getText());
        if (!inputPhoneOrEmail || !inputPassword) {
            tv_sure.setEnabled(false);
        } else {
            tv_sure.setEnabled(true);
        }
    }

    /**
     * Clicks reach this method through the binding's debounced listeners; each case handles one
     * bound id.
     */
    @OnClick({R.id.iv_back, R.id.iv_email_delete, R.id.iv_mobile_delete, R.id.iv_password_delete, R.id.tv_choose_prefix,
            R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_email_delete:
                et_email.setText("");
                break;
            case R.id.iv_mobile_delete:
                et_mobile.setText("");
                break;
            case R.id.iv_password_delete:
                et_password.setText("");
                break;
            case R.id.tv_choose_prefix:
                Intent intent = new Intent(this, ChooseAreaCodeActivity.class);
                // Request code 1001 must match the check in onActivityResult, or the chosen prefix
                // is never applied.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_sure:
                submitFind();
                break;
        }
    }

    /**
     * 提交找回密码(重新设置密码)的请求
     */
    private void submitFind() {
        // Checks run in a fixed order and stop at the first failure with a toast, before any
        // request is sent; for example, in email mode with a valid email and an empty password,
        // only the password prompt is shown.
        Map<String, String> params = RequestParamsUtil.createParams();
        // The same status value is put into the bundle handed to the validation screen after
        // success.
        params.put("status", "2");
        if (rg_find_mode.getCheckedRadioButtonId() == R.id.rb_email_find) {
            // 邮箱找回
            if (!InputValidator.isNotEmpty(et_email.getText().toString())) {
                showToast("请输入邮箱");
                return;
            }
            if (!InputValidator.isEmailValid(et_email.getText().toString())) {
                showToast("请输入正确的邮箱格式");
                return;
            }
            if (!InputValidator.isNotEmpty(et_password.getText().toString())) {
                showToast("请输入密码");
                return;
            }
            if (!InputValidator.isPasswordValid(et_password.getText().toString())) {
                showToast("请输入8-16字母和数字组成的密码");
                return;
            }

            params.put("email", et_email.getText().toString());
        } else if (rg_find_mode.getCheckedRadioButtonId() == R.id.rb_mobile_find) {
            // 手机找回
            if (!InputValidator.isNotEmpty(et_mobile.getText().toString())) {
                showToast("请输入手机号");
                return;
            }
            // Mobile input has no format check beyond a minimum of 3 characters: "12" is rejected
            // and "123" passes.
            if (et_mobile.getText().toString().length() < 3) {
                showToast("请输入正确的手机号");
                return;
            }
            if (!InputValidator.isNotEmpty(et_password.getText().toString())) {
                showToast("请输入密码");
                return;
            }
            if (!InputValidator.isPasswordValid(et_password.getText().toString())) {
                showToast("请输入8-16字母和数字组成的密码");
                return;
            }

            // Sends the code picked in the area-code screen, or the default set in the field when
            // nothing was picked.
            params.put("countryId", areaCode);
            params.put("mobile", et_mobile.getText().toString());
        }

        // Loading is hidden again in both the success and the error consumer.
        showLoading();
        // The request runs on an IO thread and its result is delivered on the main thread, so both
        // consumers can update views directly.
        findDisposable = ApiClient.getInstance().findPassword(RequestParamsUtil.buildRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        FindPasswordActivity.this.hideLoading();
                        // 跳转到验证码页面
                        Intent intent = new Intent(FindPasswordActivity.this, ValidateCodeActivity.class);
                        Bundle bundle = new Bundle();
                        // The mode is read again when the response arrives, so the bundle follows
                        // the radio selection at that moment rather than at submit time.
                        if (FindPasswordActivity.this.rg_find_mode.getCheckedRadioButtonId() == R.id.rb_mobile_find) {
                            bundle.putInt("validate_type", 0);
                            bundle.putInt("operation_type", 2);
                            bundle.putString("mobile", FindPasswordActivity.this.et_mobile.getText().toString());
                            bundle.putString("mobile_prefix", FindPasswordActivity.this.mobilePrefix);
                            bundle.putString("mobile_prefix_code", FindPasswordActivity.this.areaCode);
                        } else if (FindPasswordActivity.this.rg_find_mode.getCheckedRadioButtonId() == R.id.rb_email_find) {
                            bundle.putInt("validate_type", 1);
                            bundle.putInt("operation_type", 3);
                            bundle.putString("email", FindPasswordActivity.this.et_email.getText().toString());
                        }
                        bundle.putString("password", FindPasswordActivity.this.et_password.getText().toString());
                        bundle.putString("status", "2");
                        // All values travel as one nested bundle under a single extra, not as
                        // separate intent extras.
                        intent.putExtra("user_info", bundle);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FindPasswordActivity.this.hideLoading();
                        FindPasswordActivity.this.showErrorToast(throwable);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A prefix name and code replace the current values only on a successful return for
        // request 1001; a cancelled pick keeps the previous pair.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            mobilePrefix = data.getStringExtra("area_name");
            areaCode = data.getStringExtra("area_code");
            // The button shows the prefix name; the code is kept only for the request and the
            // bundle.
            tv_choose_prefix.setText(mobilePrefix);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing before super stops event delivery and drops a pending
        // response, so no consumer starts a screen from a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (findDisposable != null) {
            findDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 在MainThread中处理绑定事件
     *
     * @param event {@link BindEvent} 绑定事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        // Every BindEvent closes the screen, whatever it contains.
        finish();
    }
}
