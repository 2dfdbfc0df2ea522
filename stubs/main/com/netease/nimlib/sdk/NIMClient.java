// Stand-in for the NetEase NIM SDK (not served): only the members this app calls.
// The IM server is not rebuilt: options, strings and notification settings are kept, an account
// given at init counts as logged in, and the services keep their observers and filters (no
// message or status change ever arrives).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {
    private static final String TAG = "NIMClient";
    private static Context context;
    private static SDKOptions options;
    private static NimStrings strings;
    private static boolean notificationOn;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<IMMessageFilter> filters = new ArrayList<>();

    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = ctx.getApplicationContext();
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        if (loginInfo != null) {
            status = StatusCode.LOGINED;
        }
        Log.i(TAG, "init" + (loginInfo != null ? ", logged in as " + loginInfo.getAccount() : ""));
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        if (options != null) {
            options.statusBarNotificationConfig = config;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return (T) new MsgService() {
                @Override
                public void registerIMMessageFilter(IMMessageFilter filter) {
                    filters.add(filter);
                }
            };
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) new AuthServiceObserver() {
                @Override
                public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
                    if (register) {
                        statusObservers.add(observer);
                    } else {
                        statusObservers.remove(observer);
                    }
                }
            };
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }
}
