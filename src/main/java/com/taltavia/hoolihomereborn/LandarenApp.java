package com.taltavia.hoolihomereborn;

import android.annotation.SuppressLint;
import com.landaren.taltavia.base.LandarenApplication;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.landaren.hooliutil.base.Landaren;
import com.mapbox.mapboxsdk.Mapbox;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Application entry. The context is stored both here and in Landaren, so code on either side can
 * reach it.
 */
public class LandarenApp extends LandarenApplication {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This field holds getApplicationContext(), while Landaren receives the Application itself.
        appContext = getApplicationContext();
        Landaren.init(this);
        JPushInterface.setDebugMode(false);
        // Push and map setup runs once per process, before any activity starts.
        JPushInterface.init(getApplicationContext());
        Mapbox.getInstance(getApplicationContext(),
                "YOUR_MAPBOX_ACCESS_TOKEN");
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        // Platform keys are set here, before any login screen asks the share SDK for platform
        // info.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "https://sns.whalecloud.com/sina2/callback");
    }
}
