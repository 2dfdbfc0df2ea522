package com.taltavia.hoolihomereborn.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.hooliutil.base.Landaren;
import com.taltavia.hoolihomereborn.activity.house.CityConfig;
import com.taltavia.hoolihomereborn.event.LogoutEvent;
import com.taltavia.hoolihomereborn.model.LoginResult;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The user and config store. Each public field is kept in SharedPreferences under its own name:
 * callers set fields, then name them in updateEntry/updateEntries to save them.
 */
public class Env {

    private static final String PREFS = "env";
    static final String[] USER_FIELDS = {"userId", "token", "nickname", "avatar", "mobile",
            "mobilePrefix", "mobilePrefixCode", "email", "wechat", "sina", "facebook", "sex", "birthday",
            "identifyStatus", "identifyText", "thirdSource", "userCode"};

    private static Env env;

    public int guideVersion;

    public String cityId;
    public String cityName;
    public String cityLatitude;
    public String cityLongitude;
    public String countryId;
    public String countryName;

    public String userId;
    public String userCode;
    public String token;
    public String nickname;
    public String avatar;
    public String mobile;
    public String mobilePrefix;
    public String mobilePrefixCode;
    public String email;
    public String wechat;
    public String sina;
    public String facebook;
    public String sex;
    public String birthday;
    public String identifyStatus;
    public String identifyText;
    public String thirdSource;

    public String serviceMobile;
    public String serviceMobilePrefix;
    public String serviceAgreement;
    public String paymentAgreement;
    public String downloadUrl;

    public static synchronized Env getEnv() throws IllegalAccessException {
        if (env == null) {
            Env loaded = new Env();
            SharedPreferences prefs = prefs();
            for (Field field : Env.class.getFields()) {
                if (!prefs.contains(field.getName())) {
                    continue;
                }
                if (field.getType() == int.class) {
                    field.setInt(loaded, prefs.getInt(field.getName(), 0));
                } else {
                    field.set(loaded, prefs.getString(field.getName(), null));
                }
            }
            env = loaded;
            CityConfig.refresh(loaded);
        }
        return env;
    }

    public void updateEntry(String name) {
        updateEntries(new String[]{name});
    }

    public void updateEntries(String[] names) {
        SharedPreferences.Editor editor = prefs().edit();
        try {
            for (String name : names) {
                Field field = Env.class.getField(name);
                if (field.getType() == int.class) {
                    editor.putInt(name, field.getInt(this));
                } else {
                    editor.putString(name, (String) field.get(this));
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        editor.apply();
        CityConfig.refresh(this);
    }

    /** Copies the login result's user fields of the same names; LoginHelper.saveLogin saves them. */
    public void keepUserInfo(LoginResult result) {
        JsonObject user = new Gson().toJsonTree(result).getAsJsonObject();
        try {
            for (String name : USER_FIELDS) {
                JsonElement value = user.get(name);
                if (value != null) {
                    Env.class.getField(name).set(this, value.isJsonNull() ? null : value.getAsString());
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        CityConfig.refresh(this);
    }

    /** Forgets the user (the profile tab hears of it); the city, guide and config stay. */
    public void logout() {
        try {
            for (String name : USER_FIELDS) {
                Env.class.getField(name).set(this, null);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        updateEntries(USER_FIELDS);
        EventBus.getDefault().post(new LogoutEvent());
    }

    private static SharedPreferences prefs() {
        return Landaren.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
