// Generation R's profile, upload, logout and message endpoints (reborn/upload/pictures, reborn/user/update,
// reborn/user/logout, reborn/message/list). Data: r-profile.json ("messages", "pageSize", and "uploads":
// one record per stored picture {id, url, contentType, userId, fileName, size}, which ROrderRoutes reads
// for vouchers and identity cards). The users are users.json's. Each stored picture is served at its url,
// and each message's page at its jumpurl.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public final class RProfileRoutes {

    private static final List<String> CONTENT_TYPES = Arrays.asList("user/head", "user/card", "pay/voucher");
    private static final Pattern NICKNAME = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]{2,20}$");
    private static final String EXPIRED = "登录已过期，请重新登录";

    private RProfileRoutes() {
    }

    public static void register(final StubServer server) {
        server.route("/reborn/upload/pictures", call -> upload(server, call));
        server.route("/reborn/user/update", call -> update(server, call));

        server.route("/reborn/user/logout", call -> {
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                return StubServer.fail(3, EXPIRED);
            }
            server.logout(call.param("token"));
            synchronized (server) {
                user.remove("token");
            }
            return StubServer.ok(null);
        });

        server.pages(data(server).getAsJsonArray("messages"), "jumpurl", "title", "content");
        server.route("/reborn/message/list", call -> {
            if (!signed(call.params)) {
                return StubServer.fail(1, "签名错误");
            }
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement e : data(server).getAsJsonArray("messages")) {
                messages.add(e.getAsJsonObject());
            }
            // newest first; the same time falls back to the larger id
            messages.sort((a, b) -> {
                int byTime = text(b, "createTime").compareTo(text(a, "createTime"));
                return byTime != 0 ? byTime : Long.compare(Long.parseLong(text(b, "id")), Long.parseLong(text(a, "id")));
            });
            String last = call.param("id");
            int from = 0;
            if (last != null && !last.isEmpty() && !last.equals("0")) {
                from = -1;
                for (int i = 0; i < messages.size(); i++) {
                    if (text(messages.get(i), "id").equals(last)) {
                        from = i + 1;
                    }
                }
                if (from < 0) {
                    return StubServer.fail(1, "消息不存在");
                }
            }
            int size = data(server).get("pageSize").getAsInt();
            JsonArray page = new JsonArray();
            for (JsonObject message : messages.subList(from, Math.min(messages.size(), from + size))) {
                page.add(message.deepCopy());
            }
            return StubServer.ok(page);
        });
    }

    /** The stored pictures (records of r-profile.json "uploads") of one user and content type. */
    public static List<JsonObject> uploads(StubServer server, String userId, String contentType) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : data(server).getAsJsonArray("uploads")) {
                JsonObject record = e.getAsJsonObject();
                if (text(record, "userId").equals(userId) && (contentType == null || text(record, "contentType").equals(contentType))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static Object upload(StubServer server, StubServer.Call call) {
        JsonObject user = server.userByToken(call.param("token"));
        if (user == null) {
            return StubServer.fail(3, EXPIRED);
        }
        String contentType = call.param("contentType");
        if (!"landaren".equals(call.param("project")) || !CONTENT_TYPES.contains(contentType)) {
            return StubServer.fail(1, "上传参数错误");
        }
        if (call.files.isEmpty()) {
            return StubServer.fail(1, "请选择图片");
        }
        for (byte[] bytes : call.files.values()) {
            if (imageType(bytes) == null) {
                return StubServer.fail(1, "只能上传图片");
            }
        }
        JsonArray urls = new JsonArray();
        synchronized (server) {
            JsonArray uploads = data(server).getAsJsonArray("uploads");
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                final byte[] bytes = file.getValue();
                String id = String.valueOf(uploads.size() + 1);
                String url = "/reborn/upload/files/" + contentType + "/" + id + "." + imageType(bytes);
                server.route(url, served -> bytes);
                JsonObject record = new JsonObject();
                record.addProperty("id", id);
                record.addProperty("url", url);
                record.addProperty("contentType", contentType);
                record.addProperty("userId", text(user, "id"));
                record.addProperty("fileName", file.getKey());
                record.addProperty("size", bytes.length);
                uploads.add(record);
                urls.add(url);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("host", server.base());
        result.add("url", urls);
        return StubServer.ok(result);
    }

    private static Object update(StubServer server, StubServer.Call call) {
        JsonObject user = server.userByToken(call.param("token"));
        if (user == null) {
            return StubServer.fail(3, EXPIRED);
        }
        String name = call.param("userName");
        if (name == null || !NICKNAME.matcher(name).matches()) {
            return StubServer.fail(1, "昵称由2-20位字母、数字、汉字组成");
        }
        String sex = call.param("sex");
        if (sex != null && !sex.equals("1") && !sex.equals("2")) {
            return StubServer.fail(1, "性别错误");
        }
        String birth = call.param("birth");
        if (birth != null && !pastDate(birth)) {
            return StubServer.fail(1, "生日日期错误");
        }
        String avatar = call.param("avatar");
        // a new avatar must be one of the user's own head pictures
        if (avatar != null && !avatar.equals(text(user, "avatar")) && !isHead(server, user, avatar)) {
            return StubServer.fail(1, "头像无效");
        }
        synchronized (server) {
            user.addProperty("nickname", name);
            if (sex != null) {
                user.addProperty("sex", sex);
            }
            if (birth != null) {
                user.addProperty("birthday", birth);
            }
            if (avatar != null) {
                user.addProperty("avatar", avatar);
            }
        }
        return StubServer.ok(null);
    }

    private static boolean isHead(StubServer server, JsonObject user, String avatar) {
        if (!avatar.startsWith(server.base())) {
            return false;
        }
        String path = avatar.substring(server.base().length());
        for (JsonObject record : uploads(server, text(user, "id"), "user/head")) {
            if (text(record, "url").equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** A real yyyy-MM-dd date, not after today. */
    private static boolean pastDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return text.matches("\\d{4}-\\d{2}-\\d{2}") && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** The picture kind of the bytes (png, jpg, gif, webp), or null for anything else. */
    private static String imageType(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                && b[4] == 0x0d && b[5] == 0x0a && b[6] == 0x1a && b[7] == 0x0a) {
            return "png";
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "jpg";
        }
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        if (head.startsWith("GIF87a") || head.startsWith("GIF89a")) {
            return "gif";
        }
        if (head.length() == 12 && head.startsWith("RIFF") && head.endsWith("WEBP")) {
            return "webp";
        }
        return null;
    }

    /** sign = lowercase hex MD5 of the other params sorted by key, joined k=v&k=v. */
    private static boolean signed(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign")) {
                continue;
            }
            text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString().equals(params.get("sign"));
    }

    private static JsonObject data(StubServer server) {
        return server.data("r-profile");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
