/*
 * Shows a web page and links it to the app through a JS bridge handler named getToken and a custom
 * URL scheme. loadUrl loads mWebUrl, pushes the saved token to the page and answers the page's own
 * getToken calls, sending the user to login when the page passes "none". The page's taltavia URLs
 * either go to the app router or supply share data, which adds a share button to the top bar.
 * mShareBean carries that share data from the URL handler to showSharePopWindow.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.BaseWebViewActivity;
import com.landaren.taltavia.bean.ShareBean;
import com.landaren.taltavia.ui.fragment.ShareDialogFragment;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

public class AdWebViewActivity extends BaseWebViewActivity {
    /**
     * One name serves both directions: the app calls the page's getToken handler, and the page
     * calls the app's getToken handler.
     */
    private static String TOKEN = "getToken";
    /**
     * Set only when a taltavia share URL parses to non-null data; read by the share button.
     */
    private ShareBean mShareBean;

    @Override
    protected void initTopBar() {
        super.initTopBar();
    }

    @Override
    protected void loadUrl() {
        mWebview.loadUrl(mWebUrl);
        // The reply from the page is ignored; this call only pushes the current token.
        mWebview.callHandler(TOKEN, SPCacheUtil.getToken(), new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
            }
        });
        //h5回调js
        mWebview.registerHandler(TOKEN, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Only pages on the same scheme, host and port as mWebUrl receive the token; a
                // page that has navigated elsewhere gets no reply.
                if (!isSameOriginAsWebUrl(mWebview.getUrl())) {
                    return;
                }
                //获取token并回传给h5
                function.onCallBack(SPCacheUtil.getToken());
                //未登录时跳转登录
                if(data.equals("none")){
                    // The extras carry the title and URL so the login screen can reopen this page
                    // afterwards.
                    startActivity(new Intent(mContext, LoginActivity.class)
                            .putExtra("login_from", AdWebViewActivity.class.getSimpleName())
                            .putExtra("mTitle",mTitle)
                            .putExtra("is 666",true)
                            .putExtra("web_url",mWebUrl));
                }
            }
        });

        //url跳转
        mWebview.setWebViewClient(new BridgeWebViewClient(mWebview) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("taltavia")) {
                    if (uri.getAuthority().equals("jump")) {
                        // Any taltavia authority other than jump or share is swallowed: it is
                        // neither routed nor loaded.
                        RouterUtil.routerJump(AdWebViewActivity.this, url);
                    }else if(uri.getAuthority().equals("share")){
                        mShareBean = RouterUtil.getShareData(url);
                        if(mShareBean != null){
                            addRightSecondItemView(R.drawable.norderen_dark_share, new TopBarView.OnTopBarItemClickListener() {
                                @Override
                                public void onItemClick(TopBarItemView itemView) {
                                    if(!TextUtils.isEmpty(mWebUrl)){
                                        showSharePopWindow();
                                    }
                                }
                            });
                        }
                    }
                }else{
                    // Non-taltavia URLs go to the bridge client, which still handles the bridge's
                    // own message URLs and normal navigation.
                    return super.shouldOverrideUrlLoading(view,url);
                }
                // Returning true stops the WebView from trying to load the custom-scheme URL
                // itself.
                return true;
            }
        });

    }

    private boolean isSameOriginAsWebUrl(String current) {
        if (current == null || mWebUrl == null) {
            return false;
        }
        Uri a = Uri.parse(mWebUrl);
        Uri b = Uri.parse(current);
        return a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getPort() == b.getPort();
    }

    //分享数据
    public void  showSharePopWindow(){
        // Expects mShareBean to be set; the button that calls this is added only after a non-null
        // check.
        ShareDialogFragment.shareMsg(this,mShareBean.getTitle(),mShareBean.getContent(),mShareBean.getUrl(),mShareBean.getImage());
    }
}
