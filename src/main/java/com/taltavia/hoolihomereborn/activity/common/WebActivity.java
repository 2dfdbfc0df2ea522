/*
 * initView gives the bar an empty title, turns on scripts and DOM storage, and installs a client
 * that copies each finished page's title into the bar. initData reads the URL extra and either
 * loads it or leaves with a toast. Back presses walk the web history before closing, and the web
 * view is destroyed before the activity itself.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.taltavia.hoolihomereborn.widget.ProgressWebView;

/**
 * Shows the web page of the "URL" extra under a title bar that carries the page's title; back
 * goes back in the page history first, then closes the screen.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "URL";

    @BindView(R.id.top_bar)
    QMUITopBar top_bar;
    @BindView(R.id.web_view)
    ProgressWebView web_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bar's back button calls onBackPressed, so it also steps back through the web history
        // before closing.
        TitleBarUtils.setupTopBar(this, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages that keep data in localStorage or sessionStorage need DOM storage switched on.
        settings.setDomStorageEnabled(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page without a title keeps the previous title in the bar.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    top_bar.setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty extra closes the screen. The return keeps loadUrl from running after
        // finish().
        if (TextUtils.isEmpty(url)) {
            showToast("链接无效");
            finish();
            return;
        }
        web_view.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        web_view.destroy();
        super.onDestroy();
    }
}
