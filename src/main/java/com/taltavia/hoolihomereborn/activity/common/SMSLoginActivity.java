/*
 * Lets the user enter a mobile number, pick a country code and request an SMS code, then opens
 * ValidateCodeActivity with the number once the request succeeds. Views are injected by
 * annotation, and onViewClicked routes all taps. afterTextChange and the focus listener keep the
 * delete icon and the login button in step with the text. Choosing a code goes to
 * ChooseAreaCodeActivity with request code 1001 and comes back through onActivityResult, which
 * replaces mobilePrefix and countryId for later requests. The activity listens on EventBus from
 * initView until onDestroy and closes itself when a BindEvent arrives.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMSLoginActivity extends BaseActivity {
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_choose_prefix)
    QMUIRoundButton tv_choose_prefix;
    @BindView(R.id.iv_mobile_delete)
    ImageView iv_mobile_delete;
    @BindView(R.id.tv_login)
    TextView tv_login;


    /**
     * Defaults used until a code is picked. mobilePrefix is the label shown on the prefix button
     * and forwarded to the next screen; countryId is sent as the countryId parameter and forwarded
     * as mobile_prefix_code.
     */
    private String mobilePrefix = "+86";
    private String countryId = "317";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Matched by the unregister in onDestroy; otherwise the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);

        // When the field gains focus, the delete icon appears only if there is text; when it loses
        // focus, the icon is hidden, so only a focused, non-empty field shows it.
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if(et_mobile.getText().toString().length() > 0) {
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

    @OnClick({R.id.iv_back, R.id.tv_choose_prefix, R.id.iv_mobile_delete, R.id.tv_login, R.id.tv_account_login, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_prefix:
                Intent intent = new Intent(this, ChooseAreaCodeActivity.class);
                // Request code 1001 must match the case in onActivityResult, or the chosen code is
                // ignored.
                startActivityForResult(intent, 1001);
                break;
            case R.id.iv_mobile_delete:
                et_mobile.setText("");
                break;
            case R.id.tv_login:
                // Empty input and anything shorter than three characters is rejected with a toast
                // and no request. For example, "12" stops here and "123" sends the request, the
                // same threshold afterTextChange uses for the login button.
                if (TextUtils.isEmpty(et_mobile.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                if (et_mobile.getText().toString().length() < 3) {
                    showToast("请输入正确的手机号");
                    return;
                }
                requestSmsCode();
                break;
            // Both the back icon and the account login link just close this screen.
            case R.id.tv_account_login:
                finish();
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = R.id.et_mobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence charSequence) {
        // The icon follows the text only while the field has focus, in line with the focus
        // listener, so text set while unfocused leaves it hidden.
        int visibility = TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE;
        if (et_mobile.isFocused()) {
            iv_mobile_delete.setVisibility(visibility);
        }

        // The login button is enabled from three characters on: "12" disables it, "123" enables
        // it.
        if (TextUtils.isEmpty(et_mobile.getText()) || et_mobile.getText().toString().length() <= 2) {
            tv_login.setEnabled(false);
        } else {
            tv_login.setEnabled(true);
        }
    }


    private void requestSmsCode() {
        showLoading();
        // The request carries the base parameters plus countryId, the raw mobile text and status
        // "5", all passed through buildParams before the call.
        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("countryId", countryId);
        params.put("mobile", et_mobile.getText().toString());
        params.put("status", "5");

        showLoading();
        // The network call runs on an io thread while both callbacks run on the main thread, so
        // they may touch views and start activities.
        ApiClient.getInstance().sendSmsCode(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        handleResponse((JsonElement) response);
                    }

                    // The response body is not read. Any success hides the loading state and opens
                    // ValidateCodeActivity, with the number, both prefix values and status packed
                    // into a bundle under "user_info".
                    protected void handleResponse(JsonElement response) throws Exception {
                        hideLoading();
                        Intent intent = new Intent(SMSLoginActivity.this, ValidateCodeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("operation_type", 4);
                        bundle.putInt("validate_type", 0);
                        bundle.putString("mobile_prefix_code", countryId);
                        bundle.putString("mobile_prefix", mobilePrefix);
                        bundle.putString("mobile", et_mobile.getText().toString());
                        bundle.putString("status", "5");
                        intent.putExtra("user_info", bundle);
                        startActivity(intent);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    // On failure the loading state is hidden and the error is shown; the user
                    // stays on this screen and can retry.
                    protected void handleError(Throwable error) throws Exception {
                        hideLoading();
                        showErrorToast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // Only RESULT_OK changes the prefix; a cancelled chooser keeps the previous
                // mobilePrefix and countryId.
                if (resultCode == Activity.RESULT_OK) {
                    mobilePrefix = data.getStringExtra("area_name");
                    countryId = data.getStringExtra("area_code");
                    tv_choose_prefix.setText(mobilePrefix);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event can arrive during or after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
