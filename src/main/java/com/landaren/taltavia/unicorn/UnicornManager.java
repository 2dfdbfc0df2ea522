/*
 * Connects the app to the Unicorn customer-service API: it builds the options for the API, sends
 * the logged-in account's profile, opens the consult screen, and logs out. consultService first
 * calls setQYUserInfo, so the account data is sent before the availability check and before the
 * screen opens. If the service is unavailable, it shows a dialog instead. userInfoData and
 * userInfoDataItem build the JSON array that is serialized into YSFUserInfo.data. gotoUnicorn
 * opens the consult screen when a launch intent carries a specific extra, then replaces that
 * activity's intent.
 */
package com.landaren.taltavia.unicorn;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class UnicornManager {
    //需要登录网易云信获得注册的AppKey
    public static final String UNICORN_APP_KEY = "YOUR_UNICORN_APP_KEY";
    //通知栏图标
    public static final int UNICORN_PUSH_ICON = R.drawable.taltavia_icon;

    /**
     * Assigned only inside ysfOptions(), so it stays null until that method has run.
     */
    public static YSFOptions ysfOptions;

    /**
     * 进入客服
     * */
    public static void consultService(final Context context, String url, String title, ProductDetail productDetail) {
        // The boolean result is ignored, so a user who is not logged in still gets the
        // availability check and the consult screen.
        setQYUserInfo();
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog depends on NetWorkUtil.hasMobileNet(): false gives a retry message with
            // one OK button, and true gives the AppKey binding message with bind and cancel
            // buttons.
            if (!NetWorkUtil.hasMobileNet()) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setNegativeButton("取消", null);
            }
            builder.show();
            // Returning here means no consult screen opens while the service is unavailable.
            return;
        }
        // The url is the source page and the title labels it; productDetail may be null, as
        // gotoUnicorn passes.
        ConsultSource source = new ConsultSource(url, title, null);
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, title, source);  // 开启咨询服务
    }

    /**
     * OPTIONS
     */
    public static YSFOptions ysfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = UNICORN_PUSH_ICON;
        options.statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        options.uiCustomization = new UICustomization();
        options.uiCustomization.titleCenter = true;
        options.savePowerConfig = new SavePowerConfig();
        // Each call creates a fresh instance and overwrites the static field, so the field holds
        // the most recently built options.
        ysfOptions = options;
        return options;
    }

    /**
     * 用户登录后才设置用户信息
     */
    public static boolean setQYUserInfo() {
        // When no account is logged in, this returns false without calling the API at all.
        if (!SPCacheUtil.isAccountLogin()) {
            return false;
        }
        CustomerAccount account = SPCacheUtil.getAccount();
        YSFUserInfo userInfo = new YSFUserInfo();
        // TextUtils.isEmpty treats null as empty, so a null or empty mobile becomes "" rather than
        // null.
        userInfo.userId = TextUtils.isEmpty(account.getMobile()) ? "" : account.getMobile();
        userInfo.data = userInfoData(account.getUser_name(), account.getMobile(),
                account.getAvatar(), account.getEmail(),
                "", "", "").toJSONString();
        // Returns the result of Unicorn.setUserInfo; onException hands off to onFailed with code
        // 0.
        return Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(0);
            }
        });
    }

    private static JSONArray userInfoData(String real_name, String mobile_phone, String userpic, String email, String vip, String vipLevel, String orderInfo) {
        JSONArray data = new JSONArray();
        // Entries are added in a fixed order: real_name, mobile_phone, email, avatar.
        data.add(userInfoDataItem("real_name", real_name, false, -1, null, null));
        data.add(userInfoDataItem("mobile_phone", mobile_phone, false, -1, null, null));
        data.add(userInfoDataItem("email", email, false, -1, null, null));
        data.add(userInfoDataItem("avatar", userpic, false, -1, null, null));
        return data;
    }

    /**
     * Optional fields are left out unless set: with hidden false, index -1 and null label and
     * href, the item is only {"key":..., "value":...}.
     */
    private static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (hidden) {
            item.put("hidden", true);
        }
        if (index >= 0) {
            item.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            item.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            item.put("href", href);
        }
        return item;
    }

    //退出云信
    public static void logout() {
        Unicorn.logout();
    }

    //从云信通知跳转到客服
    public static void gotoUnicorn(Activity context, Intent intent) {
        // A null intent, or one without this extra, does nothing.
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            consultService(context, null, context.getString(R.string.customService_title), null);
            // Replacing the intent with an empty one means a later gotoUnicorn(activity,
            // activity.getIntent()) finds no extra and does not open the screen again.
            context.setIntent(new Intent());
        }
    }

}
