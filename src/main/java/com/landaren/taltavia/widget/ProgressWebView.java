/*
 * Adds a horizontal ProgressBar as a child of the WebView, at least 1 px high, and a
 * WebChromeClient that feeds it the load progress. The WebView places children at absolute
 * positions inside its scrolled content, so onScrollChanged moves the bar to the current scroll
 * offset.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 带进度条的WebView: a JS-bridge WebView with a thin loading bar along its top edge, hidden once
 * the page has loaded.
 */
public class ProgressWebView extends BridgeWebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // init runs after the superclass constructor, so progressBar is still null during it;
        // onScrollChanged checks for that.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(height, 1), 0, 0));
        addView(progressBar);
        // A later setWebChromeClient call replaces this client, after which the bar is no longer
        // updated.
        setWebChromeClient(new ProgressChromeClient());
    }

    /** The bar scrolls with the page, so it follows the scroll offset to stay at the visible top. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (progressBar != null) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
            lp.x = l;
            lp.y = t;
            progressBar.setLayoutParams(lp);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again, so a new page load brings
            // it back.
            if (newProgress >= 100) {
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
