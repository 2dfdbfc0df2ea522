/*
 * Collects an email address or a mobile number to bind to a third-party login, then asks the
 * server for a validation code and hands over to ValidateCodeActivity. The radio group picks the
 * mode, swaps which input row is shown and renames the bind button. The button is enabled only
 * while the field of the selected mode has text, a rule kept in both the radio listener and the
 * text-change callback. The area prefix comes back from ChooseAreaCodeActivity through
 * onActivityResult. The activity registers on the default EventBus in initView, unregisters in
 * onDestroy, and closes when a BindEvent is posted.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdBindActivity extends BaseActivity {

    @BindView(R.id.rg_bind_mode)
    RadioGroup rg_bind_mode;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.iv_email_delete)
    ImageView iv_email_delete;
    @BindView(R.id.iv_mobile_delete)
    ImageView iv_mobile_delete;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.rl_email)
    RelativeLayout rl_email;
    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;
    @BindView(R.id.tv_choose_prefix)
    QMUIRoundButton tv_choose_prefix;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    /**
     * Defaults sent as countryId and passed on as the prefix until the user picks another area;
     * both are replaced together from the area picker result.
     */
    private String areaCode = "317";

    private String areaName = "+86";

    /**
     * Holds the bind request subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so the BindEvent handler stays active for
        // the whole life of this screen.
        EventBus.getDefault().register(this);

        rg_bind_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The lookup returns null when checkedId is -1, as after clearCheck, so that
                // change is ignored.
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton != null && radioButton.isChecked()) {
                    // && binds tighter than ||, so this reads (email mode and email filled) or
                    // (mobile mode and mobile filled); e.g. mobile mode with only the email filled
                    // leaves the button disabled.
                    if (rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_email_bind && !TextUtils.isEmpty(et_email.getText()) || rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_mobile_bind && !TextUtils.isEmpty(et_mobile.getText())) {
                        tv_bind.setEnabled(true);
                    } else {
                        tv_bind.setEnabled(false);
                    }
                    //判断选中的radio
                    if (checkedId == R.id.rb_mobile_bind) {
                        rl_mobile.setVisibility(View.VISIBLE);
                        rl_email.setVisibility(View.GONE);
                        tv_bind.setText("绑定手机");
                    } else {
                        rl_mobile.setVisibility(View.GONE);
                        rl_email.setVisibility(View.VISIBLE);
                        tv_bind.setText("绑定邮箱");
                    }
                }
            }
        });

        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The delete icon appears only on the focused field and only when it has text;
                // losing focus always hides it.
                if (hasFocus) {
                    if (ThirdBindActivity.this.et_email.getText().toString().length() > 0) {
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
                    if (ThirdBindActivity.this.et_mobile.getText().toString().length() > 0) {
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

        // Both spans cover the last nine characters, indices 7 to 16 of this 16-character text,
        // which is the agreement title after the lead-in phrase.
        SpannableStringBuilder style = new SpannableStringBuilder("注册即表示同意Domus服务协议");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB355")), style.length() - 9, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tv_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
       style.setSpan(new AgreementSpan(), style.length() - 9, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_user_agreement.setText(style);
    }

    /**
     * 协议点击事件
     */
    class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Opens WebActivity with the service agreement address from env under the "URL" extra.
            Intent intent = new Intent(ThirdBindActivity.this, WebActivity.class);
            intent.putExtra("URL", env.serviceAgreement);
            startActivity(intent);
        }

        /**
         * Left empty so ClickableSpan does not apply its default link colour and underline,
         * keeping the colour from the ForegroundColorSpan set in initData.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Shared by both fields, and the changed field is not passed in, so focus decides which delete
     * icon to update; e.g. tapping the email delete icon clears the focused email field, and this
     * hides its icon.
     */
    @OnTextChanged(value = {R.id.et_mobile, R.id.et_email}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence s) {
        int visibility = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        if (et_mobile.isFocused()) {
            iv_mobile_delete.setVisibility(visibility);
        }
        if (et_email.isFocused()) {
            iv_email_delete.setVisibility(visibility);
        }

        // Same button rule as in the radio listener; both places must change together.
        if (rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_email_bind && !TextUtils.isEmpty(et_email.getText()) || rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_mobile_bind && !TextUtils.isEmpty(et_mobile.getText())) {
            tv_bind.setEnabled(true);
        } else {
            tv_bind.setEnabled(false);
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_email_delete, R.id.tv_bind, R.id.tv_choose_prefix, R.id.iv_mobile_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //清空邮箱
            case R.id.iv_email_delete:
                et_email.setText("");
                break;
            //清空手机号码
            case R.id.iv_mobile_delete:
                et_mobile.setText("");
                break;
            //绑定
            case R.id.tv_bind:
                submitBind();
                break;
            //选择电话前缀
            case R.id.tv_choose_prefix:
                Intent areaIntent = new Intent(ThirdBindActivity.this, ChooseAreaCodeActivity.class);
                // 1001 must match the code checked in onActivityResult.
                startActivityForResult(areaIntent, 1001);
                break;
        }
    }

    /**
     * 提交绑定信息
     */
    private void submitBind() {
        Map<String, String> requestMap = RequestParamsUtil.createParams();

        // Status "4" goes with every bind request and is repeated in the bundle passed to the
        // validation screen.
        requestMap.put("status", "4");
        //邮箱
        if (rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_email_bind) {
            //不能为空
            if (!InputValidator.isNotEmpty((CharSequence) et_email.getText().toString())) {
                showToast("请输入邮箱");
                return;
            }
            //格式不正确
            if (!InputValidator.isEmail(et_email.getText().toString())) {
                showToast("请输入正确的邮箱格式");
                return;
            }
            requestMap.put("email", et_email.getText().toString());
        } else if (rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_mobile_bind) {
            //不能为空
            if (!InputValidator.isNotEmpty((CharSequence) et_mobile.getText().toString())) {
                showToast("请输入手机号");
                return;
            }
            //不少于3位数
            if (et_mobile.getText().toString().length() < 3) {
                showToast("请输入正确的手机号");
                return;
            }
            requestMap.put("countryId", areaCode);
            requestMap.put("mobile", et_mobile.getText().toString());
        }

        // Also reached with neither radio checked; then no field check runs and the request
        // carries only the base params and the status.
        showLoading();

        disposables.add(ApiClient.getService().sendValidateCode(RequestParamsUtil.buildBodyParams(requestMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        hideLoading();

                        // The bundle is built from the radio and field values current when the
                        // response arrives; validate_type and operation_type are 0 and 5 for
                        // mobile, 1 and 6 for email, and the third_info extra this activity
                        // received is passed along as it is.
                        Intent intent = new Intent(ThirdBindActivity.this, ValidateCodeActivity.class);
                        Bundle args = new Bundle();
                        if (rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_mobile_bind) {
                            args.putInt("validate_type", 0);
                            args.putInt("operation_type", 5);
                            args.putString("mobile", et_mobile.getText().toString());
                            args.putString("mobile_prefix", areaName);
                            args.putString("mobile_prefix_code", areaCode);
                        } else if (rg_bind_mode.getCheckedRadioButtonId() == R.id.rb_email_bind) {
                            args.putInt("validate_type", 1);
                            args.putInt("operation_type", 6);
                            args.putString("email", et_email.getText().toString());
                        }
                        args.putSerializable("third_info", getIntent().getSerializableExtra("third_info"));
                        args.putString("status", "4");
                        // All values travel as one Bundle under "user_info" rather than as
                        // separate extras.
                        intent.putExtra("user_info", args);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Unlike the failure paths in the map screen, this one also shows the
                        // error to the user.
                        showErrorToast(throwable);
                    }
                }));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picker result must carry both extras; they replace the defaults, and the prefix
            // button shows the new name.
            areaName = data.getStringExtra("area_name");
            areaCode = data.getStringExtra("area_code");
            tv_choose_prefix.setText(areaName);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing before super means no event or response is handled once
        // teardown starts.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent bindEvent) {
        // Any BindEvent posted on the default bus closes this screen, delivered on the main thread
        // so finish runs there.
        finish();
    }
}
