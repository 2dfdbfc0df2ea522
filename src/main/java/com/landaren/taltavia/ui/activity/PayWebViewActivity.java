/*
 * Hosts a payment web page given by the intent and reacts to its outcome. The page reports through
 * a JS bridge handler, where "success" or "fail" retitles the bar, hides the left item and adds a
 * right item that opens order details or closes. URL loads are sorted: wallet-scheme links go to
 * external apps, one APK download goes to the browser, taltavia links go to the app router and the
 * rest to the bridge client. Once payment has succeeded, back leads to order details instead of
 * web history.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.BaseWebViewActivity;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

public class PayWebViewActivity extends BaseWebViewActivity {

    private static final String PAY_SCHOMER = "order_pay";
    private static final String SUCCESS = "success";
    private static final String FAILED = "fail";

    /**
     * Set only by the bridge handler; true after a "success" report, and read by onBackPressed.
     */
    private boolean payState;

    @Override
    protected void loadUrl() {
        String url = getIntent().getStringExtra("web_url");
        mWebview.loadUrl(url);
        mWebview.setDefaultHandler(new DefaultHandler());//用于Js调用native
        mWebview.registerHandler(PAY_SCHOMER, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data.equals(SUCCESS)) {
                    payState = true;
                    setTitle(getString(R.string.pay_compleate_text));
                    showLeftItemView(false);
                    addRightItemView(getString(R.string.end), new TopBarView.OnTopBarItemClickListener() {
                        @Override
                        public void onItemClick(TopBarItemView itemView) {
                            startOrderDetail();
                        }
                    });
                } else if (data.equals(FAILED)) {
                    payState = false;
                    setTitle(getString(R.string.pay_error_text));
                    showLeftItemView(false);
                    addRightItemView(getString(R.string.close), new TopBarView.OnTopBarItemClickListener() {
                        @Override
                        public void onItemClick(TopBarItemView itemView) {
                            finish();
                        }
                    });
                }
                // The raw data is echoed back to the page on every call, including values other
                // than the two known outcomes, which change nothing else.
                function.onCallBack(data);
            }
        });
        mWebview.setWebViewClient(new BridgeWebViewClient(mWebview) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defaults to handled; only a null URL lets the WebView load it by itself.
                boolean result = true;
                if (url == null) {
                    result = false;
                } else {
                    // The browser branch is taken only for an http or https URL containing the APK
                    // name; an https link to that file goes to downloadByBrowser, while an
                    // ordinary https page falls through to the scheme checks.
                    if (!(url.startsWith("http:") || url.startsWith("https:"))
                            || !url.contains("alipay_wap_dc.apk")) {
                        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                            // Starting the external app fails when no app handles the scheme; the
                            // exception is swallowed and the URL still counts as handled, so the
                            // page stays put.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            Uri uri = Uri.parse(url);
                            String scheme = uri.getScheme();
                            // taltavia URLs are never loaded in the WebView. Only the jump host
                            // is routed, and other hosts are dropped.
                            if (scheme.equals("taltavia")) {
                                String host = uri.getAuthority();
                                if (host.equals("jump")) {
                                    RouterUtil.routerJump(PayWebViewActivity.this, url);
                                }
                                result = true;
                            }else{
                                // Ordinary http and https pages end up here and get the bridge
                                // client's own handling.
                                result = super.shouldOverrideUrlLoading(view, url);
                            }
                        }
                    } else {
                        downloadByBrowser(url);
                    }
                }
                return result;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    private void startOrderDetail(){
        // CLEAR_TOP with the original order id brings up this order's details, and finishing
        // removes the payment page from the stack.
        startActivity(new Intent(mContext,OrderDetailsActivity.class)
                .putExtra("intent_flag", PayWebViewActivity.class.getSimpleName())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("order_id", getIntent().getStringExtra("order_id")));
        finish();
    }

    @Override
    protected void initTopBar() {
        mTitle = getIntent().getStringExtra("mTitle");
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        // The left item routes through onBackPressed, so the bar button and system back follow the
        // same rules.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After success, back never walks the payment page's history; otherwise web history is
        // walked before the screen closes.
        if (payState) {
            startOrderDetail();
        } else if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }
}
