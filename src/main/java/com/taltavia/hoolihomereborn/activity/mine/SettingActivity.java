/*
 * Settings screen offering cache clearing, account security, rating in the app market, sharing a
 * download link, an about page and logout. initView shows logout and account security only when
 * env.token is non-empty, and fills in the cache size. onViewClicked routes each tap by view id.
 * Logout sends a server request in the background whose result is ignored, calls env.logout and
 * closes without waiting for the reply.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.CacheUtils;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.taltavia.hoolihomereborn.util.StatusBarUtils;
import com.taltavia.hoolihomereborn.widget.LandarenBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.Map;

import com.taltavia.hoolihomereborn.api.ApiClient;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.fl_account_security)
    FrameLayout fl_account_security;

    @OnClick({R.id.ll_clear, R.id.tv_account_security, R.id.tv_rate, R.id.tv_recomand, R.id.ll_about,
            R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                // The cache is cleared on the spot, and the size label is hidden rather than
                // recomputed.
                CacheUtils.clearCache(this);
                tv_size.setVisibility(View.GONE);
                break;
            case R.id.tv_account_security:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.tv_rate:
                openAppMarket();
                break;
            case R.id.tv_recomand:
                // Each grid item carries a string key, "1", "2" or "3", that the click handler
                // maps to a share platform.
                new LandarenBottomSheet.GridBuilder<>(this)
                        .setTitle("分享")
                        .addItem(R.drawable.ic_weibo, "微博", "1")
                        .addItem(R.drawable.ic_wechat, "微信", "2")
                        .addItem(R.drawable.ic_wechat_circle, "朋友圈", "3")
                        .setOnItemClickListener(new LandarenBottomSheet.GridBuilder.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(QMUIBottomSheet sheet, View bottomSheetView, String item) {
                                // Every platform receives the same web card: the env.downloadUrl
                                // link, fixed title and description text, and the launcher icon as
                                // thumbnail.
                                UMImage image = new UMImage(SettingActivity.this, R.mipmap.ic_launcher);
                                UMWeb web = new UMWeb(env.downloadUrl);
                                web.setTitle("留学租房有苦恼 Roomly解决才可靠");
                                web.setThumb(image);
                                web.setDescription("服务网点遍布全球热门留学国家，保障留学生活方方面面");
                                SHARE_MEDIA platform = null;
                                // Only the three keys added above can arrive here, so platform is
                                // assigned on each path that the sheet can produce.
                                switch (item) {
                                    case "1":
                                        platform = SHARE_MEDIA.SINA;
                                        break;
                                    case "2":
                                        platform = SHARE_MEDIA.WEIXIN;
                                        break;
                                    case "3":
                                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                        break;
                                }
                                new ShareAction(SettingActivity.this)
                                        .setPlatform(platform)
                                        .withMedia(web)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA media) {

                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA media, Throwable throwable) {

                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA media) {

                                            }
                                        })
                                        .share();
                                // The sheet is dismissed right after the share is started, not
                                // after the share finishes.
                                sheet.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.tv_login_out:
                // The server request is only started, not awaited; env.logout and finish() run
                // immediately after it.
                logout();
                env.logout();
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "设置");
        StatusBarUtils.setLightMode(true);
        // Logout and account security start hidden in the layout and are revealed only for a
        // non-empty token.
        if (!TextUtils.isEmpty(env.token)) {
            tv_login_out.setVisibility(View.VISIBLE);
            fl_account_security.setVisibility(View.VISIBLE);
        }
        // If getCacheSize throws, the label keeps its layout text.
        try {
            tv_size.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Subscribes on io with empty consumers, so the reply is ignored. The error consumer keeps a
     * failure from reaching RxJava's global error handler.
     */
    private void logout() {
        Map<String, String> logoutBody = RequestParamsUtil.newParams();
        ApiClient.getService()
                .logout(RequestParamsUtil.toRequestParams(logoutBody))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void openAppMarket() {
        // The market: URI points at this app's own package listing.
        String packageName = "com.landaren.taltavia";
        String packageUrl = String.format("market://details?id=%s", packageName);
        Uri uri = Uri.parse(packageUrl);
        // The check comes first because startActivity throws ActivityNotFoundException when no
        // installed app handles the intent.
        if (canOpenUri(this, uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK opens the market app in its own task rather than on top of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            showToast("无法打开应用市场");
        }
    }

    /**
     * Returns true when at least one installed activity resolves ACTION_VIEW for the uri, and
     * false when the query list is empty.
     */
    public static boolean canOpenUri(Activity ctx, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> resolveInfos = ctx.getPackageManager().queryIntentActivities(intent, 0);
        return resolveInfos.size() > 0;
    }
}
