// Generation A's rental orders of the server stand-in: booking a room (form defaults, book), the
// booking's change, order list and detail, cancel and refund (reasons, refund deadline), the order's
// trace, the student dossier (rules, submit, view), the real-name check, the deposit pay page
// (/index/pay-by-yee, HTML whose bridge call reports the result: billing answers unpaid) and the
// PC pay QR code (/index/pay-by-qrcode). Data in a-order.json; houses, rooms and leases are those of
// a-rent.json, countries those of a-main.json. Seed orders give their times relative to the server's
// start (created_days_ago, live_in_days, pay_hours_left, trace days_ago). Every API call must carry
// A's sign (ASign); the pay page is a web page and carries none.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class AOrderRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^\\d{5,15}$");
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("t", "c", "l", "v", "apiVersion", "sign", "token"));
    private static final long DAY = 86400;

    private final StubServer server;

    private AOrderRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        AOrderRoutes a = new AOrderRoutes(server);
        a.seed();
        a.route("/rent/book-house-init", a::bookInit);
        a.route("/rent/book-house", a::book);
        a.route("/order/mod-booked-info", a::modifyBooking);
        a.route("/order/order-list", a::orderList);
        a.route("/order/order-detail", a::orderDetail);
        a.route("/order/cancel-reason-list", call -> StubServer.ok(a.reasons("cancel_reasons")));
        a.route("/order/refund-reason-list", call -> StubServer.ok(a.reasons("refund_reasons")));
        a.route("/order/cancel-order", a::cancel);
        a.route("/order/refund", a::refund);
        a.route("/order/order-trace", a::trace);
        a.route("/order/application-info-desc", a::applyDesc);
        a.route("/order/add-application", a::addApplication);
        a.route("/order/get-application", a::getApplication);
        a.route("/order/check-user-verified", a::checkVerified);
        a.route("/order/verify-info", a::verify);
        a.route("/index/pay-by-qrcode", a::payByQrcode);
        server.route("/index/pay-by-yee", call -> {
            synchronized (a.data()) {
                return a.payPage(call);
            }
        });
    }

    private void route(String path, ARentRoutes.Handler handler) {
        ASign.route(server, path, data(), handler);
    }

    private JsonObject data() {
        return server.data("a-order");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ARentRoutes.Refused refused(String msg) {
        return new ARentRoutes.Refused(1, msg);
    }

    /** Success with only a message. */
    private static JsonObject message(String msg) {
        JsonObject body = StubServer.ok(new JsonObject());
        body.addProperty("msg", msg);
        return body;
    }

    /** Seed orders get absolute times from their relative ones. */
    private void seed() {
        long now = now();
        for (JsonElement e : data().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("created_days_ago")) {
                o.addProperty("create_time", now - o.remove("created_days_ago").getAsLong() * DAY);
            }
            if (o.has("live_in_days")) {
                long live = (now / DAY + o.remove("live_in_days").getAsLong()) * DAY;
                o.getAsJsonObject("booked").addProperty("hope_live_time", String.valueOf(live));
            }
            if (o.has("pay_hours_left")) {
                o.addProperty("pay_deadline", now + o.remove("pay_hours_left").getAsLong() * 3600);
            }
            for (JsonElement t : o.getAsJsonArray("trace")) {
                JsonObject log = t.getAsJsonObject();
                if (log.has("days_ago")) {
                    log.addProperty("create_time", now - log.remove("days_ago").getAsLong() * DAY);
                }
            }
            if (!o.has("order_id")) {
                o.addProperty("order_id", orderNumber(o.get("create_time").getAsLong(), ARentRoutes.str(o, "id")));
            }
            o.getAsJsonObject("booked").addProperty("create_time", o.get("create_time").getAsString());
        }
    }

    private static String orderNumber(long time, String id) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "LD" + f.format(new Date(time * 1000)) + id;
    }

    // ---- lookups ----

    private JsonObject rent() {
        return server.data("a-rent");
    }

    private JsonObject house(String id) {
        return ARentRoutes.find(rent().getAsJsonArray("houses"), "id", id);
    }

    private JsonObject room(String id) {
        return ARentRoutes.find(rent().getAsJsonArray("rooms"), "id", id);
    }

    private JsonObject lease(JsonObject order) {
        JsonObject room = room(ARentRoutes.str(order, "room_id"));
        return room == null ? null : ARentRoutes.find(room.getAsJsonArray("leases"), "vs_id", ARentRoutes.str(order, "vs_id"));
    }

    /** The country (a-main "countries") of a house, by its city. */
    private String countryOf(JsonObject house) {
        JsonObject city = ARentRoutes.find(server.data("a-main").getAsJsonArray("cities"), "id", ARentRoutes.str(house, "city_id"));
        return city == null ? "" : ARentRoutes.str(city, "pid");
    }

    /** Countries with their dialing codes (a-main "phone_countries"). */
    private JsonObject phoneCountry(String id) {
        return ARentRoutes.find(server.data("a-main").getAsJsonArray("phone_countries"), "id", id);
    }

    private JsonArray countries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.data("a-main").getAsJsonArray("phone_countries")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", ARentRoutes.str(e.getAsJsonObject(), "id"));
            c.addProperty("name", ARentRoutes.str(e.getAsJsonObject(), "name"));
            out.add(c);
        }
        return out;
    }

    private JsonObject title(String id) {
        return ARentRoutes.find(data().getAsJsonArray("titles"), "id", id);
    }

    /** A list of {id, text} options. */
    private JsonArray reasons(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray(list)) {
            JsonObject r = new JsonObject();
            r.addProperty("id", ARentRoutes.str(e.getAsJsonObject(), "id"));
            r.addProperty("text", ARentRoutes.str(e.getAsJsonObject(), "text"));
            out.add(r);
        }
        return out;
    }

    private JsonObject order(String id) {
        return ARentRoutes.find(data().getAsJsonArray("orders"), "id", id);
    }

    /** The user's own order, or a refusal. */
    private JsonObject ownOrder(JsonObject user, String id) throws ARentRoutes.Refused {
        JsonObject o = order(id);
        if (o == null || !ARentRoutes.str(o, "user_id").equals(ARentRoutes.str(user, "id"))) {
            throw refused("订单不存在");
        }
        return o;
    }

    private static String status(JsonObject o) {
        return ARentRoutes.str(o, "order_status");
    }

    private static boolean closed(JsonObject o) {
        return o.has("closed");
    }

    private String statusText(JsonObject o) {
        if (closed(o)) {
            return "cancelled".equals(ARentRoutes.str(o, "closed")) ? "已取消" : "退款处理中";
        }
        return ARentRoutes.str(data().getAsJsonObject("statuses"), status(o));
    }

    /** 0 the user can act, 2 only a refund, 4 nothing (closed). */
    private static String operate(JsonObject o) {
        return closed(o) ? "4" : "70".equals(status(o)) ? "2" : "0";
    }

    private JsonObject fees() {
        return data().getAsJsonObject("fees");
    }

    // ---- money ----

    /** The order's amounts, in the house's currency. */
    private final class Money {
        final String unit;
        final String timeUnit;
        final int rate;
        final int term;
        final int roomPrice;
        final int deposit;
        final int fee;
        final int total;

        Money(JsonObject o) {
            JsonObject house = house(ARentRoutes.str(o, "house_id"));
            JsonObject lease = lease(o);
            unit = ARentRoutes.str(house, "money_unit");
            timeUnit = ARentRoutes.str(rent().getAsJsonObject("currency"), "time_unit");
            rate = lease.get("rate").getAsInt();
            term = lease.get("term").getAsInt();
            roomPrice = rate * term;
            deposit = rate * fees().get("deposit_weeks").getAsInt();
            fee = fees().get("application_fee").getAsInt();
            total = deposit + fee;
        }

        String text(int amount) {
            return unit + amount;
        }

        long cny(int amount) {
            return Math.round(amount * data().getAsJsonObject("cny_rates").get(unit).getAsDouble());
        }

        /** What is due now: the rent once the dossier passed, else the deposit and fee. */
        int due(JsonObject o) {
            return "60".equals(status(o)) || "90".equals(status(o)) ? roomPrice : total;
        }

        boolean overLimit(JsonObject o) {
            return cny(due(o)) > fees().get("pay_limit_cny").getAsLong();
        }
    }

    private void log(JsonObject o, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("create_time", now());
        t.addProperty("log_content", text);
        o.getAsJsonArray("trace").add(t);
    }

    private static String lastLog(JsonObject o) {
        JsonArray trace = o.getAsJsonArray("trace");
        return trace.size() == 0 ? "" : ARentRoutes.str(trace.get(trace.size() - 1).getAsJsonObject(), "log_content");
    }

    // ---- booking ----

    private Object bookInit(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject d = new JsonObject();
        JsonObject u = new JsonObject();
        u.addProperty("mobile", ARentRoutes.str(user, "mobile"));
        u.addProperty("email", ARentRoutes.str(user, "email"));
        d.add("user", u);
        JsonObject home = phoneCountry(ARentRoutes.str(user, "countryId"));
        if (home != null) {
            JsonObject def = new JsonObject();
            def.addProperty("id", ARentRoutes.str(home, "id"));
            def.addProperty("name", ARentRoutes.str(home, "name"));
            def.addProperty("code", ARentRoutes.str(home, "code"));
            d.add("default", def);
        }
        d.add("country", countries());
        d.add("mr", reasons("titles"));
        return StubServer.ok(d);
    }

    /** Checks the guest's details of a booking form and writes them into booked. */
    private void guest(StubServer.Call call, String titleKey, String countryKey, JsonObject booked) throws ARentRoutes.Refused {
        String first = ARentRoutes.text(call, "first_name");
        String last = ARentRoutes.text(call, "last_name");
        String mr = ARentRoutes.text(call, titleKey);
        String country = ARentRoutes.text(call, countryKey);
        String code = ARentRoutes.text(call, "code");
        String mobile = ARentRoutes.text(call, "mobile");
        String email = ARentRoutes.text(call, "email");
        long live = (long) ARentRoutes.num(ARentRoutes.text(call, "hope_live_time"), 0);
        if (live <= 0) {
            throw refused("请选择入住日期");
        }
        if (live < now() - DAY) {
            throw refused("入住日期不能早于今天");
        }
        if (last == null || first == null) {
            throw refused("请填写入住人姓名");
        }
        if (mr == null || title(mr) == null) {
            throw refused("请选择称呼");
        }
        if (country == null || phoneCountry(country) == null || code == null) {
            throw refused("请选择国家");
        }
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw refused("请输入正确的手机号码");
        }
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw refused("邮箱格式不正确");
        }
        booked.addProperty("first_name", first);
        booked.addProperty("last_name", last);
        booked.addProperty("mr_id", mr);
        booked.addProperty("country_id", country);
        booked.addProperty("code", code);
        booked.addProperty("mobile", mobile);
        booked.addProperty("email", email);
        booked.addProperty("hope_live_time", String.valueOf(live));
        String message = ARentRoutes.text(call, "message");
        booked.addProperty("message", message == null ? "" : message);
    }

    private Object book(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject house = house(ARentRoutes.text(call, "house_id"));
        JsonObject room = room(ARentRoutes.text(call, "room_id"));
        if (house == null || room == null || !ARentRoutes.str(room, "house_id").equals(ARentRoutes.str(house, "id"))) {
            throw refused("房间不存在");
        }
        String vsId = ARentRoutes.text(call, "vs_id");
        JsonObject lease = ARentRoutes.find(room.getAsJsonArray("leases"), "vs_id", vsId);
        if (lease == null) {
            throw refused("请选择租期");
        }
        String leaseStatus = ARentRoutes.str(lease, "status");
        if (!"1".equals(leaseStatus) && !"3".equals(leaseStatus)) {
            throw refused("该房间暂不可预订");
        }
        for (JsonElement e : data().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (ARentRoutes.str(o, "user_id").equals(ARentRoutes.str(user, "id")) && vsId.equals(ARentRoutes.str(o, "vs_id")) && !closed(o)) {
                throw refused("您已预订过该房间，请勿重复预订");
            }
        }
        JsonObject booked = new JsonObject();
        guest(call, "cheng_hu", "country_id", booked);
        int id = data().get("next_id").getAsInt();
        data().addProperty("next_id", id + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("user_id", ARentRoutes.str(user, "id"));
        o.addProperty("house_id", ARentRoutes.str(house, "id"));
        o.addProperty("room_id", ARentRoutes.str(room, "id"));
        o.addProperty("vs_id", vsId);
        o.addProperty("order_status", "10");
        o.addProperty("create_time", now());
        o.addProperty("order_id", orderNumber(now(), String.valueOf(id)));
        booked.addProperty("create_time", String.valueOf(now()));
        o.add("booked", booked);
        o.add("trace", new JsonArray());
        log(o, "订单已提交，等待公寓确认");
        data().getAsJsonArray("orders").add(o);
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(id));
        JsonObject body = StubServer.ok(d);
        body.addProperty("msg", "预订成功，请等待公寓确认");
        return body;
    }

    private Object modifyBooking(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "id"));
        if (closed(o) || !"10".equals(status(o))) {
            throw refused("公寓已确认订单，预订信息不能再修改");
        }
        JsonObject booked = o.getAsJsonObject("booked").deepCopy();
        // the app sends the country under "coutry_id" here
        guest(call, "mr", "coutry_id", booked);
        o.add("booked", booked);
        log(o, "预订信息已修改");
        return message("修改成功");
    }

    // ---- list and detail ----

    private Object orderList(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        int page = ARentRoutes.page(call, "page", 1);
        int size = ARentRoutes.page(call, "size", 10);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("orders")) {
            if (ARentRoutes.str(e.getAsJsonObject(), "user_id").equals(ARentRoutes.str(user, "id"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject o = mine.get(i);
            JsonObject house = house(ARentRoutes.str(o, "house_id"));
            Money m = new Money(o);
            JsonObject row = new JsonObject();
            row.addProperty("id", ARentRoutes.str(o, "id"));
            row.addProperty("order_id", ARentRoutes.str(o, "order_id"));
            row.addProperty("country_id", countryOf(house));
            row.addProperty("house_name", ARentRoutes.str(house, "name"));
            row.addProperty("room_name", ARentRoutes.str(room(ARentRoutes.str(o, "room_id")), "name"));
            row.addProperty("img_url", ARentRoutes.str(house, "img"));
            row.addProperty("price_text", m.text(m.rate) + "/" + m.timeUnit);
            row.addProperty("order_status", status(o));
            row.addProperty("order_status_name", statusText(o));
            row.addProperty("operate_status", operate(o));
            row.addProperty("over_pay_limit", m.overLimit(o));
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", mine.size());
        d.add("list", list);
        return StubServer.ok(d);
    }

    private Object orderDetail(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "id"));
        JsonObject house = house(ARentRoutes.str(o, "house_id"));
        JsonObject room = room(ARentRoutes.str(o, "room_id"));
        JsonObject lease = lease(o);
        Money m = new Money(o);
        JsonObject info = new JsonObject();
        info.addProperty("order_id", ARentRoutes.str(o, "order_id"));
        info.addProperty("create_time", o.get("create_time").getAsString());
        info.addProperty("room_price", String.valueOf(m.roomPrice));
        info.addProperty("application_fee", String.valueOf(m.fee));
        info.addProperty("deposit", String.valueOf(m.deposit));
        info.addProperty("rent_time_unit", m.timeUnit);
        info.addProperty("money_unit", m.unit);
        info.addProperty("live_time", ARentRoutes.str(lease, "lease_time"));
        info.addProperty("min_rent_time", ARentRoutes.str(lease, "term"));
        info.addProperty("order_status", status(o));
        info.addProperty("refund_policy", ARentRoutes.str(house, "refund"));
        info.addProperty("operate_status", operate(o));
        info.addProperty("house_name", ARentRoutes.str(house, "name"));
        info.addProperty("room_name", ARentRoutes.str(room, "name"));
        info.addProperty("country_id", countryOf(house));
        JsonObject img = new JsonObject();
        img.addProperty("small", ARentRoutes.str(house, "img"));
        img.addProperty("middle", ARentRoutes.str(house, "img"));
        img.addProperty("big", ARentRoutes.str(house, "img"));
        info.add("img_url", img);
        info.addProperty("status_text", statusText(o));
        info.addProperty("total_price", String.valueOf(m.total));
        info.addProperty("live_rent_text", m.text(m.rate) + "/" + m.timeUnit + "×" + m.term + m.timeUnit);
        info.addProperty("live_rent_text_2", ARentRoutes.str(lease, "lease_time") + "起，租期" + m.term + m.timeUnit);
        info.addProperty("room_price_text", m.text(m.roomPrice));
        info.addProperty("room_price_cn_text", "约¥" + m.cny(m.roomPrice));
        info.addProperty("room_price_text_2", m.text(m.rate) + "/" + m.timeUnit);
        info.addProperty("application_fee_text", m.text(m.fee));
        info.addProperty("deposit_text", m.text(m.deposit));
        info.addProperty("total_price_text", m.text(m.total));
        info.addProperty("house_id", ARentRoutes.str(house, "id"));
        boolean over = m.overLimit(o);
        info.addProperty("over_pay_limit", over);
        info.addProperty("over_pay_limit_tip", over ? "金额超过线下支付限额（¥" + fees().get("pay_limit_cny").getAsLong() + "），请联系客服办理" : "");
        info.addProperty("total_price_cn_text", "约¥" + m.cny(m.total));
        info.addProperty("total_price_cn", String.valueOf(m.cny(m.total)));
        JsonObject booked = o.getAsJsonObject("booked").deepCopy();
        JsonObject title = title(ARentRoutes.str(booked, "mr_id"));
        booked.addProperty("mr_text", title == null ? "" : ARentRoutes.str(title, "text"));
        JsonObject country = phoneCountry(ARentRoutes.str(booked, "country_id"));
        booked.addProperty("country_name", country == null ? "" : ARentRoutes.str(country, "name"));
        JsonObject d = new JsonObject();
        long deadline = o.has("pay_deadline") && !closed(o) ? o.get("pay_deadline").getAsLong() : 0;
        d.addProperty("remain", Math.max(0, deadline - now()));
        d.addProperty("expire", deadline == 0 ? "" : String.valueOf(deadline));
        d.addProperty("h5_rate", String.valueOf(data().getAsJsonObject("cny_rates").get(m.unit).getAsDouble()));
        d.add("info", info);
        d.addProperty("trace", lastLog(o));
        d.add("booked", booked);
        return StubServer.ok(d);
    }

    // ---- cancel and refund ----

    private JsonObject reason(String list, String id) {
        return ARentRoutes.find(data().getAsJsonArray(list), "id", id);
    }

    private Object cancel(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        if (closed(o)) {
            throw refused("订单已关闭");
        }
        if (!"10".equals(status(o)) && !"20".equals(status(o))) {
            throw refused("保证金已支付，请申请退款");
        }
        JsonObject r = reason("cancel_reasons", ARentRoutes.text(call, "reason"));
        if (r == null) {
            throw refused("请选择取消原因");
        }
        o.addProperty("closed", "cancelled");
        o.addProperty("close_reason", ARentRoutes.str(r, "id"));
        o.addProperty("close_time", now());
        log(o, "订单已取消：" + ARentRoutes.str(r, "text"));
        JsonObject body = StubServer.ok(new JsonArray());
        body.addProperty("msg", "订单已取消");
        return body;
    }

    private Object refund(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "id"));
        if (closed(o)) {
            throw refused("订单已关闭");
        }
        if ("10".equals(status(o)) || "20".equals(status(o))) {
            throw refused("订单尚未付款，请直接取消订单");
        }
        String type = ARentRoutes.text(call, "type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw refused("退款类型不正确");
        }
        String id = ARentRoutes.text(call, "reason");
        JsonObject r = reason("refund_reasons", id);
        if (r == null) {
            r = reason("cancel_reasons", id);
        }
        if (r == null) {
            throw refused("请选择退款原因");
        }
        JsonObject d = new JsonObject();
        long live = (long) ARentRoutes.num(ARentRoutes.str(o.getAsJsonObject("booked"), "hope_live_time"), 0);
        if (now() > live - fees().get("refund_days").getAsLong() * DAY) {
            // past the deadline: nothing is refunded
            d.addProperty("err_code", 1);
            JsonObject body = StubServer.ok(d);
            body.addProperty("msg", "已超过退款期限");
            return body;
        }
        o.addProperty("closed", "refunding");
        o.addProperty("close_reason", ARentRoutes.str(r, "id"));
        o.addProperty("refund_type", type);
        o.addProperty("close_time", now());
        log(o, "已申请退款：" + ARentRoutes.str(r, "text"));
        d.addProperty("err_code", 0);
        JsonObject body = StubServer.ok(d);
        body.addProperty("msg", "退款申请已提交");
        return body;
    }

    // ---- trace ----

    private Object trace(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "id"));
        JsonArray stages = data().getAsJsonArray("stages");
        int current = stages.size();
        for (int i = 0; i < stages.size(); i++) {
            if (ARentRoutes.ids(stages.get(i).getAsJsonObject().getAsJsonArray("until")).contains(status(o))) {
                current = i;
                break;
            }
        }
        JsonArray map = new JsonArray();
        for (int i = 0; i < stages.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("stage", i < current ? 1 : i == current ? 2 : 0);
            s.addProperty("text", ARentRoutes.str(stages.get(i).getAsJsonObject(), "text"));
            map.add(s);
        }
        JsonArray logs = new JsonArray();
        JsonArray trace = o.getAsJsonArray("trace");
        for (int i = trace.size() - 1; i >= 0; i--) {
            JsonObject t = trace.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("create_time", t.get("create_time").getAsString());
            row.addProperty("log_content", ARentRoutes.str(t, "log_content"));
            logs.add(row);
        }
        JsonObject info = new JsonObject();
        info.addProperty("status_text", statusText(o));
        JsonObject d = new JsonObject();
        d.add("order_info", info);
        d.add("order_status_map", map);
        d.add("trace", logs);
        return StubServer.ok(d);
    }

    // ---- the student dossier ----

    private JsonObject desc() {
        return data().getAsJsonObject("application_desc");
    }

    /** The documents asked for: by the apartment's country, else the default rules. */
    private JsonArray fileRules(String countryId) {
        JsonObject rules = desc().getAsJsonObject("file_rule");
        return countryId != null && rules.has(countryId) ? rules.getAsJsonArray(countryId) : rules.getAsJsonArray("default");
    }

    private JsonArray ruleItems(String countryId, String studyType) {
        for (JsonElement e : fileRules(countryId)) {
            if (ARentRoutes.str(e.getAsJsonObject(), "type").equals(studyType)) {
                return e.getAsJsonObject().getAsJsonArray("items");
            }
        }
        return new JsonArray();
    }

    private Object applyDesc(StubServer.Call call) {
        JsonObject d = new JsonObject();
        d.add("country", countries());
        d.add("grade", desc().getAsJsonArray("grade"));
        d.add("read_mode", desc().getAsJsonArray("read_mode"));
        d.add("file_rule", fileRules(ARentRoutes.text(call, "country_id")));
        return StubServer.ok(d);
    }

    private static String textOf(JsonArray options, String id) {
        JsonObject o = ARentRoutes.find(options, "id", id);
        return o == null ? null : ARentRoutes.str(o, "text");
    }

    private Object addApplication(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "pid"));
        if (closed(o) || !"40".equals(status(o))) {
            throw refused("该订单当前无需提交申请资料");
        }
        if (ARentRoutes.text(call, "first_name") == null || ARentRoutes.text(call, "last_name") == null) {
            throw refused("请填写申请人姓名");
        }
        String studyType = ARentRoutes.text(call, "study_type");
        if (textOf(desc().getAsJsonArray("read_mode"), studyType) == null) {
            throw refused("请选择就读方式");
        }
        if (textOf(desc().getAsJsonArray("grade"), ARentRoutes.text(call, "grade")) == null) {
            throw refused("请选择年级");
        }
        JsonArray items = ruleItems(countryOf(house(ARentRoutes.str(o, "house_id"))), studyType);
        JsonArray files;
        try {
            files = JsonParser.parseString(call.param("files") == null ? "[]" : call.param("files")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw refused("申请材料格式不正确");
        }
        if (files.size() == 0 || files.size() < items.size()) {
            throw refused("请上传全部申请材料（共" + items.size() + "份）");
        }
        JsonArray stored = new JsonArray();
        for (int i = 0; i < files.size(); i++) {
            String url = ARentRoutes.str(files.get(i).getAsJsonObject(), "fileUrl");
            if (AUploadRoutes.content(url) == null) {
                throw refused("申请材料未上传成功，请重新上传");
            }
            JsonObject f = new JsonObject();
            f.addProperty("fileName", i < items.size() ? ARentRoutes.str(items.get(i).getAsJsonObject(), "text") : "其他材料");
            f.addProperty("fileUrl", url);
            stored.add(f);
        }
        JsonObject application = new JsonObject();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            if (!COMMON.contains(e.getKey()) && !"files".equals(e.getKey())) {
                application.addProperty(e.getKey(), e.getValue());
            }
        }
        application.add("auth_files", stored);
        application.addProperty("create_time", String.valueOf(now()));
        o.add("application", application);
        o.addProperty("order_status", "50");
        log(o, "租房申请已提交，等待公寓审核");
        return message("提交成功");
    }

    private Object getApplication(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        if (!o.has("application")) {
            throw refused("该订单尚未提交申请资料");
        }
        JsonObject d = o.getAsJsonObject("application").deepCopy();
        d.addProperty("id", ARentRoutes.str(o, "id"));
        // the form sends the nationality's id under country_name
        JsonObject country = phoneCountry(ARentRoutes.str(d, "country_name"));
        d.addProperty("country_name", country == null ? "" : ARentRoutes.str(country, "name"));
        String study = textOf(desc().getAsJsonArray("read_mode"), ARentRoutes.str(d, "study_type"));
        d.addProperty("study_type_text", study == null ? "" : study);
        String grade = textOf(desc().getAsJsonArray("grade"), ARentRoutes.str(d, "grade"));
        d.addProperty("grade_text", grade == null ? "" : grade);
        return StubServer.ok(d);
    }

    // ---- real-name check ----

    /** An 18-digit resident ID with a valid check digit. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private boolean verified(JsonObject user) {
        return data().getAsJsonObject("verified").has(ARentRoutes.str(user, "id"));
    }

    /** The order a check names: the user's own rental order, or null for another area's order id. */
    private JsonObject orderFor(JsonObject user, String id) throws ARentRoutes.Refused {
        if (id == null) {
            throw refused("订单不存在");
        }
        return order(id) == null ? null : ownOrder(user, id);
    }

    private Object checkVerified(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        orderFor(user, ARentRoutes.text(call, "order_id"));
        JsonObject d = new JsonObject();
        // "0": verified, the order may be paid; otherwise the check comes first
        d.addProperty("result", verified(user) ? "0" : "1");
        return StubServer.ok(d);
    }

    private Object verify(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = orderFor(user, ARentRoutes.text(call, "order_id"));
        String name = ARentRoutes.text(call, "auth_username");
        String idCard = ARentRoutes.text(call, "auth_idcard");
        if (name == null) {
            throw refused("请输入真实姓名");
        }
        if (!validIdCard(idCard)) {
            throw refused("身份证号码格式不正确");
        }
        JsonObject person = ARentRoutes.find(data().getAsJsonArray("identities"), "idcard", idCard.toUpperCase(Locale.US));
        if (person == null || !name.equals(ARentRoutes.str(person, "name"))) {
            throw refused("姓名与身份证号码不一致，认证失败");
        }
        JsonObject verified = data().getAsJsonObject("verified");
        for (Map.Entry<String, JsonElement> e : verified.entrySet()) {
            if (!e.getKey().equals(ARentRoutes.str(user, "id"))
                    && idCard.equalsIgnoreCase(ARentRoutes.str(e.getValue().getAsJsonObject(), "idcard"))) {
                throw refused("该身份证已被其他账号认证");
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("name", name);
        v.addProperty("idcard", idCard.toUpperCase(Locale.US));
        v.addProperty("time", now());
        verified.add(ARentRoutes.str(user, "id"), v);
        if (o != null) {
            log(o, "已完成实名认证");
        }
        return message("认证成功");
    }

    // ---- paying ----

    /** The deposit pay page: the billing stand-in answers unpaid, and the page reports it. */
    private String payPage(StubServer.Call call) {
        JsonObject user = server.userByToken(call.param("token"));
        JsonObject o = user == null ? null : order(call.param("r_id"));
        String body;
        if (user == null) {
            body = "<p>登录已失效，请重新登录后再支付</p>";
        } else if (o == null || !ARentRoutes.str(o, "user_id").equals(ARentRoutes.str(user, "id"))) {
            body = "<p>订单不存在</p>";
        } else if (closed(o) || !"20".equals(status(o))) {
            body = "<p>该订单当前无需支付保证金</p>";
        } else if (!verified(user)) {
            body = "<p>请先完成实名认证</p>";
        } else {
            Money m = new Money(o);
            JsonObject attempt = new JsonObject();
            attempt.addProperty("time", now());
            attempt.addProperty("amount", m.total);
            attempt.addProperty("result", "unpaid");
            if (!o.has("payments")) {
                o.add("payments", new JsonArray());
            }
            o.getAsJsonArray("payments").add(attempt);
            body = "<h3>支付保证金</h3><p>订单号：" + ARentRoutes.str(o, "order_id") + "</p>"
                    + "<p>金额：" + m.text(m.total) + "（约¥" + m.cny(m.total) + "）</p>"
                    + "<p id=\"result\">支付未完成：支付渠道未确认收款，保证金仍待支付</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付保证金</title></head><body>" + body
                + "<script>function report(){WebViewJavascriptBridge.callHandler('order_pay','fail',function(){});}"
                + "if(window.WebViewJavascriptBridge){report();}else{document.addEventListener('WebViewJavascriptBridgeReady',report,false);}"
                + "</script></body></html>";
    }

    private Object payByQrcode(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        String type = ARentRoutes.text(call, "type");
        String orderId = ARentRoutes.text(call, "order_id");
        JsonObject session = ARentRoutes.find(data().getAsJsonArray("qr_sessions"), "code", ARentRoutes.text(call, "qrcode"));
        if (session == null || !"waiting".equals(ARentRoutes.str(session, "status"))) {
            throw refused("二维码已失效，请刷新电脑网页后重新扫描");
        }
        JsonObject o = null;
        if ("1".equals(type)) {
            o = ownOrder(user, orderId);
            String s = status(o);
            if (closed(o) || !("20".equals(s) || "60".equals(s) || "90".equals(s))) {
                throw refused("该订单当前无需支付");
            }
            if (new Money(o).overLimit(o)) {
                throw refused("金额超过线下支付限额，请联系客服");
            }
        } else if ("2".equals(type) && orderId == null) {
            throw refused("订单不存在");
        } else if (!"2".equals(type) && !"3".equals(type)) {
            throw refused("二维码类型不正确");
        }
        session.addProperty("status", "scanned");
        session.addProperty("user_id", ARentRoutes.str(user, "id"));
        session.addProperty("type", type);
        if (orderId != null) {
            session.addProperty("order_id", orderId);
        }
        session.addProperty("time", now());
        if (o != null) {
            log(o, "已扫码，在电脑端发起支付");
        }
        return message(o == null && !"2".equals(type) ? "扫码登录成功" : "扫码成功，请在电脑上完成支付");
    }
}
