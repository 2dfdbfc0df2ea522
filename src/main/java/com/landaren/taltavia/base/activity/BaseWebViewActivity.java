/*
 * Shows a web page in a ProgressWebView under the shared top bar and leaves the actual loading to
 * subclasses through loadUrl. initViews reads the URL, titles, source screen and share values from
 * the launching Intent, tags the URL with an app parameter, configures the WebView and then calls
 * setOffNetView, which loads only when the network check passes. Back presses step through the
 * page history before closing, and closing blanks the page before onDestroy destroys the WebView.
 */
package com.landaren.taltavia.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.ui.activity.LoadingActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.ProgressWebView;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

public abstract class BaseWebViewActivity extends TopBarActivity {
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;

    @BindView(R.id.webview)
    protected ProgressWebView mWebview;
    /**
     * URL from the "web_url" extra with the app parameter appended in initViews; it stays null
     * when the extra is missing.
     */
    protected String mWebUrl;
    protected boolean isShare;
    protected String mTitle;
    protected String mFrom;
    private String mShareImg;
    private String mShareContent;
    private String mH5_title;
    @Override
    protected int getContentView() {
        return R.layout.norderen_web_view_activity;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        mWebUrl = getIntent().getStringExtra("web_url");
        // 默认不显示分享界面
        isShare = getIntent().getBooleanExtra("isShare", false);
        mTitle = getIntent().getStringExtra("mTitle");
        mFrom = getIntent().getStringExtra("from");

        mShareImg = getIntent().getStringExtra("imgs");
        mShareContent = getIntent().getStringExtra("content");
        mH5_title = getIntent().getStringExtra("h5_title");

        //追加app标识参数
        if (!TextUtils.isEmpty(mWebUrl)) {
            // Appends the app flag with "&" if the URL already has a query, otherwise with "?".
            // For example, "a?x=1" becomes "a?x=1&app=taltavia" and "a" becomes
            // "a?app=taltavia". A null or empty URL is left unchanged.
            if(mWebUrl.contains("?")){
                mWebUrl += "&app=taltavia";
            } else {
                mWebUrl += "?app=taltavia";
            }
        }

        // After these two checks neither title is null or empty, since each falls back to 详情.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "详情";
        }

        if(TextUtils.isEmpty(mH5_title)){
            mH5_title = "详情";
        }

        // Settings are applied before setOffNetView, so the first load already runs with
        // JavaScript and DOM storage enabled.
        WebSettings webSettings = mWebview.getSettings();
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //http , https混合url按兼容模式加载，不加载http脚本
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setOffNetView();
    }

    @Override
    protected void initTopBar() {
        // Only mH5_title reaches the bar, and setTitle shortens it when it has ten or more
        // characters.
        if (!TextUtils.isEmpty(mH5_title)) {
            setTitle(mH5_title);
        }

        // This left item goes through onBackPressed rather than finish, so a tap first steps back
        // in the page history.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                onBackPressed();
            }
        });
        // The service item is added only when the Intent sets the "is 666" extra to true; a tap
        // sends a signed-out user to LoginActivity and otherwise opens the consult screen titled
        // with customService_title.
        if (getIntent().getBooleanExtra("is 666", false)) {
            addRightItemView(R.drawable.svg_icon_service, getResources().getString(R.string.base_service_text), new TopBarView.OnTopBarItemClickListener() {
                @Override
                public void onItemClick(TopBarItemView itemView) {
                    String title = getString(R.string.customService_title);
                    if (!SPCacheUtil.isAccountLogin()) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        UnicornManager.consultService(mActivity, null, title, null);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebview.removeAllViews();
        mWebview.destroy();
    }

    @Override
    public void finish() {
        if (mWebview != null) {
            // Loading a blank page replaces the current page before the activity closes; the null
            // check covers a finish that runs before the view is bound.
            mWebview.loadUrl("about:blank");
        }
        super.finish();
    }

    /**
     * 设置断网视图
     */
    public void setOffNetView() {
        // NetWorkUtil.hasMobileNet alone decides; when it is false the web view is hidden, loadUrl
        // is not called, and only the retry text can load later.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            loadUrl();
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
            mWebview.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.nettext)
    public void onclick() {
        // On success the views switch exactly as in setOffNetView and the page loads; on failure
        // nothing changes and the no-network layout stays.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            loadUrl();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            // With no history left, a screen opened from LoadingActivity starts MainActivity
            // before finishing, so closing it lands there.
            if (mFrom != null && mFrom.equals(LoadingActivity.class.getSimpleName())) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    /**
     * Called from setOffNetView and the retry tap, each time after the network check passes, so it
     * may run more than once.
     */
    protected abstract void loadUrl();

}
