/*
 * Checkout screen that loads the payment methods for an order, lets the user pick one and starts
 * the matching payment flow. initView reads the price, order id and coupon id from the launching
 * intent and registers with EventBus. initData prepares the WeChat API and calls loadPayMode,
 * which fills the online list and the optional offline row. The pay button works only once the
 * agreement box is ticked; it then creates a server order, keeps its flowId and paymentMode, and
 * opens a web page, Alipay or WeChat. Alipay results come back through the handler as a
 * PaySuccessEvent, whose subscriber reports the status to the server and opens the cost detail on
 * success.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.widget.statelayout.StateLayout;
import com.landaren.hooliutil.widget.statelayout.StateLinearLayout;
import com.taltavia.hoolihomereborn.activity.common.WebActivity;
import com.taltavia.hoolihomereborn.adapter.OnlinePayAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.PaySuccessEvent;
import com.taltavia.hoolihomereborn.model.OnlinePayResult;
import com.taltavia.hoolihomereborn.model.PayMode;
import com.taltavia.hoolihomereborn.model.PayResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SelectPayModeActivity extends BaseActivity {

    /**
     * Message code for the raw Alipay result string that startAlipay's worker thread posts to the
     * handler.
     */
    private static final int PAY_RESULT_WHAT = 1;

    @BindView(R.id.tv_money_symbol)
    TextView tv_money_symbol;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.recycler_online)
    RecyclerView recycler_online;
    @BindView(R.id.cb_bind_show_password)
    CheckBox cb_bind_show_password;
    @BindView(R.id.btn_sure_pay)
    QMUIRoundButton btn_sure_pay;
    @BindView(R.id.iv_underline)
    ImageView iv_underline;
    @BindView(R.id.tv_underline)
    TextView tv_underline;
    @BindView(R.id.tv_underline_tip)
    TextView tv_underline_tip;
    @BindView(R.id.ll_underline)
    LinearLayout ll_underline;
    @BindView(R.id.ll_state)
    StateLinearLayout ll_state;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    private OnlinePayAdapter payAdapter;
    /**
     * Sent to the server as payAmount when loading methods and as price when creating an order;
     * getStringExtra gives null if the launching intent lacks the extra.
     */
    private String payPrice;
    private String payId;
    private String couponsId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    String payInfo = (String) msg.obj;
                    startAlipay(payInfo);
                    break;
                }
                case PAY_RESULT_WHAT: {
                    // PayResult parses the raw string returned by PayTask; the status is compared
                    // as a string, not a number.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toast.makeText(getApplicationContext(),
                                "支付成功", Toast.LENGTH_SHORT)
                                .show();

                        // Break here so a success never also reaches the false event below.
                        EventBus.getDefault().post(new PaySuccessEvent(true));
                        break;
                    }
                    if (TextUtils.equals(resultInfo, "8000")) {
                        Toast.makeText(getApplicationContext(),
                                "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();

                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        Toast.makeText(getApplicationContext(),
                                "取消支付", Toast.LENGTH_SHORT)
                                .show();

                    } else if (TextUtils.equals(resultInfo, "6002")) {
                        Toast.makeText(getApplicationContext(),
                                "网络连接出错", Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "支付失败", Toast.LENGTH_SHORT)
                                .show();

                    }
                    // Every status other than "9000", including "8000", ends here with a false
                    // event, which the subscriber reports to the server as status "1".
                    EventBus.getDefault().post(new PaySuccessEvent(false));
                    break;
                }
                default:
                    break;
            }
        }
    };
    private String flowId;
    private String paymentMode;

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "收银台");
        payPrice = getIntent().getStringExtra("pay_price");
        payId = getIntent().getStringExtra("pay_id");
        couponsId = getIntent().getStringExtra("coupons_id");

        // Needed for onEventMainThread to receive PaySuccessEvent; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        payAdapter = new OnlinePayAdapter();
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows whose disabled flag is 1 cannot be chosen; tapping them leaves the current
                // selection unchanged.
                if (payAdapter.getData().get(position).getDisabled() == 1) {
                    return;
                }

                payAdapter.setSelectedPosition(position);
                // A full refresh is used so the previously selected row is redrawn as unselected
                // as well as the new one.
                payAdapter.notifyDataSetChanged();

            }
        });
        recycler_online.setLayoutManager(new LinearLayoutManager(this));
        recycler_online.setAdapter(payAdapter);

        tv_money_symbol.setText(getIntent().getStringExtra("money_symbol"));
        tv_money.setText(getIntent().getStringExtra("pay_price"));

        // After a failed load the state layout shows an error view; its reload action simply
        // repeats loadPayMode.
        ll_state.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                loadPayMode();
            }
        });

        SpannableStringBuilder builder = new SpannableStringBuilder("我已经阅读并同意《Zenta用户支付协议》");

        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#FFFFB355"));
        // The text has 21 characters, so length minus 13 is index 8 and the colour covers indexes
        // 8 to 21, exactly the bracketed agreement title.
        builder.setSpan(blackSpan, builder.length() - 13, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan set
        // just below.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new AgreementSpan(), builder.length() - 13, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(builder);

    }

    /**
     * Makes the bracketed title tappable; it opens the agreement URL held in env inside
     * WebActivity.
     */
    class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(SelectPayModeActivity.this, WebActivity.class);
            intent.putExtra("URL", env.paymentAgreement);
            startActivity(intent);
        }

        /**
         * Left empty so the default link colour and underline are not applied, keeping the orange
         * from the foreground span.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // wxApi must be assigned here before startWxPay can send a request; the same app id is
        // then registered with the API.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        loadPayMode();

    }

    /**
     * Requests the available methods for payId and payPrice, shows the online list and preselects
     * the default; failures go to the state layout's error view.
     */
    private void loadPayMode() {

        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("payAmount", payPrice);
        params.put("id", payId);
        ApiClient.getApi().getPayMode(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayMode>() {
                    @Override
                    public void accept(PayMode result) throws Exception {

                        ll_state.showContent();

                        payAdapter.setNewData(result.getOnline());

                        for (int i = 0; i < result.getOnline().size(); i++) {

                            // A row is preselected only if its id equals the server's default id
                            // and its disabled flag is 2; e.g. with default 4 and rows with ids 2,
                            // 4, 5, index 1 is selected when its flag is 2, otherwise nothing is.
                            if (result.getOnline().get(i).getId() == result.getDefalutId()
                                    && result.getOnline().get(i).getDisabled() == 2) {

                                payAdapter.setSelectedPosition(i);
                                break;

                            }

                        }

                        // Only the first offline entry is shown; when the list is null or empty
                        // the row keeps its layout visibility.
                        if (result.getOffline() != null && result.getOffline().size() > 0) {
                            ll_underline.setVisibility(View.VISIBLE);
                            tv_underline.setText(result.getOffline().get(0).getPayText());
                            // The tip view is made visible only for a non-empty tip.
                            if (!TextUtils.isEmpty(result.getOffline().get(0).getTips())) {
                                tv_underline_tip.setVisibility(View.VISIBLE);
                                tv_underline_tip.setText(result.getOffline().get(0).getTips());
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        showErrorState(throwable, ll_state);

                    }
                });

    }

    /**
     * PayTask.pay blocks until the user finishes in Alipay, so it runs on a new thread and hands
     * its result string to the main-thread handler.
     */
    private void startAlipay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPayModeActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                // Delivers the result under PAY_RESULT_WHAT so handleMessage turns it into a toast
                // and a PaySuccessEvent.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 用服务端返回的参数调起微信支付
    public void startWxPay(String params) {

        Toast.makeText(getApplicationContext(), "获取订单中...", Toast.LENGTH_SHORT).show();

        // JSON parsing and sending the request run on a worker thread; nothing is reported back to
        // this screen from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("get server pay params:", params);
                    JSONObject json = new JSONObject(params);
                    // A retcode key marks an error reply; its retmsg is only logged and no payment
                    // request is sent.
                    if (json.has("retcode")) {

                        Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));

                    } else {

                        // Each of the seven keys must be present; a missing one makes getString
                        // throw, which the catch below logs and no request is sent.
                        PayReq request = new PayReq();
                        request.appId = json.getString("appid");
                        request.partnerId = json.getString("partnerId");
                        request.prepayId = json.getString("prepayId");
                        request.nonceStr = json.getString("nonceStr");
                        request.timeStamp = json.getString("timeStamp");
                        request.packageValue = json.getString("packageValue");
                        request.sign = json.getString("sign");
                        request.extData = "app data";
                        wxApi.sendReq(request);

                    }
                } catch (Exception e) {
                    // Any parse or send failure is only logged; the user sees no message beyond
                    // the earlier toast.
                    Log.e("PAY_GET", "异常：" + e.getMessage());
                }
            }
        }).start();
    }

    private IWXAPI wxApi;

    /**
     * Used for the id 2 method to load the payment data returned by the server as a URL in
     * WebActivity.
     */
    private void openAgreementPage(String url) {

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);

    }

    @OnClick({R.id.btn_sure_pay, R.id.ll_underline})
    public void onViewClicked(View view) {

        // Both the pay button and the offline row are blocked until the agreement checkbox is
        // ticked.
        if (!cb_bind_show_password.isChecked()) {
            showToast("请先阅读并同意Zenta用户支付协议");
            return;
        }

        switch (view.getId()) {

            case R.id.btn_sure_pay:

                // The adapter uses Integer.MIN_VALUE to mean no row is selected, so the index is
                // only used after this check.
                if (payAdapter.getSelectedPosition() == Integer.MIN_VALUE) {
                    showToast("请先阅读并同意Zenta用户支付协议");
                    return;
                }
                // The chosen method's id picks the order call: 2 opens a web page, 4 and 5 start
                // the SDK flows, and any other id shows an unsupported-method toast.
                if (payAdapter.getData().get(payAdapter.getSelectedPosition()).getId() == 2) {

                    submitPayOrderType2();

                } else if (payAdapter.getData().get(payAdapter.getSelectedPosition()).getId() == 4) {//支付宝支付

                    submitPayOrderType4();

                } else if (payAdapter.getData().get(payAdapter.getSelectedPosition()).getId() == 5) {//微信支付

                    submitPayOrderType5();

                } else {

                    showToast("该版本不支持此支付方式,请更新至最新版");

                }

                break;
            case R.id.ll_underline:

                // The offline path starts the voucher upload screen for the same order and price
                // instead of creating an online order.
                Intent intent = new Intent(this, UploadPayVoucherActivity.class);
                intent.putExtra("pay_id", payId);
                intent.putExtra("pay_price", getIntent().getStringExtra("pay_price"));
                startActivity(intent);

                break;
        }
    }

    /**
     * Creates the order for the id 2 method; like the other two submit methods it sends
     * payOrderId, couponsId and price, and keeps flowId and paymentMode for the later status
     * report.
     */
    private void submitPayOrderType2() {

        showLoading();

        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("payOrderId", payId);
        params.put("couponsId", couponsId);
        params.put("price", payPrice);
        ApiClient.getApi().createWebPayOrder(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlinePayResult>() {
                    @Override
                    public void accept(OnlinePayResult result) throws Exception {

                        hideLoading();

                        // Stored before the payment starts because onEventMainThread sends these
                        // two values with the final status.
                        flowId = result.getFlowId();
                        paymentMode = result.getPaymentMode();

                        openAgreementPage(result.getPayData());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        hideLoading();

                        showErrorToast(throwable);
                    }
                });

    }

    /**
     * Same order flow as submitPayOrderType2, but the returned pay data is a JSON string handed to
     * startWxPay.
     */
    private void submitPayOrderType5() {

        showLoading();

        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("payOrderId", payId);
        params.put("couponsId", couponsId);
        params.put("price", payPrice);
        ApiClient.getApi().createWechatPayOrder(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlinePayResult>() {
                    @Override
                    public void accept(OnlinePayResult result) throws Exception {

                        hideLoading();

                        flowId = result.getFlowId();
                        paymentMode = result.getPaymentMode();

                        startWxPay(result.getPayData());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        hideLoading();

                        showErrorToast(throwable);
                    }
                });

    }

    /**
     * Same order flow, but the returned pay data is the order string that startAlipay passes to
     * PayTask.
     */
    private void submitPayOrderType4() {

        showLoading();

        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("payOrderId", payId);
        params.put("couponsId", couponsId);
        params.put("price", payPrice);
        ApiClient.getApi().createAlipayOrder(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlinePayResult>() {
                    @Override
                    public void accept(OnlinePayResult result) throws Exception {

                        hideLoading();

                        flowId = result.getFlowId();
                        paymentMode = result.getPaymentMode();

                        startAlipay(result.getPayData());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        hideLoading();

                        showErrorToast(throwable);

                    }
                });

    }

    /**
     * Opens the cost detail for the paid order, keyed by payId.
     */
    private void openCostDetail() {
        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra(CostDetailActivity.EXTRA_ID, payId);
        startActivity(intent);
    }

    /**
     * Runs on the main thread for each PaySuccessEvent, such as those posted by the handler, and
     * reports the outcome for the stored flowId and paymentMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent event) {
        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("flowId", flowId);
        params.put("paymentMode", paymentMode);
        if (event.isSuccess()) {
            // On success the cost detail is opened as well as reporting status "2"; a failure
            // reports "1" and stays on this screen.
            openCostDetail();
            params.put("status", "2");

        } else {
            params.put("status", "1");
        }
        // The call runs on the IO scheduler with no observeOn because both callbacks do nothing
        // with the result.
        ApiClient.getApi().updatePayStatus(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer, even empty, keeps a failed report from going to
                    // RxJava's global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pay_mode;
    }

}
