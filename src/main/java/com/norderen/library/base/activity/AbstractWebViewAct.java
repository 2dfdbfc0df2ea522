/*
 * Web page activity. initViews reads the "web_url" and "web_title" intent extras and configures
 * the WebView. It then loads only when the network is connected, and the subclass's loadContent
 * decides what to load. A chrome client drives the progress bar. Back, from the system or from the
 * top bar, first walks the WebView history and finishes only when no history is left.
 */
package com.norderen.library.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import databinding.ActivityWebViewBinding;

import utils.NetworkUtils;
import utils.StringUtils;

public abstract class AbstractWebViewAct extends AbstractTopBarAct {

    /**
     * Set in initViews, which runs inside the base onCreate before initContent, so the title is
     * ready when initContent sets it.
     */
    protected String webUrl, webTitle;
    protected ActivityWebViewBinding binding;

    @Override
    protected View createContentView() {
        // Overwritten on each call; because the base class calls this twice, the binding kept is
        // the one whose root becomes the content view.
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        webUrl = getIntent().getStringExtra("web_url");
        webTitle = getIntent().getStringExtra("web_title");

        WebSettings settings = binding.webView.getSettings();
        settings.setAppCacheEnabled(false);
        // With caching off, every load, back and forward included, fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置默认的文本编码名称,以设置在解码html页面时使用的默认文本编码名称。
        settings.setDefaultTextEncodingName("UTF-8");
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置JavaScript执行
        settings.setJavaScriptEnabled(true);
        // 大视图模式
        settings.setLoadWithOverviewMode(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //启用或禁止WebView访问文件数据
        settings.setAllowFileAccess(false);
        // Together with the next line, this stops scripts in file URLs from reading other files or
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置User-Agent
        String ua = settings.getUserAgentString();
        // Keeps the default user agent and extends it, so servers still see the normal WebView
        // string.
        settings.setUserAgentString(StringUtils.concat(ua, "sell"));
        //混合内容采用兼容模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Loads right away during initViews when online. When offline, the WebView is gone and
        // nothing loads until updateWebVisibility is called again.
        updateWebVisibility();

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, 40 makes the bar visible at 40, and 100 hides it until the next
                // load reports less than 100.
                if (newProgress == 100) {
                    binding.webView.progressBar.setVisibility(View.GONE);//加载完网页进度条消失

                } else {
                    if (binding.webView.progressBar.getVisibility() == View.GONE) {
                        binding.webView.progressBar.setVisibility(View.VISIBLE); //开始加载时进度条可见
                    }
                    binding.webView.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void finish() {
        // Loads a blank page before finishing, which replaces the current page and stops its
        // content.
        binding.webView.loadUrl("about:blank");
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        //点击返回按钮的时候判断有没有上一页
        if (binding.webView.canGoBack()) {
            binding.webView.goBack(); // 后退返回上一个页面
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches child views before destroy. This runs after super.onDestroy, so the binding
        // must still be valid here.
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    @Override
    protected void initContent() {
        // A null or empty title leaves the top bar title unset.
        if (!TextUtils.isEmpty(webTitle)) {
            setTopBarTitle(webTitle);
        }
    }

    @Override
    protected void onNavigateBack() {
        onBackPressed();
    }

    /**
     * 加载url到webView
     */
    protected abstract void loadContent();

    /**
     * 有网络时显示webView并加载内容，否则隐藏webView
     */
    public void updateWebVisibility() {
        // Every call while online reloads through loadContent, so this also serves as a retry
        // after connectivity returns.
        if (NetworkUtils.isConnected()) {
            binding.webView.setVisibility(View.VISIBLE);
            loadContent();
        } else {
            binding.webView.setVisibility(View.GONE);
        }
    }
}
