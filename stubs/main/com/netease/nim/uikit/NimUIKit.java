// Stand-in for the NetEase NIM UIKit module (not served): only the members this app calls.
// The IM server is not rebuilt: login answers success, and a P2P session is recorded (there is no
// chat screen).
package com.netease.nim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    private static final String TAG = "NimUIKit";
    private static Context context;
    private static String account;
    private static OnlineStateContentProvider onlineStateContentProvider;
    /** Account of the last P2P session opened. */
    private static String sessionAccount;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void doLogin(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                account = loginInfo.getAccount();
                Log.i(TAG, "logged in as " + account);
                callback.onSuccess(loginInfo);
            }
        });
    }

    public static void startP2PSession(Context ctx, String sessionId) {
        sessionAccount = sessionId;
        Log.i(TAG, "P2P session with " + sessionId + (account != null ? " as " + account : ""));
    }

    public static void clearCache() {
        account = null;
        sessionAccount = null;
    }
}
