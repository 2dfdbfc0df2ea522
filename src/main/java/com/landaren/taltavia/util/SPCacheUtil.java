/*
 * Persists account, language, search-history and page caches in the shared preferences store SP,
 * using the GSON instance inherited from Const. Objects are saved as JSON strings under fixed keys
 * and parsed back on every read, so nothing is held in memory between calls. Each getter handles a
 * missing key: it returns an empty account or list, null for page caches, or "" for plain strings.
 * Login state is derived from the stored account token, and language and country choices written
 * here are read back by setLanguageType and StringUtils.checkMobileNum.
 */
package com.landaren.taltavia.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.reflect.TypeToken;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.bean.HomeSearchBean;
import com.landaren.taltavia.bean.StrategyIndexBean;
import com.landaren.taltavia.confing.Const;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * sharepfrence 数据集合工具
 */
public class SPCacheUtil implements Const {

    /**
     * Returns a new, blank CustomerAccount when the key is absent or holds "", so callers get a
     * non-null account even before login. Otherwise the stored JSON is parsed again on every call.
     */
    public static CustomerAccount getAccount() {
        String temp = SP.getString("custom_account", "");
        if (TextUtils.isEmpty(temp)) {
            return new CustomerAccount();
        } else {
            return GSON.fromJson(temp, CustomerAccount.class);
        }
    }

    /**
     * A null account is ignored, so this cannot clear the login; use logout for that. apply()
     * saves in the background, but a getAccount call made right after already sees the new value.
     */
    public static void setAccount(CustomerAccount account) {
        if (account != null) {
            SP.edit().putString("custom_account", GSON.toJson(account)).apply();
        }
    }

    /**
     * 账号是否登录登录
     */
    public static boolean isAccountLogin() {
        // Login means only that the stored token is non-empty; nothing else in the account is
        // checked.
        String token = getAccount() == null ? "" : getAccount().getToken();
        return !TextUtils.isEmpty(token);
    }

    /**
     * 用户token信息
     */
    public static String getToken() {
        // Gives "" when not logged in, so callers can always pass the result into requests or
        // string checks.
        return isAccountLogin() ? getAccount().getToken() : "";
    }

    /**
     * id信息
     */
    public static String getId() {
        return isAccountLogin() ? getAccount().getId() : "";
    }

    /**
     * 注销
     */
    public static void logout() {
        // Once the key is removed, getAccount falls back to a blank account and isAccountLogin
        // turns false.
        SP.edit().remove("custom_account").apply();
    }

    /**
     * 保存语言类型
     */
    public static void saveLanguageType(String languageType) {
        SP.edit().putString("languageType", languageType).apply();
    }

    /**
     * 获取语言类型 是否是中文就给转为true,反之为英文
     */
    public static Boolean getLanguageTypeIsZH() {
        // On the first call with nothing stored, the system language code is saved, so later
        // system language changes do not alter the result. Only the code "zh" counts as Chinese:
        // "en" or "fr" both give false.
        String type = SP.getString("languageType", "");
        if (StringUtils.isNull(type)) {
            saveLanguageType(Locale.getDefault().getLanguage());
            return Locale.getDefault().getLanguage().equals("zh");
        } else {
            return type.equals("zh");
        }
    }

    /**
     * 设置当前应用系统语言类型
     */
    public static void setLanguageType() {
        Resources resources = BaseApplication.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Only two locales are ever applied: zh_CN when the stored type is "zh", and en_US for any
        // other stored language.
        config.locale = getLanguageTypeIsZH() ? new Locale("zh", "CN") : new Locale("en", "US");
        resources.updateConfiguration(config, dm);
    }

    /**
     * 设置当前登录的手机归属于哪个国家
     */
    public static void setLoginCountry(String countryId) {
        // Null, blank or "null" ids leave the previous flag untouched. Only "317" stores true;
        // checkMobileNum reads this flag with a default of true.
        if (!StringUtils.isNull(countryId)) {
            if (countryId.equals("317")) {
                //中国
                SP.edit().putBoolean("login_country", true).apply();
            } else {
                SP.edit().putBoolean("login_country", false).apply();
            }
        }
    }

    /**
     * The search, strategy and FAQ histories share one element type and one pattern. A missing key
     * gives a new empty list, and the TypeToken subclass keeps the generic List type for Gson.
     */
    public static List<HomeSearchBean.DataBean.ListBean> getSearchHistory() {
        String temp = SP.getString("SearchHistory", "");
        if (TextUtils.isEmpty(temp)) {
            return new ArrayList<>();
        } else {
            return GSON.fromJson(temp, new TypeToken<List<HomeSearchBean.DataBean.ListBean>>() {
            }.getType());
        }
    }

    /**
     * Overwrites the whole stored list with the given one, so callers pass the full history, not
     * just new items; null is ignored.
     */
    public static void setSearchHistory(List<HomeSearchBean.DataBean.ListBean> list) {
        if (list != null)
            SP.edit().putString("SearchHistory", GSON.toJson(list)).apply();
    }

    public static List<HomeSearchBean.DataBean.ListBean> getStrategyHistory() {
        String temp = SP.getString("StrategyHistory", "");
        if (TextUtils.isEmpty(temp)) {
            return new ArrayList<>();
        } else {
            return GSON.fromJson(temp, new TypeToken<List<HomeSearchBean.DataBean.ListBean>>() {
            }.getType());
        }
    }

    public static void setStrategyHistory(List<HomeSearchBean.DataBean.ListBean> list) {
        if (list != null)
            SP.edit().putString("StrategyHistory", GSON.toJson(list)).apply();
    }

    public static List<HomeSearchBean.DataBean.ListBean> getFaqHistory() {
        String temp = SP.getString("FaqHistory", "");
        if (TextUtils.isEmpty(temp)) {
            return new ArrayList<>();
        } else {
            return GSON.fromJson(temp, new TypeToken<List<HomeSearchBean.DataBean.ListBean>>() {
            }.getType());
        }
    }

    public static void setFaqHistory(List<HomeSearchBean.DataBean.ListBean> list) {
        if (list != null)
            SP.edit().putString("FaqHistory", GSON.toJson(list)).apply();
    }

    /**
     * Returns a fresh empty list so a caller can reset its own data in the same statement that
     * clears storage.
     */
    public static List<HomeSearchBean.DataBean.ListBean> clearSearchHistory() {
        SP.edit().remove("SearchHistory").apply();
        return new ArrayList<>();
    }

    public static List<HomeSearchBean.DataBean.ListBean> clearStrategyHistory() {
        SP.edit().remove("StrategyHistory").apply();
        return new ArrayList<>();
    }


    public static List<HomeSearchBean.DataBean.ListBean> clearFaqHistory() {
        SP.edit().remove("FaqHistory").apply();
        return new ArrayList<>();
    }

    /**
     * Unlike getAccount, the page caches return null when nothing is stored, so callers must
     * null-check before use.
     */
    public static HomePageBean getHomeBeanCache() {
        String temp = SP.getString("homebean_cache", "");
        if (TextUtils.isEmpty(temp)) {
            return null;
        } else {
            return GSON.fromJson(temp, HomePageBean.class);
        }
    }

    public static void setHomeBeanCache(HomePageBean homeBean) {
        if (homeBean != null)
            SP.edit().putString("homebean_cache", GSON.toJson(homeBean)).apply();
    }


    public static StrategyIndexBean getStrategyIndexBean() {
        String temp = SP.getString("strategyIndexBean_cache", "");
        if (TextUtils.isEmpty(temp)) {
            return null;
        } else {
            return GSON.fromJson(temp, StrategyIndexBean.class);
        }
    }

    public static void setStrategyIndexBean(StrategyIndexBean strategyIndexBean) {
        if (strategyIndexBean != null)
            SP.edit().putString("strategyIndexBean_cache", GSON.toJson(strategyIndexBean)).apply();
    }


    /**
     * The ask and answer caches use the same bean type but separate keys, so one never overwrites
     * the other.
     */
    public static AskAndAnswerBean getAskOfCommunit() {
        String temp = SP.getString("ask_communit_cache", "");
        if (TextUtils.isEmpty(temp)) {
            return null;
        } else {
            return GSON.fromJson(temp, AskAndAnswerBean.class);
        }
    }

    public static void setAskOfCommunit(AskAndAnswerBean askAndAnswerBean) {
        if (askAndAnswerBean != null)
            SP.edit().putString("ask_communit_cache", GSON.toJson(askAndAnswerBean)).apply();
    }

    public static AskAndAnswerBean getAnswerOfCommunit() {
        String temp = SP.getString("answer_communit_cache", "");
        if (TextUtils.isEmpty(temp)) {
            return null;
        } else {
            return GSON.fromJson(temp, AskAndAnswerBean.class);
        }
    }

    public static void setAnswerOfCommunit(AskAndAnswerBean askAndAnswerBean) {
        if (askAndAnswerBean != null)
            SP.edit().putString("answer_communit_cache", GSON.toJson(askAndAnswerBean)).apply();
    }

    /**
     * All three values go into a single edit and are applied together. The city id, name and
     * country id are read back by getCityID, getCityName and getCountryID.
     */
    public static void setCurCity(String cityId, String cityName, String countryid) {
        SP.edit().putString("save_city_id", cityId).putString("save_city_name", cityName).
                putString("save_country_id", countryid).apply();
    }

    public static String getCityID() {
        return SP.getString("save_city_id", "");
    }
    public static String getCityName() {
        return SP.getString("save_city_name", "");
    }

    /**
     * Stores any string list as JSON under a key chosen by the caller.
     */
    public static void setDataList(String tag, List<String> datalist) {
        String strJson = GSON.toJson(datalist);
        SP.edit().putString(tag, strJson).apply();
    }

    public static List<String> getDataList(String tag) {
        List<String> datalist = new ArrayList<>();
        // A null default separates a missing key from a stored value; a missing key gives an
        // empty, mutable list.
        String strJson = SP.getString(tag, null);
        if (strJson == null) {
            return datalist;
        }
        datalist = GSON.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;
    }

    /**
     * Joins the stored list with commas and drops the final comma, e.g. ["12","7"] gives "12,7".
     * An empty list gives "".
     */
    public static String getDataListToStr(String tag){
        List<String> datalist= getDataList(tag);
        String dataStr="";
        StringBuilder sb=new StringBuilder();
        if(!ListUtils.isEmpety(datalist)){

            for(String id : datalist){
                sb.append(id).append(",");
            }

            dataStr=sb.toString();
            dataStr=dataStr.substring(0,dataStr.length()-1);
        }

        return  dataStr;
    }

    public static List<String> getHistorySeach(){
       return getDataList("history_key");
    }

    public static void setHistorySeachKey(String searchKey){
        // The new key is appended at the end only if it is not already present. The list has no
        // size limit and is written back in full.
        List<String> keys=getHistorySeach();
        if(!keys.contains(searchKey))
            keys.add(searchKey);
        setDataList("history_key",keys);
    }


    public static void clearSearchKeyHistory(){
        SP.edit().remove("history_key").apply();
    }

    /**
     * Returns "" until setCurCity has stored a country id.
     */
    public static String getCountryID(){
        return SP.getString("save_country_id", "");
    }

}
