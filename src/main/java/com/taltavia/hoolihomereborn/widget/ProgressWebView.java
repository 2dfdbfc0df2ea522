/*
 * WebView that shows a horizontal progress bar, 6 pixels tall, along its top edge while a page
 * loads. The constructor adds the bar as a child view and installs ProgressChromeClient, which
 * sends load progress to the bar and hides it at 100. onScrollChanged moves the bar along with the
 * scroll so it stays in view.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.base.BaseWebView;

/**
 * 带进度条的WebView
 */
public class ProgressWebView extends BaseWebView {

	private ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.wallet_webview_seekbar));
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0);
		progressBar.setLayoutParams(layoutParams);
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Child views of the WebView are placed in content coordinates, so setting the bar's x and
		// y to the scroll offsets l and t keeps it at the visible top-left corner.
		LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	private class ProgressChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				progressBar.setVisibility(GONE);
			} else {
				if (progressBar.getVisibility() == GONE) { progressBar.setVisibility(VISIBLE); }
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

	}
}
