// Part of the server stand-in: the check of generation A's request signature, and the routing through it, shared by the A routes.
package com.landaren.taltavia.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * A signs every request (HttpParam.generateArgSign): sign = md5 hex of "k1=v1&...&key=KEY" over the
 * other parameters with a value, by key ascending, raw values. File parts are not signed.
 */
public final class ASign {

    static final String KEY = "SIGN_KEY_PLACEHOLDER";

    private ASign() {
    }

    /** True when the call carries the sign its own parameters give. */
    public static boolean check(StubServer.Call call) {
        String sign = call.param("sign");
        return sign != null && sign.equalsIgnoreCase(sign(call.params));
    }

    /** The answer to a request whose sign does not check. */
    public static Object rejected() {
        return StubServer.fail(1, "签名错误");
    }

    /** Routes path to handler when the sign checks, one call at a time on lock; a refusal is answered as a failure. */
    static void route(StubServer server, String path, Object lock, ARentRoutes.Handler handler) {
        server.route(path, call -> {
            if (!check(call)) {
                return rejected();
            }
            try {
                synchronized (lock) {
                    return handler.answer(call);
                }
            } catch (ARentRoutes.Refused r) {
                return StubServer.fail(r.code, r.getMessage());
            }
        });
    }

    static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        text.append("key=").append(KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
