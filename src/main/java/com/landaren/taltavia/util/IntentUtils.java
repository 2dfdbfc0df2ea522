package com.landaren.taltavia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;

/**
 * 说明:页面跳转
 */
public class IntentUtils {

    public static void startAct(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 广告位点击: a web address opens in AdWebViewActivity, an app link ("taltavia://jump?...")
     * goes through RouterUtil; an empty link does nothing.
     */
    public static void BannerClickType(Activity activity, HomePageBean.DataBean.TopAdBean.ListBean bean, boolean isShare) {
        if (bean == null || TextUtils.isEmpty(bean.getJumpUrl())) {
            return;
        }
        String url = bean.getJumpUrl();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(activity, AdWebViewActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("isShare", isShare);
            intent.putExtra("from", activity.getClass().getSimpleName());
            activity.startActivity(intent);
        } else {
            RouterUtil.routerJump(activity, url);
        }
    }

    /** 应用市场中本应用的页面 */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * True when no installed app can take the intent (so it must not be started).
     */
    public static boolean judge(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) == null;
    }
}
