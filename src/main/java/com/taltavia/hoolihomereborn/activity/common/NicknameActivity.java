/*
 * Final sign-up step: the user picks a nickname, and the account is registered with the contact
 * details and password passed in through the user_info bundle. The sign button is enabled only
 * while the nickname passes InputValidator, and the delete icon shows only while the field has
 * focus and text. A successful register stores the user in env, hands off to LoginHelper and posts
 * BindEvent. This activity also subscribes to BindEvent, so that post closes it. The agreement
 * line links to the service agreement URL that MainActivity fetched into env.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.model.LoginResult;
import com.taltavia.hoolihomereborn.util.LoginHelper;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NicknameActivity extends BaseActivity {

    @BindView(R.id.iv_nickname_delete)
    ImageView iv_nickname_delete;

    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    @Override
    public void initView(Bundle savedInstanceState) {
        et_nickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Regaining focus brings the delete icon back only when there is text to
                    // clear; losing focus always hides it.
                    if (et_nickname.getText().toString().length() > 0)
                        iv_nickname_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_nickname_delete.setVisibility(View.GONE);
                }
            }
        });
        // Registered here and unregistered in onDestroy; this is needed so the BindEvent posted on
        // success finishes this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SpannableStringBuilder builder = new SpannableStringBuilder("注册即表示同意Hooli服务协议");
        // The text is 16 characters long, so the span runs from 16 - 9 = 7 to 16, covering the
        // trailing agreement name.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB355")),
                builder.length() - 9,
                builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 链接
        tv_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The same range is made clickable; the LinkMovementMethod set above is what lets the
        // TextView deliver taps to the span.
        builder.setSpan(new AgreementSpan(), builder.length() - 9, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_user_agreement.setText(builder);
    }

    @OnClick({R.id.iv_nickname_delete, R.id.iv_back, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nickname_delete:
                et_nickname.setText("");
                break;
            case R.id.tv_sign:
                // Re-checked on tap even though the button is only enabled for valid input.
                if (!InputValidator.isValidNickname(et_nickname.getText().toString())) {
                    showToast("昵称由2-20位字母、数字、汉字组成");
                    return;
                }

                // 验证通过进行注册，设置密码
                Map<String, String> params = RequestParamsUtil.newParams();

                Bundle user_info = getIntent().getBundleExtra("user_info");

                // validate_type 0 sends the mobile number with its country code; any other value
                // sends the email instead.
                if (user_info.getInt("validate_type") == 0) {
                    params.put("mobile", user_info.getString("mobile"));
                    params.put("countryId", user_info.getString("mobile_prefix_code"));
                } else {
                    params.put("email", user_info.getString("email"));
                }

                params.put("password", user_info.getString("password"));
                params.put("userName", et_nickname.getText().toString());
                params.put("registerSource", "android");
                params.put("oneSource", "app");
                params.put("twoSource", "android");

                register(params);
                break;
        }
    }

    public void register(Map<String, String> params) {
        // The loading indicator is hidden on both the success and the error path.
        showLoading();
        ApiClient.getInstance().register(RequestParamsUtil.buildRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        onLoginSuccess(loginResult);

                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);

                        hideLoading();
                    }
                });
    }

    private void onLoginSuccess(LoginResult result) {
        env.keepUserInfo(result);
        LoginHelper.handleLogin(this, result);
        // Every BindEvent subscriber is notified, including this activity, which finishes in
        // response.
        EventBus.getDefault().post(new BindEvent());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        finish();
    }

    class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(NicknameActivity.this, WebActivity.class);
            intent.putExtra("URL", env.serviceAgreement);
            startActivity(intent);
        }

        /**
         * Left empty so the default link styling is not applied; the ForegroundColorSpan set in
         * initData provides the colour, with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    @OnTextChanged(value = R.id.et_nickname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence text) {
        // Same visibility rule as the focus listener: shown for non-empty text, but only applied
        // while the field is focused.
        int tag = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;

        if (et_nickname.isFocused()) {
            iv_nickname_delete.setVisibility(tag);
        }

        // Empty text keeps the button disabled without calling the validator.
        if (!TextUtils.isEmpty(et_nickname.getText()) && InputValidator.isValidNickname(et_nickname.getText().toString())) {
            tv_sign.setEnabled(true);
        } else {
            tv_sign.setEnabled(false);
        }
    }
}
