package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norderen.library.base.BaseApplication;
import com.norderen.library.bean.LoginBean;

/**
 * The signed-in user (kept with its token) and the chosen country, city and school, in shared
 * preferences. A city id of 0 means no city is chosen yet, a school id of 0 no school.
 */
public class UserManager {

    private static final String PREFS = "user_manager";

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(LoginBean.DataBean.UserInfoBean userInfo) {
        prefs().edit().putString("user_info", new Gson().toJson(userInfo)).apply();
    }

    public static LoginBean.DataBean.UserInfoBean getUserInfo() {
        String json = prefs().getString("user_info", null);
        return json == null ? null : new Gson().fromJson(json, LoginBean.DataBean.UserInfoBean.class);
    }

    /** The session token, or null when nobody is signed in. */
    public static String getToken() {
        LoginBean.DataBean.UserInfoBean userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getToken();
    }

    public static boolean isLoggedIn() {
        return !StringUtils.isEmpty(getToken());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** Forgets the user; the chosen city and school stay. */
    public static void logout() {
        prefs().edit().remove("user_info").apply();
    }

    public static void clear() {
        logout();
    }

    public static void setForceUpdate(boolean forceUpdate) {
        prefs().edit().putBoolean("force_update", forceUpdate).apply();
    }

    public static void setCountryId(int countryId) {
        prefs().edit().putInt("country_id", countryId).apply();
    }

    public static void setCityId(int cityId) {
        prefs().edit().putInt("city_id", cityId).apply();
    }

    public static int getCityId() {
        return prefs().getInt("city_id", 0);
    }

    public static int getSelectedCityId() {
        return getCityId();
    }

    public static void setCityName(String cityName) {
        prefs().edit().putString("city_name", cityName).apply();
    }

    public static String getCityName() {
        return prefs().getString("city_name", "");
    }

    public static void setSchoolId(int schoolId) {
        prefs().edit().putInt("school_id", schoolId).apply();
    }

    public static int getSchoolId() {
        return prefs().getInt("school_id", 0);
    }

    public static void setSchoolName(String schoolName) {
        prefs().edit().putString("school_name", schoolName).apply();
    }

    public static String getSchoolName() {
        return prefs().getString("school_name", "");
    }
}
