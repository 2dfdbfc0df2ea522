/*
 * Web-page activity: start() puts the URL and title into the launch intent under "web_url" and
 * "web_title", and loadContent() loads the base class's webUrl into the bound WebView.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;

import com.norderen.library.base.activity.AbstractWebViewAct;

import utils.StringUtils;

public class AdWebView extends AbstractWebViewAct {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, AdWebView.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        // A null or empty URL means nothing is launched at all, so the caller gets no error and no
        // blank page.
        if (!StringUtils.isEmpty(url)) {
            context.startActivity(intent);
        }
    }

    @Override
    protected void loadContent() {
        binding.webView.loadUrl(webUrl);
    }
}
