// Generation A's account endpoints of the server stand-in (/user/*: log in by password, SMS code or a
// linked third-party account, register, reset and change the password, change the phone and e-mail,
// link/unlink third-party accounts, profile, logout, feedback, push registration id) and the fixed
// article pages (agreement, FAQ) that the About and register screens open. Users are the shared
// users.json; A's own data (the app's built-in country id, feedback, articles) is in a-user.json.
// Every API request must carry A's sign (ASign); the article pages are plain web pages.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

public class AUserRoutes {

    /** third-login: the third-party account is linked to no user. */
    static final int THIRD_NOT_LINKED = 10110028;
    private static final Pattern CN_MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final String[] PROFILE_FIELDS = {"user_name", "introduce", "sex", "birth", "avatar"};
    private static final int NAME_MAX = 20;
    private static final int INTRODUCE_MAX = 30;
    private static final int SUGGEST_MIN = 5;

    private final StubServer server;

    private AUserRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        AUserRoutes a = new AUserRoutes(server);
        a.route("/user/login", a::login);
        a.route("/user/third-login", a::thirdLogin);
        a.route("/user/sms-send", a::smsSend);
        a.route("/user/sms-login", a::smsLogin);
        a.route("/user/has-mobile", a::hasMobile);
        a.route("/user/add", a::add);
        a.route("/user/reset-password-by-mobile", a::resetPassword);
        a.route("/user/security-info", call -> StubServer.ok(a.security(a.me(call), "")));
        a.route("/user/bind-third", a::bindThird);
        a.route("/user/mod-password", a::modPassword);
        a.route("/user/mod-mobile", a::modMobile);
        a.route("/user/email-send", a::emailSend);
        a.route("/user/verify-email", a::verifyEmail);
        a.route("/user/mod-email", a::modEmail);
        a.route("/user/mod-info", a::modInfo);
        a.route("/user/logout", a::logout);
        a.route("/user/add-suggest", a::addSuggest);
        a.route("/user/save-registration-id", a::saveRegistrationId);
        for (Map.Entry<String, JsonElement> e : a.data().getAsJsonObject("articles").entrySet()) {
            JsonObject article = e.getValue().getAsJsonObject();
            server.route("/mine/article/" + e.getKey(), call -> page(article, call));
        }
    }

    private void route(String path, ARentRoutes.Handler handler) {
        ASign.route(server, path, server.users(), handler);
    }

    private JsonObject data() {
        return server.data("a-user");
    }

    private static ARentRoutes.Refused refused(String msg) {
        return new ARentRoutes.Refused(1, msg);
    }

    private static String text(StubServer.Call call, String name) {
        return ARentRoutes.text(call, name);
    }

    private static String str(JsonObject o, String name) {
        return ARentRoutes.str(o, name);
    }

    private static String required(StubServer.Call call, String name, String msg) throws ARentRoutes.Refused {
        String v = text(call, name);
        if (v == null) {
            throw refused(msg);
        }
        return v;
    }

    private static JsonObject ok(Object payload, String msg) {
        JsonObject body = StubServer.ok(payload);
        body.addProperty("msg", msg);
        return body;
    }

    private JsonObject me(StubServer.Call call) throws ARentRoutes.Refused {
        return ARentRoutes.user(server, call, true);
    }

    // ---- countries and phones ----

    /** The phone country of an id: the list the app shows, or the id the app has built in for China. */
    private JsonObject country(String id) throws ARentRoutes.Refused {
        JsonArray shown = server.data("a-main").getAsJsonArray("phone_countries");
        JsonObject c = ARentRoutes.find(shown, "id", id);
        if (c == null) {
            JsonObject builtin = ARentRoutes.find(data().getAsJsonArray("builtin_countries"), "id", id);
            c = builtin == null ? null : ARentRoutes.find(shown, "code", str(builtin, "code"));
        }
        if (c == null) {
            throw refused("请选择国家或地区");
        }
        return c;
    }

    private static String mobile(StubServer.Call call, JsonObject country) throws ARentRoutes.Refused {
        String mobile = required(call, "mobile", "请输入手机号");
        if ("+86".equals(str(country, "code")) ? !CN_MOBILE.matcher(mobile).matches() : !mobile.matches("\\d{5,15}")) {
            throw refused("手机号格式不正确");
        }
        return mobile;
    }

    /** Where a code for a phone goes (and the key it is kept under). */
    private static String contact(JsonObject country, String mobile) {
        return str(country, "code").replace("+", "") + "-" + mobile;
    }

    private JsonObject byPhone(JsonObject country, String mobile) {
        for (JsonElement e : server.users()) {
            JsonObject u = e.getAsJsonObject();
            if (mobile.equals(str(u, "mobile")) && str(country, "code").equals(str(u, "mobilePrefix"))) {
                return u;
            }
        }
        return null;
    }

    private void checkCode(String contact, StubServer.Call call) throws ARentRoutes.Refused {
        if (!server.checkCode(contact, required(call, "code", "请输入验证码"), true)) {
            throw refused("验证码错误或已过期");
        }
    }

    private static void checkPassword(String password) throws ARentRoutes.Refused {
        if (!PASSWORD.matcher(password).matches()) {
            throw refused("密码须为8位以上字母和数字组合");
        }
    }

    // ---- third-party accounts (source 1 QQ, 2 WeChat, 3 Weibo) ----

    private static String source(StubServer.Call call) throws ARentRoutes.Refused {
        String source = text(call, "source");
        if (!"1".equals(source) && !"2".equals(source) && !"3".equals(source)) {
            throw refused("不支持的第三方账号类型");
        }
        return source;
    }

    private static JsonObject third(JsonObject user) {
        if (!user.has("third")) {
            user.add("third", new JsonObject());
        }
        return user.getAsJsonObject("third");
    }

    private JsonObject byThird(String source, String openid) {
        for (JsonElement e : server.users()) {
            JsonObject t = e.getAsJsonObject().getAsJsonObject("third");
            if (t != null && openid.equals(t.has(source) ? t.get(source).getAsString() : null)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void link(JsonObject user, String source, String openid) throws ARentRoutes.Refused {
        JsonObject other = byThird(source, openid);
        if (other != null && other != user) {
            throw refused("该第三方账号已绑定其他手机号");
        }
        third(user).addProperty(source, openid);
    }

    // ---- what is answered ----

    /** A's account (CustomerAccount) with a new token. */
    private JsonObject account(JsonObject user) {
        String id = str(user, "id");
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("token", server.login(user));
        a.addProperty("yid", "landaren_" + id);
        a.addProperty("code", StubServer.hash("im:" + id).substring(0, 32));
        a.addProperty("mobile", str(user, "mobile"));
        a.addProperty("email", str(user, "email"));
        a.addProperty("user_name", str(user, "nickname"));
        a.addProperty("avatar", str(user, "avatar"));
        a.addProperty("sex", str(user, "sex"));
        a.addProperty("birth", str(user, "birthday"));
        JsonObject c = ARentRoutes.find(server.data("a-main").getAsJsonArray("phone_countries"), "id", str(user, "countryId"));
        a.addProperty("country_name", c == null ? "" : str(c, "name"));
        a.addProperty("introduce", str(user, "introduce"));
        return a;
    }

    private JsonObject security(JsonObject user, String source) {
        JsonObject t = third(user);
        JsonObject s = new JsonObject();
        s.addProperty("mobile", str(user, "mobile"));
        s.addProperty("email", str(user, "email"));
        s.addProperty("emailStatus", "1".equals(str(user, "emailStatus")) ? "1" : "0");
        s.addProperty("source", source);
        s.addProperty("bind_qq", t.has("1"));
        s.addProperty("bind_wx", t.has("2"));
        s.addProperty("bind_sina", t.has("3"));
        return s;
    }

    // ---- log in, register, reset ----

    private Object login(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject country = country(text(call, "countryId"));
        String mobile = required(call, "mobile", "请输入手机号");
        String password = required(call, "password", "请输入密码");
        JsonObject user = byPhone(country, mobile);
        if (user == null || !StubServer.hash(password).equals(str(user, "password"))) {
            throw refused("手机号或密码错误");
        }
        return ok(account(user), "登录成功");
    }

    private Object thirdLogin(StubServer.Call call) throws ARentRoutes.Refused {
        String openid = required(call, "openid", "第三方授权失败");
        JsonObject user = byThird(source(call), openid);
        if (user == null) {
            throw new ARentRoutes.Refused(THIRD_NOT_LINKED, "该第三方账号尚未绑定手机号");
        }
        return ok(account(user), "登录成功");
    }

    /** Sends a code to the phone; userStatus 0: the phone has an account, 1: it has none. */
    private Object smsSend(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject country = country(text(call, "countryId"));
        String mobile = mobile(call, country);
        server.sendCode(contact(country, mobile));
        JsonObject data = new JsonObject();
        data.addProperty("userStatus", byPhone(country, mobile) == null ? 1 : 0);
        return ok(data, "验证码已发送");
    }

    private Object smsLogin(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject country = country(text(call, "countryId"));
        String mobile = mobile(call, country);
        JsonObject user = byPhone(country, mobile);
        if (user == null) {
            throw refused("该手机号未注册，请先注册");
        }
        String openid = text(call, "openid");
        String source = openid == null ? null : source(call);
        checkCode(contact(country, mobile), call);
        if (openid != null) {
            link(user, source, openid);
        }
        return ok(account(user), "登录成功");
    }

    /** data.id "-1": the phone is free to register; else the id of its account. */
    private Object hasMobile(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject country = country(text(call, "country_id"));
        JsonObject user = byPhone(country, mobile(call, country));
        JsonObject data = new JsonObject();
        data.addProperty("id", user == null ? "-1" : str(user, "id"));
        data.addProperty("msg", user == null ? "该手机号可以注册" : "该手机号已注册，请直接登录");
        return StubServer.ok(data);
    }

    private Object add(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject country = country(text(call, "countryId"));
        String mobile = mobile(call, country);
        if (byPhone(country, mobile) != null) {
            throw refused("该手机号已注册，请直接登录");
        }
        String ming = required(call, "nameMing", "请输入名");
        String xing = required(call, "nameXing", "请输入姓");
        String email = required(call, "email", "请输入邮箱");
        if (!EMAIL.matcher(email).matches()) {
            throw refused("邮箱格式不正确");
        }
        if (server.user("email", email) != null) {
            throw refused("该邮箱已被其他账号使用");
        }
        String password = text(call, "password");
        if (password != null) {
            checkPassword(password);
        }
        String openid = text(call, "openid");
        String source = openid == null ? null : source(call);
        if (openid != null && byThird(source, openid) != null) {
            throw refused("该第三方账号已绑定其他手机号");
        }
        checkCode(contact(country, mobile), call);
        int id = 0;
        for (JsonElement e : server.users()) {
            id = Math.max(id, (int) ARentRoutes.num(str(e.getAsJsonObject(), "id"), 0));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("mobilePrefix", str(country, "code"));
        user.addProperty("mobilePrefixCode", str(country, "code").replace("+", ""));
        user.addProperty("countryId", str(country, "id"));
        user.addProperty("email", email);
        user.addProperty("emailStatus", "0");
        if (password != null) {
            user.addProperty("password", StubServer.hash(password));
        }
        user.addProperty("nickname", xing + ming);
        user.addProperty("name_xing", xing);
        user.addProperty("name_ming", ming);
        user.addProperty("avatar", "");
        if (openid != null) {
            third(user).addProperty(source, openid);
        }
        server.users().add(user);
        return ok(account(user), "注册成功");
    }

    private Object resetPassword(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject country = country(text(call, "countryId"));
        String mobile = mobile(call, country);
        JsonObject user = byPhone(country, mobile);
        if (user == null) {
            throw refused("该手机号未注册");
        }
        String password = required(call, "password", "请输入新密码");
        checkPassword(password);
        checkCode(contact(country, mobile), call);
        user.addProperty("password", StubServer.hash(password));
        signOut(user);
        return ok(JsonNull.INSTANCE, "密码已重置，请重新登录");
    }

    /** Ends the user's session (after a password change). */
    private void signOut(JsonObject user) {
        if (user.has("token")) {
            server.logout(str(user, "token"));
            user.remove("token");
        }
    }

    // ---- account security ----

    private Object bindThird(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        String source = source(call);
        String open = text(call, "is_open");
        if ("1".equals(open)) {
            link(user, source, required(call, "openid", "第三方授权失败"));
            return ok(security(user, source), "绑定成功");
        } else if ("2".equals(open)) {
            if (!third(user).has(source)) {
                throw refused("该第三方账号未绑定");
            }
            third(user).remove(source);
            return ok(security(user, source), "已解除绑定");
        }
        throw refused("操作类型不正确");
    }

    private Object modPassword(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        if (!StubServer.hash(required(call, "oldPassword", "请输入原密码")).equals(str(user, "password"))) {
            throw refused("原密码错误");
        }
        String password = required(call, "newPassword", "请输入新密码");
        checkPassword(password);
        user.addProperty("password", StubServer.hash(password));
        signOut(user);
        return ok(JsonNull.INSTANCE, "密码修改成功，请重新登录");
    }

    private Object modMobile(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        if (!StubServer.hash(required(call, "password", "请输入密码")).equals(str(user, "password"))) {
            throw refused("密码错误");
        }
        JsonObject country = country(text(call, "countryId"));
        String mobile = mobile(call, country);
        JsonObject other = byPhone(country, mobile);
        if (other == user) {
            throw refused("新手机号与当前绑定的相同");
        } else if (other != null) {
            throw refused("该手机号已绑定其他账号");
        }
        checkCode(contact(country, mobile), call);
        user.addProperty("mobile", mobile);
        user.addProperty("mobilePrefix", str(country, "code"));
        user.addProperty("mobilePrefixCode", str(country, "code").replace("+", ""));
        user.addProperty("countryId", str(country, "id"));
        return ok(JsonNull.INSTANCE, "手机号已更换");
    }

    private static String email(StubServer.Call call) throws ARentRoutes.Refused {
        String email = required(call, "email", "请输入邮箱");
        if (!EMAIL.matcher(email).matches()) {
            throw refused("邮箱格式不正确");
        }
        return email;
    }

    private Object emailSend(StubServer.Call call) throws ARentRoutes.Refused {
        server.sendCode(email(call));
        return ok(JsonNull.INSTANCE, "验证码已发送至邮箱");
    }

    private Object verifyEmail(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        String email = email(call);
        if (!email.equals(str(user, "email"))) {
            throw refused("邮箱与账号绑定的不符");
        }
        checkCode(email, call);
        user.addProperty("emailStatus", "1");
        return ok(JsonNull.INSTANCE, "邮箱验证成功");
    }

    private Object modEmail(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        String email = email(call);
        JsonObject other = server.user("email", email);
        if (other != null && other != user) {
            throw refused("该邮箱已被其他账号使用");
        }
        checkCode(email, call);
        user.addProperty("email", email);
        user.addProperty("emailStatus", "1");
        return ok(JsonNull.INSTANCE, "邮箱修改成功");
    }

    // ---- profile ----

    /** Changes the one profile field sent. */
    private Object modInfo(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        String field = null;
        for (String f : PROFILE_FIELDS) {
            if (call.param(f) != null) {
                if (field != null) {
                    throw refused("一次只能修改一项资料");
                }
                field = f;
            }
        }
        String value = field == null ? null : text(call, field);
        if (value == null) {
            throw refused("请填写要修改的资料");
        }
        switch (field) {
            case "user_name":
                if (value.length() > NAME_MAX) throw refused("昵称不能超过" + NAME_MAX + "个字");
                user.addProperty("nickname", value);
                break;
            case "introduce":
                if (value.length() > INTRODUCE_MAX) throw refused("个性签名不能超过" + INTRODUCE_MAX + "个字");
                user.addProperty("introduce", value);
                break;
            case "sex":
                if (!"0".equals(value) && !"1".equals(value)) throw refused("性别不正确");
                user.addProperty("sex", value);
                break;
            case "birth":
                user.addProperty("birthday", birth(value));
                break;
            default:
                if (AUploadRoutes.content(value) == null) throw refused("头像图片不存在，请重新上传");
                user.addProperty("avatar", value);
        }
        return ok(JsonNull.INSTANCE, "修改成功");
    }

    /** A past date written yyyy-MM-dd. */
    private static String birth(String value) throws ARentRoutes.Refused {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            if (value.matches("\\d{4}-\\d{2}-\\d{2}") && format.parse(value).before(new Date())) {
                return value;
            }
        } catch (ParseException e) {
            // falls through
        }
        throw refused("生日不正确");
    }

    private Object logout(StubServer.Call call) throws ARentRoutes.Refused {
        me(call);
        server.logout(text(call, "token"));
        return ok(JsonNull.INSTANCE, "已退出登录");
    }

    // ---- feedback and push ----

    /** Feedback, signed in or not. */
    private Object addSuggest(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, false);
        String content = required(call, "content", "请输入反馈内容");
        if (content.length() < SUGGEST_MIN) {
            throw refused("反馈内容不能少于" + SUGGEST_MIN + "个字");
        }
        JsonObject s = new JsonObject();
        s.addProperty("user_id", ARentRoutes.userId(user));
        s.addProperty("content", content);
        s.addProperty("contact", text(call, "contact"));
        s.addProperty("create_time", System.currentTimeMillis() / 1000);
        data().getAsJsonArray("suggestions").add(s);
        return ok(JsonNull.INSTANCE, "感谢您的反馈");
    }

    /** The push registration id of the signed-in user's device. */
    private Object saveRegistrationId(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = me(call);
        if (!str(user, "id").equals(text(call, "userId"))) {
            throw refused("用户信息不符");
        }
        user.addProperty("registration_id", required(call, "registrationId", "缺少推送注册号"));
        return ok(JsonNull.INSTANCE, "ok");
    }

    // ---- fixed pages ----

    /** An article page (agreement type 1, FAQ type 2) as the web view gets it. */
    private static Object page(JsonObject article, StubServer.Call call) {
        String type = call.param("type");
        if (type != null && !type.equals(str(article, "type"))) {
            return StubServer.html("页面不存在", "");
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement p : article.getAsJsonArray("paragraphs")) {
            body.append("<p>").append(p.getAsString()).append("</p>");
        }
        return StubServer.html(str(article, "title"), body.toString());
    }
}
