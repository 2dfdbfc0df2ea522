// Stand-in for Qiyu (NetEase customer service) SDK (not served): only the members this app
// calls. No customer-service server is reached: the service is always available locally, opening a
// conversation records and logs it, and the visitor's info is kept until logout.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static YSFUserInfo userInfo;
    private static ConsultSource lastSource;

    public static boolean isServiceAvailable() {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastSource = source;
        Log.i(TAG, "conversation opened: " + title
                + (source != null && source.productDetail != null ? " about " + source.productDetail.getTitle() : "")
                + (userInfo != null ? " for " + userInfo.userId : ""));
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void clearCache() {
        lastSource = null;
    }
}
