/*
 * Builds one request: a full URL and a key-sorted map of string arguments that starts with five
 * common entries. Callers add arguments with putParam and may then call generateArgSign, which
 * signs the map's current contents and stores the result under "sign". HttpTask reads getUrl and
 * getMap to send the request.
 */
package com.landaren.taltavia.net.okhttp;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.encrypt.SignatureUtil;
import com.landaren.taltavia.util.AppInfoUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpParam {

    public static final String BASE_URL = "https://api.service.example";

    private String url;
    /**
     * A TreeMap keeps the keys sorted, so any pass over the map, including the one for signing,
     * sees them in that order.
     */
    private TreeMap<String, String> argMap;
    public static final String TAG = HttpParam.class.getSimpleName();

    public HttpParam(String url) {
        argMap = new TreeMap<>();
        initCommonParams();
        // When the system property landaren.api.base is set, it replaces BASE_URL. The path is
        // appended as given, so "/login" becomes base + "/login".
        this.url = System.getProperty("landaren.api.base", BASE_URL) + url;
    }


    public HttpParam(String url, String param) {
        argMap = new TreeMap<>();
        initCommonParams();
        // No base is added here; url and param are joined exactly as they are.
        this.url = url + param;
    }

    public String getUrl() {
        return url;
    }

    public TreeMap<String, String> getMap() {
        return argMap;
    }


    public void putParam(String key, String value) {
        // Null or empty keys and values are dropped, so an argument can't be sent empty. A
        // repeated key overwrites the earlier value, including the common entries.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        argMap.put(key, value);
    }

    public void putParam(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, String>> setParams = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : setParams) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            argMap.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 对参数签名
     */
    public void generateArgSign() {
        // Signs whatever the map holds at this moment, so call it after the last putParam. A
        // second call would also sign the earlier "sign" entry.
        String sign = SignatureUtil.generateArgsSignature(argMap, "SIGN_KEY_PLACEHOLDER");
        argMap.put("sign", sign);
    }

    /**
     * 设置 t   c   l    v    apiVersion 参数
     */
    private void initCommonParams() {
        argMap.put("t", "android");
        // The device ID comes from the push library.
        argMap.put("c", JPushInterface.getUdid(BaseApplication.getContext()));
        argMap.put("l", "cn");
        argMap.put("v", AppInfoUtil.getVersionName());
        argMap.put("apiVersion", "v1");
    }


}
