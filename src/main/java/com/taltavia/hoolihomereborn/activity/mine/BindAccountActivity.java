/*
 * Lets the user bind or replace a phone number or email on their account, with the mode taken from
 * an integer intent extra read in initView. initView shows the matching input rows, title, tip and
 * button text. viewClick sends the area-code row to a chooser, whose result updates countryCode in
 * onActivityResult; it also requests a verification code and hands the submit button to
 * bindBtnClick. bindBtnClick validates the inputs, posts the bind or change request, and on
 * success updates env and finishes with RESULT_OK. While the email box has focus, each edit
 * without an "@" rebuilds a lazily created popup list of address suggestions.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.helper.CountDownHelper;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.activity.common.ChooseAreaCodeActivity;
import com.taltavia.hoolihomereborn.adapter.StringAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.et_bind_phone_number)
    EditText et_bind_phone_number;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_phone_number)
    LinearLayout ll_phone_number;
    @BindView(R.id.tv_bind_area_code)
    TextView tv_bind_area_code;
    @BindView(R.id.et_bind_sms_code)
    EditText et_bind_sms_code;
    @BindView(R.id.tv_bind_get_sms_code)
    TextView tv_bind_get_sms_code;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_bind_show_password)
    CheckBox cb_bind_show_password;
    @BindView(R.id.et_email)
    EditText et_email;

    /**
     * Intent extra key that callers set to choose the mode; initView falls back to 1 (bind phone)
     * when the extra is absent.
     */
    public static final String OPERATION_TYPE_KEY = "operation_type";
    /**
     * Sent as countryId in phone requests; it starts at this default and is replaced only by a
     * successful area-code chooser result.
     */
    private String countryCode = "317";
    /**
     * Drives the countdown shown on the get-code text; it starts only after a code request
     * succeeds and is cancelled on failure and in onDestroy.
     */
    private CountDownHelper smsCountdown = new CountDownHelper();

    /**
     * The popup, its adapter and the suffix list are created together on the first call to
     * showEmailSuggestions and reused afterwards; all three are null until then.
     */
    private PopupWindow popupWindow;
    private StringAdapter emailSuggestAdapter;
    private String[] emailSuffixes;

    /**
     * Set once in initView and read by every branch in viewClick and bindBtnClick; values outside
     * 1 to 4 leave the layout as inflated and make the submit button send nothing.
     */
    private int operationType;//操作类型：1:绑定手机，2:更换手机号，3:绑定邮箱，4:更换邮箱
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        operationType = getIntent().getIntExtra(OPERATION_TYPE_KEY,1);
        // Toggling the checkbox switches the password between plain and masked display; the
        // selection is then moved to the end so the cursor stays after the last character.
        cb_bind_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_password.setSelection(et_password.getText().length());
            }
        });
        // 键盘弹出时隐藏提示，并让邮箱联想浮层重新对齐输入框
        QMUIKeyboardHelper.setVisibilityEventListener(this, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean isOpen, int keyboardHeight) {
                // The tip is hidden only while the email box has focus and the keyboard is open;
                // any other change shows it again.
                if (et_email.isFocused() && isOpen) {
                    tv_tip.setVisibility(View.GONE);
                } else {
                    tv_tip.setVisibility(View.VISIBLE);
                }

                if (popupWindow != null && popupWindow.isShowing()) {
                    // The popup realignment is posted rather than done at once, so it runs after
                    // the current callback returns; it is skipped if focus has left the email box
                    // in the meantime.
                    tv_tip.post(new Runnable() {
                        @Override
                        public void run() {
                            if (et_email.isFocused()) {
                                popupWindow.update(et_email, popupWindow.getWidth(), popupWindow.getHeight());
                            }
                        }
                    });
                }

                return false;
            }
        });

        // Each mode shows only its own rows: phone modes show the number row, email modes show the
        // email box, and the change modes (2 and 4) also show the old-password row.
        if (operationType == 1) {
            TitleBarUtils.setTitle(this,"绑定手机");
            ll_phone_number.setVisibility(View.VISIBLE);
            tv_tip.setText("绑定手机号，让你的账号更安全");

            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so the
            // bounds are set to the intrinsic size first; otherwise the icon would not appear.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_change_password_phone);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_tip.setCompoundDrawablesRelative(drawable, null, null, null);
            btn_bind.setText("立即绑定");
        } else if (operationType == 2) {
            ll_password.setVisibility(View.VISIBLE);
            ll_phone_number.setVisibility(View.VISIBLE);
            TitleBarUtils.setTitle(this,"更换手机号");
            tv_tip.setText("更改成功后，原密码不变");

            Drawable drawable = getResources().getDrawable(R.drawable.ic_change_password_phone);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_tip.setCompoundDrawablesRelative(drawable, null, null, null);
            btn_bind.setText("完成");
        } else if (operationType == 3) {
            et_email.setVisibility(View.VISIBLE);
            TitleBarUtils.setTitle(this,"绑定邮箱");
            tv_tip.setText("绑定邮箱，让你的账号更安全");

            Drawable drawable = getResources().getDrawable(R.drawable.ic_change_password_email);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_tip.setCompoundDrawablesRelative(drawable, null, null, null);
            btn_bind.setText("立即绑定");
        } else if (operationType == 4) {
            ll_password.setVisibility(View.VISIBLE);
            et_email.setVisibility(View.VISIBLE);
            TitleBarUtils.setTitle(this,"更换邮箱");
            tv_tip.setText("更改成功后，原密码不变");

            Drawable drawable = getResources().getDrawable(R.drawable.ic_change_password_email);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_tip.setCompoundDrawablesRelative(drawable, null, null, null);
            btn_bind.setText("完成");
        }
    }

    @OnClick({R.id.tv_bind_area_code, R.id.tv_bind_get_sms_code, R.id.btn_bind})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                bindBtnClick(view);
                break;
            case R.id.tv_bind_area_code:
                Intent intent = new Intent(BindAccountActivity.this, ChooseAreaCodeActivity.class);
                // Request code 1001 is matched in onActivityResult to pick up the chosen area.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_bind_get_sms_code:
                // Checks run in order and stop at the first failure: phone modes need a non-empty
                // number, and email modes need a non-empty address in a valid format. The phone
                // number's format is not checked.
                if ((operationType == 1 || operationType == 2) &&
                        TextUtils.isEmpty(et_bind_phone_number.getText())) {
                    showToast("请输入手机号");
                } else if ((operationType == 3 || operationType == 4) &&
                        TextUtils.isEmpty(et_email.getText())) {
                    showToast("请输入邮箱");
                } else if ((operationType == 3 || operationType == 4) &&
                        !InputValidator.isEmail(et_email.getText().toString())) {
                    showToast("请输入正确的邮箱格式");
                } else {

                    // 验证码类型：绑定为 3，更换为 6
                    String status;
                    if (operationType == 1 || operationType == 3) {
                        status = "3";
                    } else {
                        status = "6";
                    }

                    Map<String, String> params = RequestParamsUtil.createParams();
                    // Email modes send email and status; the other modes send countryId, mobile
                    // and status.
                    if (operationType == 3 || operationType == 4) {
                        params.put("email", et_email.getText().toString());
                        params.put("status", status);
                    } else {
                        params.put("countryId", countryCode);
                        params.put("mobile", et_bind_phone_number.getText().toString());
                        params.put("status", status);
                    }

                    // The request runs on the io scheduler and results arrive on the main thread.
                    // On success the countdown is bound to the get-code text and started; a
                    // failure cancels any running countdown and shows the error.
                    ApiClient.getService().sendVerifyCode(RequestParamsUtil.buildRequest(params))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<JsonElement>() {
                                @Override
                                public void accept(JsonElement jsonElement) throws Exception {
                                    smsCountdown.bindView(tv_bind_get_sms_code);
                                    smsCountdown.start();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    smsCountdown.cancel();
                                    showErrorToast(e);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Validates the inputs, then submits. Checks stop at the first failure: the code first, then
     * the number or email depending on the mode, then the old password for modes 2 and 4. The
     * email format is checked only when a code is requested, not here.
     */
    private void bindBtnClick(View view) {
        if (TextUtils.isEmpty(et_bind_sms_code.getText())) {
            showToast("请输入验证码");
        } else if ((operationType == 1 || operationType == 2) &&
                TextUtils.isEmpty(et_bind_phone_number.getText())) {
            showToast("请输入手机号");
        } else if ((operationType == 3 || operationType == 4) &&
                TextUtils.isEmpty(et_email.getText())) {
            showToast("请输入邮箱");
        } else if ((operationType == 2 || operationType == 4) &&
                TextUtils.isEmpty(et_password.getText())) {
            showToast("请输入旧密码");
        } else if (operationType == 1) {

            // Bind phone: sends countryId, mobile and code to bindAccount; the response body is
            // ignored.
            Map<String, String> params = RequestParamsUtil.createParams();
            params.put("countryId", countryCode);
            params.put("mobile", et_bind_phone_number.getText().toString());
            params.put("code", et_bind_sms_code.getText().toString());

            ApiClient.getService().bindAccount(RequestParamsUtil.buildRequest(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonElement>() {
                        @Override
                        public void accept(JsonElement jsonElement) throws Exception {
                            // mobilePrefix takes the displayed area text that came from the
                            // chooser's area_name, while mobilePrefixCode takes countryCode; the
                            // three field names are then passed to env.updateEntries.
                            env.mobile = et_bind_phone_number.getText().toString();
                            env.mobilePrefix = tv_bind_area_code.getText().toString();
                            env.mobilePrefixCode = countryCode;
                            env.updateEntries(new String[]{"mobile", "mobilePrefix", "mobilePrefixCode"});
                            // RESULT_OK tells the caller that the account changed, just before the
                            // screen closes.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            showErrorToast(e);
                        }
                    });
        } else if (operationType == 2) {

            // Change phone: sends the same fields as binding plus the old password as pwd, to
            // changeAccount, which emits a String rather than JSON.
            Map<String, String> params = RequestParamsUtil.createParams();
            params.put("countryId", countryCode);
            params.put("mobile", et_bind_phone_number.getText().toString());
            params.put("code", et_bind_sms_code.getText().toString());
            params.put("pwd", et_password.getText().toString());

            ApiClient.getService().changeAccount(RequestParamsUtil.buildRequest(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String data) throws Exception {
                            env.mobile = et_bind_phone_number.getText().toString();
                            env.mobilePrefix = tv_bind_area_code.getText().toString();
                            env.mobilePrefixCode = countryCode;
                            env.updateEntries(new String[]{"mobile", "mobilePrefix", "mobilePrefixCode"});
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            showErrorToast(e);
                        }
                    });
        } else if (operationType == 3) {

            // Bind email: sends only email and code; the verification code field is shared by the
            // phone and email modes.
            Map<String, String> params = RequestParamsUtil.createParams();
            params.put("email", et_email.getText().toString());
            params.put("code", et_bind_sms_code.getText().toString());

            ApiClient.getService().bindAccount(RequestParamsUtil.buildRequest(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonElement>() {
                        @Override
                        public void accept(JsonElement jsonElement) throws Exception {
                            env.email = et_email.getText().toString();
                            env.updateEntry("email");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            showErrorToast(e);
                        }
                    });
        } else if (operationType == 4) {

            // Change email: adds pwd and uses changeAccount; on success only the email entry of
            // env is updated.
            Map<String, String> params = RequestParamsUtil.createParams();
            params.put("email", et_email.getText().toString());
            params.put("code", et_bind_sms_code.getText().toString());
            params.put("pwd", et_password.getText().toString());

            ApiClient.getService().changeAccount(RequestParamsUtil.buildRequest(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String data) throws Exception {
                            env.email = et_email.getText().toString();
                            env.updateEntry("email");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            showErrorToast(e);
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled and a showing popup is dismissed so neither outlives the
        // activity; a PopupWindow still showing at destruction leaks its window.
        super.onDestroy();
        smsCountdown.cancel();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnTextChanged(value = R.id.et_email, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void reallyTextChange(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence) || charSequence.toString().contains("@")) {
            // 输入为空或已含 @ 时关闭联想浮层
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return;
        }
        // Text changes made while the box has no focus do not open the popup; findViewById returns
        // the same view as et_email.
        if (findViewById(R.id.et_email).isFocused()) {
            showEmailSuggestions((EditText) findViewById(R.id.et_email), charSequence.toString());
        }
    }

    /**
     * Builds the popup on first use, then refreshes its rows from text on each call.
     */
    private void showEmailSuggestions(final EditText editText, String text) {
        if (popupWindow == null) {
            RecyclerView recyclerView = new RecyclerView(this);
            ViewGroup.MarginLayoutParams recyclerViewLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup width below subtracts the same two 34dp margins from the screen width.
            recyclerViewLayoutParams.leftMargin = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 34);
            recyclerViewLayoutParams.rightMargin = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 34);
            recyclerView.setLayoutParams(recyclerViewLayoutParams);
            recyclerView.setBackgroundColor(Color.WHITE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            emailSuggestAdapter = new StringAdapter();
            recyclerView.setAdapter(emailSuggestAdapter);

            popupWindow = new PopupWindow(com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) - 2 * com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 34), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is not focusable, so the email box keeps focus and keyboard input while
            // the list is open; touches outside do not dismiss it.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setContentView(recyclerView);

            emailSuffixes = new String[]{
                    "@qq.com",
                    "@gmail.com",
                    "@163.com",
                    "@yahoo.com",
                    "@hotmail.com"
            };
        }

        // The listener is replaced on each call so it captures the current editText. The focus
        // check stops a suggestion from being written into a box that has lost focus, and the
        // popup closes either way.
        emailSuggestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editText.isFocused()) {
                    editText.setText(emailSuggestAdapter.getData().get(position));
                    editText.setSelection(emailSuggestAdapter.getData().get(position).length());
                }
                popupWindow.dismiss();
            }
        });

        // One suggestion per suffix in fixed order, so the list always has five entries, each
        // starting with the typed text.
        List<String> emailSuggestions = new ArrayList<>();
        for (String emailSuffix : emailSuffixes) {
            emailSuggestions.add(text + emailSuffix);
        }
        emailSuggestAdapter.setNewData(emailSuggestions);

        // showAsDropDown is called only when the popup is hidden; when it is already showing,
        // setNewData alone refreshes the rows in place.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(editText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1001 with RESULT_OK are used. countryCode feeds later requests,
        // and the area name is what the user sees and what becomes env.mobilePrefix on success.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            countryCode = data.getStringExtra("area_code");
            tv_bind_area_code.setText(data.getStringExtra("area_name"));
        }
    }
}
