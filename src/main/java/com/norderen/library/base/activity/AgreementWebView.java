/*
 * Web page screen: start puts the title and URL into the extras the base web activity reads, and
 * loadContent loads that URL once the network check passes.
 */
package com.norderen.library.base.activity;

import android.content.Context;
import android.content.Intent;

public class AgreementWebView extends AbstractWebViewAct {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementWebView.class);
        context.startActivity(intent
                .putExtra("web_title", title)
                .putExtra("web_url", url));
    }

    @Override
    protected void loadContent() {
        binding.webView.loadUrl(webUrl);
    }
}
