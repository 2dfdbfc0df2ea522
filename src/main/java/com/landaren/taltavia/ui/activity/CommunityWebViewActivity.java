/*
 * Shows a community page in a web view and adds collect and share buttons to the top bar. Links
 * with the taltavia scheme are handled in the app: jump links go to RouterUtil, and share links
 * supply a ShareBean that turns on a share button. The collect button's icon and action start from
 * the is_collect extra and swap after each successful collect or cancel request, both sent with
 * "3" and the info_id extra. A user who is not logged in is sent to LoginActivity with request
 * code 2, and a successful login resumes the collect request.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.BaseWebViewActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.ShareBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.ShareDialogFragment;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

/**
 * 社区的主要功能 收藏和分享
 */
public class CommunityWebViewActivity extends BaseWebViewActivity {

    /**
     * Set only when a share link parses; the share button is added only in that case, so
     * showSharePopWindow reads a filled bean.
     */
    private ShareBean mShareBean;
    /**
     * Read in loadUrl and sent as the item id in both the collect and cancel requests.
     */
    private String info_id;

    @Override
    protected void loadUrl() {
        info_id = getIntent().getStringExtra("info_id");
        mWebview.loadUrl(mWebUrl);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Decides whether the web view skips loading the URL itself; true means the app
                // has handled it.
                boolean is = true;
                Uri content_url = Uri.parse(url);
                if(content_url.getScheme().equals("taltavia")) {
                    if(content_url.getAuthority().equals("jump")) {
                        RouterUtil.routerJump(CommunityWebViewActivity.this, url);
                    } else if (content_url.getAuthority().equals("share")) {
                        mShareBean = RouterUtil.getShareData(url);
                        if (mShareBean != null) {
                            addRightSecondItemView(R.drawable.norderen_dark_share, new TopBarView.OnTopBarItemClickListener() {
                                @Override
                                public void onItemClick(TopBarItemView itemView) {
                                    if (!TextUtils.isEmpty(mWebUrl)) {
                                        showSharePopWindow();
                                    }
                                }
                            });
                         }
                    }
                    is = true;
                } else {
                   is = super.shouldOverrideUrlLoading(view, url);
                }
                return is;
            }

        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Collect controls appear only when the to_type extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("to_type"))) {
            //收藏
            if (getIntent().getIntExtra("is_collect", 0) == 0 || getIntent().getIntExtra("is_collect", 0) == -1) {
                addRightItemView(R.drawable.r_light_collection, new TopBarView.OnTopBarItemClickListener() {
                    @Override
                    public void onItemClick(TopBarItemView itemView) {
                        if (SPCacheUtil.isAccountLogin()) {
                            toCollect();
                        } else {
                            // Request code 2 is the one onActivityResult matches to resume
                            // collecting after login.
                            startActivityForResult(new Intent(mContext, LoginActivity.class).putExtra("login_from", CommunityWebViewActivity.class.getSimpleName()), 2);
                        }
                    }
                });
            } else if (getIntent().getIntExtra("is_collect", 0) == 1) {
                addRightItemView(R.drawable.r_selected_collection, new TopBarView.OnTopBarItemClickListener() {
                    @Override
                    public void onItemClick(TopBarItemView itemView) {
                        cancelCollect();
                    }
                });
            }
        }
    }

    /*---------------------------------------- 网络请求 start  ---------------------------------------------------*/

    /**
     * 收藏
     */
    private void toCollect() {
        // Sends the same "3" type as cancelCollect together with info_id.
        GeneralApi.collect("3", info_id, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                CommunityWebViewActivity.this.showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response != null) {
                    if (response.checkSuccess()) {
                        // On success the button is swapped for the collected icon and its click
                        // now cancels, so the two requests toggle the button back and forth.
                        addRightItemView(R.drawable.r_selected_collection, new TopBarView.OnTopBarItemClickListener() {
                            @Override
                            public void onItemClick(TopBarItemView itemView) {
                                cancelCollect();
                            }
                        });
                        // RESULT_OK tells the calling screen that the collect state changed.
                        setResult(RESULT_OK);
                    }
                    // The server message is toasted whether or not the call succeeded; a null
                    // response shows nothing.
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened in onBegin.
                CommunityWebViewActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        GeneralApi.cancelCollect("3", info_id, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                CommunityWebViewActivity.this.showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response != null) {
                    if (response.checkSuccess()) {
                        // Mirrors toCollect: after a successful cancel the button goes back to the
                        // uncollected icon and its click collects again.
                        addRightItemView(R.drawable.r_light_collection, new TopBarView.OnTopBarItemClickListener() {
                            @Override
                            public void onItemClick(TopBarItemView itemView) {
                                toCollect();
                            }
                        });
                        setResult(RESULT_OK);
                    }
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFinish() {
                CommunityWebViewActivity.this.dismissLoadingDialog();
            }
        });
    }



    /*---------------------------------------- 网络请求 end  ---------------------------------------------------*/

    /*---------------------------------- onActivityResult start ------------------------------------------------*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login with request code 2 continues the collect that the user had
        // tapped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //登录回调
                case 2:
                    toCollect();
                    break;
            }
        }
    }

    /*---------------------------------- onActivityResult end ------------------------------------------------*/

    /**
     * 展示分享
     */
    public void showSharePopWindow() {
        // Passes the title, content, url and image from the share link to the share dialog.
        ShareDialogFragment.shareMsg(this, mShareBean.getTitle(), mShareBean.getContent(), mShareBean.getUrl(), mShareBean.getImage());
    }
}
