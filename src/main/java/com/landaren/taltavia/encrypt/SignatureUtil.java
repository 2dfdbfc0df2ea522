package com.landaren.taltavia.encrypt;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

public class SignatureUtil {

    /**
     * MD5 (lowercase hex) of "k1=v1&k2=v2&...&key=signKey": the params in ascending key order,
     * raw (not URL-encoded) values, leaving out "sign" itself and any null or empty value.
     */
    public static String generateArgsSignature(TreeMap<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if ("sign".equals(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(signKey);
        return MD5Util.getMD5Str(sb.toString());
    }
}
