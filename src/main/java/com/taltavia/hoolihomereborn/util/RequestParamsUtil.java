/*
 * Assembles the parameter maps that network calls send. baseParams starts each map with platform
 * and, when Env holds a non-empty token, the token. buildParams then copies the caller's non-null
 * pairs on top, so a caller key can override platform or token. The alias methods all lead to one
 * of these two. The result can stay a map or be turned into a JSON string through Gson, a JSON
 * RequestBody, or text parts for an upload, and it can also get version fields or a signature. A
 * failure while reading the token counts as logged out.
 */
package com.taltavia.hoolihomereborn.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.landaren.hooliutil.base.Landaren;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the parameters of the ApiService calls. Every request carries the base params (platform,
 * and token once logged in); null values are dropped. Maps are query or form fields, String and
 * RequestBody are JSON bodies, Map of RequestBody is the text parts of an upload.
 */
public class RequestParamsUtil {

    /**
     * JSON is the media type of the bodies built by toRequestBody, and TEXT is the media type of
     * each part built by toUploadParams.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    // ---- new parameter maps, holding the base params ----

    public static Map<String, String> baseParams() {
        // The LinkedHashMap keeps insertion order, so platform comes first, then token, then the
        // caller's fields. Each call makes a new map, so callers may change the result without
        // touching other requests.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("platform", "android");
        String token = token();
        // An empty token is treated like no token: the key is left out rather than sent empty.
        if (token != null && token.length() > 0) {
            params.put("token", token);
        }
        return params;
    }

    public static Map<String, String> getBaseParams() {
        return baseParams();
    }

    public static Map<String, String> newParams() {
        return baseParams();
    }

    public static Map<String, String> createParams() {
        return baseParams();
    }

    public static Map<String, String> getParams() {
        return baseParams();
    }

    // ---- query or form fields ----

    public static Map<String, String> buildParams(Map<String, String> params) {
        // The caller's map is only read, never changed. It must not be null, since entrySet is
        // called on it.
        Map<String, String> result = baseParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Pairs with a null key or a null value are skipped, so optional fields can be put in
            // without checks. An empty string value is still sent.
            if (entry.getKey() != null && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public static Map<String, String> build(Map<String, String> params) {
        return buildParams(params);
    }

    public static Map<String, String> buildQuery(Map<String, String> params) {
        return buildParams(params);
    }

    public static Map<String, String> buildQueryParams(Map<String, String> params) {
        return buildParams(params);
    }

    public static Map<String, String> toQueryParams(Map<String, String> params) {
        return buildParams(params);
    }

    public static Map<String, String> toRequestParams(Map<String, String> params) {
        return buildParams(params);
    }

    public static Map<String, String> toRequest(Map<String, String> params) {
        return buildParams(params);
    }

    public static Map<String, String> buildBody(Map<String, String> params) {
        return buildParams(params);
    }

    /** Form fields; Retrofit URL-encodes them. */
    public static Map<String, String> encode(Map<String, String> params) {
        return buildParams(params);
    }

    /** Adds the installed version, for the update check. */
    public static Map<String, String> buildVersionRequest(Map<String, String> params) {
        // The version fields are added after the caller's params, so they replace any caller
        // entries named version or versionCode.
        Map<String, String> result = buildParams(params);
        try {
            Context context = Landaren.getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                result.put("version", info.versionName);
            }
            // versionCode is added whenever the package info was read, even when versionName was
            // null.
            result.put("versionCode", String.valueOf(info.versionCode));
        } catch (Exception e) {
            // no package info: the server sees no version
        }
        return result;
    }

    /** Adds sign: MD5 (hex) of the params sorted by key, joined as k=v&k=v. */
    public static Map<String, String> sign(Map<String, String> params) {
        // The signature covers the base params too, so platform and token are part of the signed
        // text.
        Map<String, String> result = buildParams(params);
        StringBuilder text = new StringBuilder();
        // The TreeMap orders keys by natural String order, which is case-sensitive. For example,
        // {platform=android, id=7} gives "id=7&platform=android". The sign entry is put only after
        // the text is built, so it is never part of it. A caller-supplied sign is signed and then
        // replaced.
        for (Map.Entry<String, String> entry : new TreeMap<>(result).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are appended as they are, with no URL encoding.
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        result.put("sign", md5(text.toString()));
        return result;
    }

    // ---- JSON bodies ----

    public static String buildRequest(Map<String, String> params) {
        // Gson writes the map as a flat JSON object of strings in insertion order, such as
        // {"platform":"android","id":"7"}.
        return new Gson().toJson(buildParams(params));
    }

    public static RequestBody toRequestBody(Map<String, String> params) {
        return RequestBody.create(JSON, buildRequest(params));
    }

    public static RequestBody toUserRequestBody(Map<String, String> params) {
        return toRequestBody(params);
    }

    public static RequestBody buildBodyParams(Map<String, String> params) {
        return toRequestBody(params);
    }

    public static RequestBody toBody(Map<String, String> params) {
        return toRequestBody(params);
    }

    // ---- text parts of a multipart upload ----

    public static Map<String, RequestBody> toUploadParams(Map<String, String> params) {
        // Each field becomes its own text/plain body under the same key, in the order of
        // buildParams.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : buildParams(params).entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(TEXT, entry.getValue()));
        }
        return parts;
    }

    public static Map<String, RequestBody> buildUploadParams(Map<String, String> params) {
        return toUploadParams(params);
    }

    private static String token() {
        try {
            // Any exception here, such as a store not yet set up, gives null, so the request is
            // simply built without a token.
            return Env.getEnv().token;
        } catch (Exception e) {
            // no app context or store yet: not logged in
            return null;
        }
    }

    private static String md5(String text) {
        try {
            // Hashing the UTF-8 bytes makes non-ASCII values give the same digest whatever the
            // device's default charset is.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff turns the signed byte into 0 to 255, and %02x pads it to two digits.
                // So byte -1 gives "ff", byte 10 gives "0a", and the 16-byte digest gives 32
                // lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // The checked lookup and encoding exceptions become an unchecked one, so sign and its
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
