package com.taltavia.hoolihomereborn.util;

import android.content.Context;

import com.taltavia.hoolihomereborn.model.LoginResult;

/**
 * Finishes a login: the user that the caller kept in Env is saved, so the session survives a
 * restart.
 */
public class LoginHelper {

    public static void saveLogin(Context context, LoginResult result) {
        try {
            Env.getEnv().updateEntries(Env.USER_FIELDS);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void handleLogin(Context context, LoginResult result) {
        saveLogin(context, result);
    }
}
