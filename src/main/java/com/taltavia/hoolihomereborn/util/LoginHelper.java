package com.taltavia.hoolihomereborn.util;

import android.content.Context;

import com.taltavia.hoolihomereborn.activity.house.CityConfig;
import com.taltavia.hoolihomereborn.model.LoginResult;

/**
 * Finishes a login: the user of the result is kept in Env (and saved), so the session survives a
 * restart and every screen sees the new token.
 */
public class LoginHelper {

    public static void saveLogin(Context context, LoginResult result) {
        try {
            Env env = Env.getEnv();
            env.keepUserInfo(result);
            CityConfig.refresh(env);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void handleLogin(Context context, LoginResult result) {
        saveLogin(context, result);
    }
}
