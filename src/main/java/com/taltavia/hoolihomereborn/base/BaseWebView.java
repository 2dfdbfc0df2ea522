/*
 * WebView that tracks whether the user has touched it since the last page load. Every load, post,
 * data load and reload clears the flag, except for javascript: URLs. A touch-down sets it. The
 * wrapped WebViewClient reads the flag: once the view has been touched, any navigation the client
 * does not claim is loaded again through this view's loadUrl instead of being left to default
 * handling.
 */
package com.taltavia.hoolihomereborn.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These load methods are final; loadUrl(String) and reload are not, so subclasses that
     * override those must call super to keep the touch reset.
     */
    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        onUrlLoaded(url);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        onUrlLoaded(url);
    }

    @Override
    public final void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
        onUrlLoaded(url);
    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        // loadData takes no URL, so getUrl() read after the load decides the reset; a null or
        // empty result also clears the flag.
        super.loadData(data, mimeType, encoding);

        onUrlLoaded(getUrl());
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        onUrlLoaded(getUrl());
    }

    @Override
    public void reload() {
        super.reload();
        onUrlLoaded(getUrl());
    }

    /**
     * Set by a touch-down and cleared on each load that is not javascript:; read by the wrapped
     * client's shouldOverrideUrlLoading.
     */
    private boolean touched;

    public boolean isTouched() {
        return touched;
    }

    private void onUrlLoaded(String url) {
        // 当 url 是 javascript 的时候，不复位触摸状态。
        if (TextUtils.isEmpty(url) || !url.startsWith("javascript:")) {
            resetTouched();
        }
    }

    /**
     * Protected so subclasses can clear the flag at other points.
     */
    protected void resetTouched() {
        touched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN sets the flag; moves and releases leave it unchanged, and the event is
        // still passed to WebView.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            touched = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setWebViewClient(final WebViewClient client) {
        // client is wrapped. Its shouldOverrideUrlLoading, page-started, page-finished and error
        // callbacks are called, and its other callbacks are never called.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (null != client) {
                    client.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != client) {
                    client.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (null != client) {
                    client.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The newer error callback calls the default only when no client is set, while the
                // older one above always runs the default first and then forwards.
                if (null != client) {
                    client.onReceivedError(view, request, error);
                } else {
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With a client that returns true, the result is true. With no client, or one that
                // returns false, an untouched view gets the default result. A touched view reloads
                // the url here, which also clears touched, and returns true so WebView does not
                // navigate on its own.
                boolean shouldOverriding = (null != client && client.shouldOverrideUrlLoading(view, url));
                if (shouldOverriding) {
                    // client 已经处理了，直接返回 true
                    return true;
                } else {
                    // client 没有处理
                    if (!isTouched()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        loadUrl(url);
                        return true;
                    }
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean shouldOverriding = (null != client && client.shouldOverrideUrlLoading(view, request));
                if (shouldOverriding) {
                    // client 已经处理了，直接返回 true
                    return true;
                } else {
                    // client 没有处理
                    if (!isTouched()) {
                        return super.shouldOverrideUrlLoading(view, request);
                    } else {
                        // Same flow as the String overload, using the request's URL converted to a
                        // string.
                        loadUrl(request.getUrl().toString());
                        return true;
                    }
                }
            }
        });

    }
}
