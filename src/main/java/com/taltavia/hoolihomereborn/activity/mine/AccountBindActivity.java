/*
 * Binds the account to a mobile number or an email, as chosen by the bind_type extra. The bind
 * button is enabled only while the active field has text, and a clear icon shows on the focused,
 * non-empty field. A country prefix can be picked through ChooseAreaCodeActivity. Tapping bind
 * runs attemptBind, which validates the input and posts the request; on success it starts
 * ValidateCodeActivity with the details, and when that returns RESULT_OK this screen closes.
 * Requests are collected in a CompositeDisposable that onDestroy disposes.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.activity.common.ChooseAreaCodeActivity;
import com.taltavia.hoolihomereborn.activity.common.ValidateCodeActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class AccountBindActivity extends BaseActivity {


    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.iv_mobile_delete)
    ImageView iv_mobile_delete;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.iv_email_delete)
    ImageView iv_email_delete;

    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;

    @BindView(R.id.rl_email)
    RelativeLayout rl_email;

    @BindView(R.id.tv_bind)
    TextView tv_bind;

    @BindView(R.id.tv_choose_prefix)
    QMUIRoundButton tv_choose_prefix;

    /**
     * Value 1 selects mobile and 2 selects email; a missing extra defaults to 1.
     */
    public static final String EXTRA_BIND_TYPE = "bind_type";

    /**
     * Read once in initView, then consulted by afterTextChange, attemptBind and the success
     * handler.
     */
    private int bindType;

    @BindView(R.id.tv_bind_mode)
    TextView tv_bind_mode;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Default country id and displayed prefix, replaced together when the picker returns; the id
     * is sent as countryId, and both go to the validation screen.
     */
    private String countryId = "317";
    private String countryPrefix = "+86";

    /**
     * Holds bind requests so onDestroy can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindType = getIntent().getIntExtra(EXTRA_BIND_TYPE, 1);
        if (bindType == 1) {
            rl_mobile.setVisibility(View.VISIBLE);
            rl_email.setVisibility(View.GONE);
            tv_bind_mode.setText("绑定手机号");
            tv_tip.setText("绑定手机后，下次可使用新手机号登录");
        } else {
            rl_mobile.setVisibility(View.GONE);
            rl_email.setVisibility(View.VISIBLE);
            tv_bind_mode.setText("绑定邮箱");
            tv_tip.setText("绑定邮箱后，下次可使用新邮箱登录");
        }
        // The clear icon appears when a field gains focus with text and hides when it loses focus.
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
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Shared by both fields, so the icon update applies only to whichever field is focused, since
     * the passed text may belong to either.
     */
    @OnTextChanged(value = {R.id.et_email, R.id.et_mobile}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence s) {
        int visible = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        if (et_mobile.isFocused()) {
            iv_mobile_delete.setVisibility(visible);
        }
        if (et_email.isFocused()) {
            iv_email_delete.setVisibility(visible);
        }
        // && binds tighter than ||, so this reads (email mode and email non-empty) or (mobile mode
        // and mobile non-empty); text in the hidden field never enables the button.
        if (bindType == 2 && !TextUtils.isEmpty(et_email.getText()) || bindType == 1 && !TextUtils.isEmpty(et_mobile.getText())) {
            tv_bind.setEnabled(true);
        } else {
            tv_bind.setEnabled(false);
        }
    }


    @OnClick({R.id.iv_mobile_delete, R.id.iv_email_delete, R.id.iv_back, R.id.tv_choose_prefix, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mobile_delete:
                et_mobile.setText("");
                break;
            case R.id.tv_bind:
                attemptBind();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_email_delete:
                et_email.setText("");
                break;
            case R.id.tv_choose_prefix:
                // Request code 1001 marks the prefix picker's result in onActivityResult.
                startActivityForResult(new Intent(this, ChooseAreaCodeActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI before this screen's own request codes are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picker returns the display prefix in "area_name" and the id in "area_code".
            countryPrefix = data.getStringExtra("area_name");
            countryId = data.getStringExtra("area_code");
            tv_choose_prefix.setText(countryPrefix);
        }
        // 1000 is the validation screen's request code; success there completes binding, so this
        // screen closes too.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 请求绑定
     */
    private void attemptBind() {
        Map<String, String> requestParams = RequestParamsUtil.createParams();
        // The same "status" value is sent here and repeated in the bundle for the validation
        // screen.
        requestParams.put("status", "3");
        if (bindType == 2) {
            // Email mode checks emptiness first and then format, and each failure shows a toast
            // without sending anything.
            if (!InputValidator.isNotEmpty((CharSequence) et_email.getText().toString())) {
                showToast("请输入邮箱");
                return;
            }
            if (!InputValidator.isEmail(et_email.getText().toString())) {
                showToast("请输入正确的邮箱格式");
                return;
            }
            requestParams.put("email", et_email.getText().toString());
        } else if (bindType == 1) {
            if (!InputValidator.isNotEmpty((CharSequence) et_mobile.getText().toString())) {
                showToast("请输入手机号");
                return;
            }
            // Numbers shorter than 3 characters are rejected, e.g. "12" shows a toast while "123"
            // is sent with the chosen countryId.
            if (et_mobile.getText().toString().length() < 3) {
                showToast("请输入正确的手机号");
                return;
            }
            requestParams.put("countryId", countryId);
            requestParams.put("mobile", et_mobile.getText().toString());
        }
        // The loading indicator is hidden again in both the success and error consumers.
        showLoading();
        disposables.add(ApiClient.getService().bindAccount(RequestParamsUtil.buildBody(requestParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement result) throws Exception {
                        hideLoading();
                        // The response body is ignored, and the next step is built from the
                        // fields: mobile mode passes validate_type 0, operation_type 7, the
                        // number, prefix and country id, while email mode passes 1, 8 and the
                        // address.
                        Intent intent = new Intent(AccountBindActivity.this, ValidateCodeActivity.class);

                        Bundle userInfo = new Bundle();
                        if (bindType == 1) {
                            userInfo.putInt("validate_type", 0);
                            userInfo.putInt("operation_type", 7);
                            userInfo.putString("mobile", et_mobile.getText().toString());
                            userInfo.putString("mobile_prefix", countryPrefix);
                            userInfo.putString("mobile_prefix_code", countryId);
                        } else if (bindType == 2) {
                            userInfo.putInt("validate_type", 1);
                            userInfo.putInt("operation_type", 8);
                            userInfo.putString("email", et_email.getText().toString());
                        }
                        // third_info from this screen's own intent is forwarded along with status,
                        // all inside the "user_info" bundle.
                        userInfo.putSerializable("third_info", getIntent().getSerializableExtra("third_info"));
                        userInfo.putString("status", "3");
                        intent.putExtra("user_info", userInfo);
                        // Code 1000 lets onActivityResult close this screen once validation
                        // succeeds.
                        startActivityForResult(intent, 1000);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any bind request still running, so its callback cannot start the
        // validation screen after destroy.
        disposables.dispose();
        super.onDestroy();
    }
}
