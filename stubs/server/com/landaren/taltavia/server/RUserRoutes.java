// Generation R's account endpoints (reborn/user/*: sign-in, codes, sign-up, passwords, bound
// contacts and social accounts) and its phone area-code list (r-user.json). Users live in
// users.json; a code is kept per contact: the mobile number or the e-mail address exactly as sent.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class RUserRoutes {

    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$");
    /** The user field holding the linked account's name, by source: 2 WeChat, 3 Sina, 4 Facebook. */
    private static final String[] SOCIAL_FIELDS = {null, null, "wechat", "sina", "facebook"};

    /** An answer other than success, thrown from deep inside a route. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object answer(StubServer.Call call) throws Refusal;
    }

    /** A mobile number (with its prefix) or an e-mail address, as a request names it. */
    static class Contact {
        String mobile;
        String prefix;
        String email;

        String key() {
            return email != null ? email : mobile;
        }

        String noun() {
            return email != null ? "邮箱" : "手机号";
        }
    }

    public static void register(final StubServer server) {
        // contacts whose sign-up code was checked, waiting for register
        final Set<String> verified = new HashSet<>();

        route(server, "/reborn/common/area-codes", call -> StubServer.ok(server.data("r-user").get("areaCodes")));

        route(server, "/reborn/user/login", call -> {
            String account = text(call, "string");
            String password = text(call, "password");
            if (account == null || password == null) {
                throw new Refusal(1, "请输入账号和密码");
            }
            JsonObject user = account.contains("@") ? byEmail(server, account) : byMobile(server, account, null);
            if (user == null) {
                throw new Refusal(1, "账号不存在");
            }
            JsonObject result = new JsonObject();
            if (text(user, "password") == null) {
                // no password yet (signed up by SMS or social account): the app offers SMS login
                result.addProperty("status", 1);
                result.add("userInfo", JsonNull.INSTANCE);
                return StubServer.ok(result);
            }
            if (!StubServer.hash(password).equals(text(user, "password"))) {
                throw new Refusal(1, "账号或密码错误");
            }
            server.login(user);
            result.addProperty("status", 0);
            result.add("userInfo", loginResult(server, user));
            return StubServer.ok(result);
        });

        route(server, "/reborn/user/third-login", call -> {
            String source = source(call);
            String unionId = required(call, "unionId", "授权信息不完整");
            JsonObject user = bySocial(server, source, unionId);
            JsonObject result = new JsonObject();
            result.addProperty("bind", user == null ? 0 : 1);
            if (user == null) {
                result.add("userInfo", JsonNull.INSTANCE);
            } else {
                server.login(user);
                result.add("userInfo", loginResult(server, user));
            }
            return StubServer.ok(result);
        });

        route(server, "/reborn/user/send-code", call -> {
            String status = call.param("status");
            Contact contact = contact(server, call);
            JsonObject owner = owner(server, contact);
            if ("1".equals(status)) {
                if (owner != null) {
                    throw new Refusal(1, "该" + contact.noun() + "已注册");
                }
            } else if ("2".equals(status)) {
                if (owner == null) {
                    throw new Refusal(1, "该" + contact.noun() + "未注册");
                }
            } else if ("3".equals(status) || "6".equals(status)) {
                JsonObject user = me(server, call);
                if (owner != null && owner != user) {
                    throw new Refusal(1, "该" + contact.noun() + "已被其他账号绑定");
                }
            } else if (!"4".equals(status) && !"5".equals(status) && !"8".equals(status)) {
                throw new Refusal(1, "未知的验证码类型");
            }
            server.sendCode(contact.key());
            return StubServer.ok(null);
        });

        route(server, "/reborn/user/check-code", call -> {
            Contact contact = contact(server, call);
            useCode(server, contact, call, false);
            verified.add(contact.key());
            return StubServer.ok(null);
        });

        route(server, "/reborn/user/register", call -> {
            Contact contact = contact(server, call);
            if (!verified.contains(contact.key())) {
                throw new Refusal(1, "请先验证" + contact.noun());
            }
            if (owner(server, contact) != null) {
                throw new Refusal(1, "该" + contact.noun() + "已注册");
            }
            String password = text(call, "password");
            if (password == null || !PASSWORD.matcher(password).matches()) {
                throw new Refusal(1, "请输入8-16字母和数字组成的密码");
            }
            String name = required(call, "userName", "请输入昵称");
            JsonObject user = newUser(server, contact, name, call.param("registerSource"));
            user.addProperty("password", StubServer.hash(password));
            verified.remove(contact.key());
            server.login(user);
            return StubServer.ok(loginResult(server, user));
        });

        route(server, "/reborn/user/code-login", call -> {
            Contact contact = contact(server, call);
            JsonObject user = owner(server, contact);
            if (user == null) {
                throw new Refusal(1, "该" + contact.noun() + "未注册");
            }
            String pwd = text(call, "pwd");
            if (pwd != null && !PASSWORD.matcher(pwd).matches()) {
                throw new Refusal(1, "请输入8-16字母和数字组成的密码");
            }
            useCode(server, contact, call, true);
            if (pwd != null) {
                user.addProperty("password", StubServer.hash(pwd));
            }
            server.login(user);
            return StubServer.ok(loginResult(server, user));
        });

        route(server, "/reborn/user/mobile-register", call -> {
            Contact contact = contact(server, call);
            if (contact.mobile == null) {
                throw new Refusal(1, "请输入手机号");
            }
            useCode(server, contact, call, true);
            JsonObject user = owner(server, contact);
            if (user == null) {
                user = newUser(server, contact, null, call.param("registerSource"));
            }
            server.login(user);
            return StubServer.ok(loginResult(server, user));
        });

        route(server, "/reborn/user/third-register", call -> {
            Contact contact = contact(server, call);
            String source = source(call);
            String unionId = required(call, "unionId", "授权信息不完整");
            JsonObject linked = bySocial(server, source, unionId);
            JsonObject user = owner(server, contact);
            if (linked != null && linked != user) {
                throw new Refusal(1, "该第三方账号已绑定其他用户");
            }
            useCode(server, contact, call, true);
            if (user == null) {
                user = newUser(server, contact, text(call, "username"), call.param("registerSource"));
                if (text(call, "headImg") != null) {
                    user.addProperty("avatar", call.param("headImg"));
                }
            }
            link(user, source, unionId, call.param("openId"), text(call, "username"));
            server.login(user);
            return StubServer.ok(loginResult(server, user));
        });

        route(server, "/reborn/user/bind", call -> {
            JsonObject user = me(server, call);
            Contact contact = contact(server, call);
            JsonObject owner = owner(server, contact);
            if (owner != null && owner != user) {
                throw new Refusal(1, "该" + contact.noun() + "已被其他账号绑定");
            }
            useCode(server, contact, call, true);
            setContact(user, contact);
            return StubServer.ok(null);
        });

        route(server, "/reborn/user/change-account", call -> {
            JsonObject user = me(server, call);
            String pwd = text(call, "pwd");
            if (pwd == null || !StubServer.hash(pwd).equals(text(user, "password"))) {
                throw new Refusal(1, "密码错误");
            }
            Contact contact = contact(server, call);
            JsonObject owner = owner(server, contact);
            if (owner != null && owner != user) {
                throw new Refusal(1, "该" + contact.noun() + "已被其他账号绑定");
            }
            useCode(server, contact, call, true);
            setContact(user, contact);
            return StubServer.ok("修改成功");
        });

        route(server, "/reborn/user/bind-third", call -> {
            JsonObject user = me(server, call);
            String source = source(call);
            String unionId = required(call, "unionId", "授权信息不完整");
            JsonObject linked = bySocial(server, source, unionId);
            if (linked != null && linked != user) {
                throw new Refusal(1, "该第三方账号已绑定其他用户");
            }
            link(user, source, unionId, call.param("openId"), text(call, "nickName"));
            return StubServer.ok(null);
        });

        route(server, "/reborn/user/unbind-third", call -> {
            JsonObject user = me(server, call);
            String source = source(call);
            JsonObject social = user.getAsJsonObject("social");
            if (social == null || !social.has(source)) {
                throw new Refusal(1, "尚未绑定该账号");
            }
            if (text(user, "mobile") == null && text(user, "email") == null) {
                // the social account is the only way in
                throw new Refusal(1, "请先绑定手机号或邮箱");
            }
            social.remove(source);
            user.remove(SOCIAL_FIELDS[Integer.parseInt(source)]);
            return StubServer.ok(null);
        });
    }

    private static void route(final StubServer server, String path, final Handler handler) {
        server.route(path, call -> {
            synchronized (server) {
                try {
                    return handler.answer(call);
                } catch (Refusal refusal) {
                    return StubServer.fail(refusal.code, refusal.getMessage());
                }
            }
        });
    }

    /** The user fields the app keeps (R's LoginResult); mobilePrefixCode is R's area id. */
    public static JsonObject loginResult(StubServer server, JsonObject user) {
        JsonObject result = new JsonObject();
        String id = text(user, "id");
        result.addProperty("userId", id);
        result.addProperty("userCode", text(user, "userCode") != null ? text(user, "userCode")
                : "HL" + String.format("%06d", Integer.parseInt(id)));
        result.addProperty("token", text(user, "token"));
        for (String name : new String[]{"nickname", "avatar", "mobile", "mobilePrefix", "email", "wechat",
                "sina", "facebook", "sex", "birthday", "identifyStatus", "identifyText"}) {
            result.addProperty(name, text(user, name));
        }
        result.addProperty("mobilePrefixCode", areaId(server, text(user, "mobilePrefix")));
        return result;
    }

    private static JsonObject me(StubServer server, StubServer.Call call) throws Refusal {
        JsonObject user = server.userByToken(call.param("token"));
        if (user == null) {
            throw new Refusal(3, "登录已过期，请重新登录");
        }
        return user;
    }

    private static Contact contact(StubServer server, StubServer.Call call) throws Refusal {
        Contact contact = new Contact();
        contact.email = text(call, "email");
        if (contact.email != null) {
            contact.email = contact.email.trim();
            return contact;
        }
        contact.mobile = text(call, "mobile");
        if (contact.mobile == null) {
            throw new Refusal(1, "请输入手机号或邮箱");
        }
        for (JsonElement group : server.data("r-user").getAsJsonArray("areaCodes")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(call.param("countryId"))) {
                    contact.prefix = item.getAsJsonObject().get("code").getAsString();
                    return contact;
                }
            }
        }
        throw new Refusal(1, "请选择正确的国家或地区");
    }

    /** R's area id for a prefix such as "+86" (the first area that has it). */
    private static String areaId(StubServer server, String prefix) {
        if (prefix == null) {
            return null;
        }
        for (JsonElement group : server.data("r-user").getAsJsonArray("areaCodes")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                if (item.getAsJsonObject().get("code").getAsString().equals(prefix)) {
                    return item.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return null;
    }

    private static void useCode(StubServer server, Contact contact, StubServer.Call call, boolean useUp) throws Refusal {
        if (!server.checkCode(contact.key(), call.param("code"), useUp)) {
            throw new Refusal(1, "验证码错误或已失效");
        }
    }

    private static JsonObject owner(StubServer server, Contact contact) {
        return contact.email != null ? byEmail(server, contact.email) : byMobile(server, contact.mobile, contact.prefix);
    }

    private static JsonObject byEmail(StubServer server, String email) {
        for (JsonElement user : server.users()) {
            String value = text(user.getAsJsonObject(), "email");
            if (value != null && value.equalsIgnoreCase(email.trim())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user of a mobile number; a null prefix matches any prefix (sign-in by number). */
    private static JsonObject byMobile(StubServer server, String mobile, String prefix) {
        for (JsonElement user : server.users()) {
            JsonObject u = user.getAsJsonObject();
            if (mobile.equals(text(u, "mobile")) && (prefix == null || prefix.equals(text(u, "mobilePrefix")))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject bySocial(StubServer server, String source, String unionId) {
        for (JsonElement user : server.users()) {
            JsonObject social = user.getAsJsonObject().getAsJsonObject("social");
            if (social != null && social.has(source)
                    && unionId.equals(social.getAsJsonObject(source).get("unionId").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newUser(StubServer server, Contact contact, String name, String registerSource) {
        JsonArray users = server.users();
        int id = 0;
        for (JsonElement user : users) {
            try {
                id = Math.max(id, Integer.parseInt(text(user.getAsJsonObject(), "id")));
            } catch (NumberFormatException e) {
                // ids of other forms do not take part
            }
        }
        id++;
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("nickname", name != null ? name
                : "用户" + contact.key().substring(Math.max(0, contact.key().length() - 4)));
        user.addProperty("avatar", "");
        user.addProperty("registerSource", registerSource);
        setContact(user, contact);
        users.add(user);
        StubServer.log("new user " + id + ": " + contact.key());
        return user;
    }

    private static void setContact(JsonObject user, Contact contact) {
        if (contact.email != null) {
            user.addProperty("email", contact.email);
        } else {
            user.addProperty("mobile", contact.mobile);
            user.addProperty("mobilePrefix", contact.prefix);
            user.addProperty("mobilePrefixCode", contact.prefix.substring(1));
        }
    }

    private static void link(JsonObject user, String source, String unionId, String openId, String name) {
        JsonObject social = user.getAsJsonObject("social");
        if (social == null) {
            social = new JsonObject();
            user.add("social", social);
        }
        JsonObject account = new JsonObject();
        account.addProperty("unionId", unionId);
        account.addProperty("openId", openId);
        social.add(source, account);
        user.addProperty(SOCIAL_FIELDS[Integer.parseInt(source)], name != null ? name : unionId);
    }

    /** 2 WeChat, 3 Sina, 4 Facebook. */
    private static String source(StubServer.Call call) throws Refusal {
        String source = call.param("source");
        if (!"2".equals(source) && !"3".equals(source) && !"4".equals(source)) {
            throw new Refusal(1, "不支持的登录方式");
        }
        return source;
    }

    private static String required(StubServer.Call call, String name, String msg) throws Refusal {
        String value = text(call, name);
        if (value == null) {
            throw new Refusal(1, msg);
        }
        return value;
    }

    /** A non-blank parameter, or null. */
    private static String text(StubServer.Call call, String name) {
        String value = call.param(name);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }
}
