package com.landaren.taltavia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.netease.nim.uikit.eventbus.MainActivityEvent;
import com.norderen.library.base.BaseApplication;

/**
 * 说明:网络状态与 token 失效处理
 */
public class NetWorkUtil {

    /** Tab MainActivity opens on after a lost token: the mine tab, as the logout in settings. */
    private static final int LOSE_TOKEN_MENU_ID = 3;

    /**
     * True when any network (not only mobile data) is connected.
     */
    public static boolean hasMobileNet() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Code 3 means the server no longer knows the token: the local login is cleared and the user
     * is sent to MainActivity, which tells it so. Only while logged in, so one burst of replies
     * logs out once.
     */
    public static <T extends BaseBean> void checkLoseToken(T bean) {
        if (bean != null && bean.getCode() == HttpTask.LOSE_TOKEN_CODE && SPCacheUtil.isAccountLogin()) {
            IMManager.onIMLogout(LOSE_TOKEN_MENU_ID, MainActivityEvent.LoseToken.LOSE_TOKEN);
        }
    }
}
