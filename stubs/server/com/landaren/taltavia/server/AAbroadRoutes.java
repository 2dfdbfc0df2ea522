// Generation A's pay-on-behalf of the server stand-in (/abroad/*): search landlords and apartments,
// the landlord's apartments, the form (add-info -> order), the contract proof (init, submit with
// files uploaded through /index/upload), the amount to pay (rate, fee, pay limit), the payment
// (billing answers unpaid), the user's orders, their detail and cancel. Data in a-abroad.json;
// seed orders give their times relative to the server's start (created_days_ago). Every call must
// carry A's sign (ASign).
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class AAbroadRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^\\d{5,15}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final long DAY = 86400;

    private final StubServer server;

    private AAbroadRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        AAbroadRoutes a = new AAbroadRoutes(server);
        a.seed();
        a.route("/abroad/payment-search-init", a::searchInit);
        a.route("/abroad/payment-search", a::search);
        a.route("/abroad/pending-order", a::pending);
        a.route("/abroad/apartment-list", a::apartmentList);
        a.route("/abroad/add-info", a::addInfo);
        a.route("/abroad/pay-proof-init", a::proofInit);
        a.route("/abroad/pay-proof", a::proof);
        a.route("/abroad/payment-info", a::paymentInfo);
        a.route("/abroad/payment", a::payment);
        a.route("/abroad/order-list", a::orderList);
        a.route("/abroad/order-detail", a::orderDetail);
        a.route("/abroad/cancel-reason-list", call -> StubServer.ok(a.data().get("cancel_reasons")));
        a.route("/abroad/cancel-order", a::cancel);
    }

    private void route(String path, ARentRoutes.Handler handler) {
        ASign.route(server, path, data(), handler);
    }

    private JsonObject data() {
        return server.data("a-abroad");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ARentRoutes.Refused refused(String msg) {
        return new ARentRoutes.Refused(1, msg);
    }

    private void seed() {
        long now = now();
        for (JsonElement e : data().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("created_days_ago")) {
                o.addProperty("create_time", now - o.remove("created_days_ago").getAsLong() * DAY);
            }
            if (!o.has("order_id")) {
                o.addProperty("order_id", orderNumber(o.get("create_time").getAsLong(), ARentRoutes.str(o, "id")));
            }
        }
    }

    private static String orderNumber(long time, String id) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "AP" + f.format(new Date(time * 1000)) + id;
    }

    // ---- landlords and apartments ----

    private JsonObject landlord(String id) {
        return ARentRoutes.find(data().getAsJsonArray("landlords"), "id", id);
    }

    private JsonObject apartment(String id) {
        return ARentRoutes.find(data().getAsJsonArray("apartments"), "id", id);
    }

    private JsonObject currency(JsonObject landlord) {
        return data().getAsJsonObject("currencies").getAsJsonObject(ARentRoutes.str(landlord, "currency"));
    }

    /** A search row: an apartment (type 1) or a landlord (type 2). */
    private JsonObject row(JsonObject apartment, JsonObject landlord) {
        JsonObject row = new JsonObject();
        row.addProperty("id", ARentRoutes.str(apartment != null ? apartment : landlord, "id"));
        row.addProperty("type", apartment != null ? 1 : 2);
        row.addProperty("name", ARentRoutes.str(apartment != null ? apartment : landlord, apartment != null ? "name" : "company_name"));
        row.addProperty("company_name", ARentRoutes.str(landlord, "company_name"));
        row.addProperty("landlord_id", ARentRoutes.str(landlord, "id"));
        row.addProperty("country_name", ARentRoutes.str(landlord, "country_name"));
        row.addProperty("city_name", ARentRoutes.str(landlord, "city_name"));
        row.addProperty("currency_text", ARentRoutes.str(currency(landlord), "text"));
        return row;
    }

    private JsonObject rowOf(String id) {
        JsonObject apartment = apartment(id);
        if (apartment != null) {
            return row(apartment, landlord(ARentRoutes.str(apartment, "landlord_id")));
        }
        JsonObject landlord = landlord(id);
        return landlord == null ? null : row(null, landlord);
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add("list", rows);
        return out;
    }

    /** The entries most searched for, paged. */
    private Object searchInit(StubServer.Call call) {
        int page = ARentRoutes.page(call, "page", 1);
        int size = ARentRoutes.page(call, "size", 10);
        JsonArray hot = data().getAsJsonArray("hot");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < hot.size() && i < page * size; i++) {
            JsonObject row = rowOf(hot.get(i).getAsString());
            if (row != null) {
                rows.add(row);
            }
        }
        return StubServer.ok(list(rows));
    }

    /** Landlords whose company name, and apartments whose name, contain the key (any case). */
    private Object search(StubServer.Call call) {
        String key = ARentRoutes.text(call, "key");
        JsonArray rows = new JsonArray();
        if (key != null) {
            key = key.toLowerCase(Locale.ROOT);
            for (JsonElement e : data().getAsJsonArray("landlords")) {
                if (ARentRoutes.str(e.getAsJsonObject(), "company_name").toLowerCase(Locale.ROOT).contains(key)) {
                    rows.add(row(null, e.getAsJsonObject()));
                }
            }
            for (JsonElement e : data().getAsJsonArray("apartments")) {
                JsonObject apartment = e.getAsJsonObject();
                if (ARentRoutes.str(apartment, "name").toLowerCase(Locale.ROOT).contains(key)) {
                    rows.add(row(apartment, landlord(ARentRoutes.str(apartment, "landlord_id"))));
                }
            }
        }
        return StubServer.ok(list(rows));
    }

    private Object apartmentList(StubServer.Call call) throws ARentRoutes.Refused {
        String id = ARentRoutes.text(call, "landlord_id");
        if (landlord(id) == null) {
            throw refused("房东不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("apartments")) {
            if (id.equals(ARentRoutes.str(e.getAsJsonObject(), "landlord_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", ARentRoutes.str(e.getAsJsonObject(), "id"));
                row.addProperty("name", ARentRoutes.str(e.getAsJsonObject(), "name"));
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    // ---- orders ----

    private JsonObject ownOrder(JsonObject user, String id) throws ARentRoutes.Refused {
        JsonObject o = ARentRoutes.find(data().getAsJsonArray("orders"), "id", id);
        if (o == null || !ARentRoutes.str(user, "id").equals(ARentRoutes.str(o, "user_id"))) {
            throw refused("订单不存在");
        }
        return o;
    }

    private static boolean open(JsonObject o) {
        return "0".equals(ARentRoutes.str(o, "operate_status"));
    }

    /** Orders waiting for the user: a proof to upload, or an amount to pay. */
    private Object pending(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        int num = 0;
        for (JsonElement e : data().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String s = ARentRoutes.str(o, "order_status");
            if (ARentRoutes.str(user, "id").equals(ARentRoutes.str(o, "user_id")) && open(o)
                    && ("10".equals(s) || "20".equals(s) && "1".equals(ARentRoutes.str(o, "pay_status")))) {
                num++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("num", num);
        return StubServer.ok(out);
    }

    private static String required(StubServer.Call call, String name, String msg) throws ARentRoutes.Refused {
        String v = ARentRoutes.text(call, name);
        if (v == null) {
            throw refused(msg);
        }
        return v;
    }

    /** The form: the amount, the student and the payer; answers the new order's id. */
    private Object addInfo(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject apartment = apartment(ARentRoutes.text(call, "house_id"));
        if (apartment == null) {
            throw refused("请选择公寓");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(required(call, "price", "请输入缴费金额")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw refused("缴费金额格式不正确");
        }
        if (price.signum() <= 0) {
            throw refused("缴费金额必须大于0");
        }
        JsonObject o = new JsonObject();
        String[][] fields = {{"cn_name", "请填写学生中文名"}, {"first_name", "请填写学生名"}, {"last_name", "请填写学生姓"},
                {"id_card", "请填写学生学号"}, {"school_name", "请填写学校名称"}, {"pay_cn_name", "请填写付款人姓名"},
                {"pay_mobile", "请填写付款人手机号"}, {"pay_mobile_id", "请选择区号"}, {"pay_email", "请填写付款人邮箱"},
                {"pay_id_card", "请填写付款人身份证号"}};
        for (String[] f : fields) {
            o.addProperty(f[0], required(call, f[0], f[1]));
        }
        if (!MOBILE.matcher(ARentRoutes.str(o, "pay_mobile")).matches()) {
            throw refused("付款人手机号格式不正确");
        }
        if (!EMAIL.matcher(ARentRoutes.str(o, "pay_email")).matches()) {
            throw refused("付款人邮箱格式不正确");
        }
        if (!ID_CARD.matcher(ARentRoutes.str(o, "pay_id_card")).matches()) {
            throw refused("付款人身份证号格式不正确");
        }
        String id = String.valueOf(data().get("next_id").getAsInt());
        data().addProperty("next_id", Integer.parseInt(id) + 1);
        long now = now();
        o.addProperty("id", id);
        o.addProperty("order_id", orderNumber(now, id));
        o.addProperty("user_id", ARentRoutes.str(user, "id"));
        o.addProperty("house_id", ARentRoutes.str(apartment, "id"));
        o.addProperty("house_name", ARentRoutes.str(apartment, "name"));
        o.addProperty("price", price.toPlainString());
        o.addProperty("create_time", now);
        o.addProperty("order_status", "10");
        o.addProperty("operate_status", "0");
        o.addProperty("pay_status", "0");
        data().getAsJsonArray("orders").add(o);
        JsonObject out = new JsonObject();
        out.addProperty("order_id", id);
        return StubServer.ok(out);
    }

    /** The choices of room type and counts; with an order, its number and time (it must wait for its proof). */
    private Object proofInit(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject out = new JsonObject();
        String id = ARentRoutes.text(call, "order_id");
        if (id != null) {
            JsonObject o = ownOrder(user, id);
            if (!open(o) || !"10".equals(ARentRoutes.str(o, "order_status"))) {
                throw refused("该订单无需上传凭证");
            }
            out.addProperty("order_id", ARentRoutes.str(o, "order_id"));
            out.addProperty("create_time", ARentRoutes.str(o, "create_time"));
        }
        out.add("room_type", data().get("room_type"));
        out.add("bed_room", data().get("bed_room"));
        out.add("bath_room", data().get("bath_room"));
        return StubServer.ok(out);
    }

    private JsonObject choice(String list, String id) {
        return ARentRoutes.find(data().getAsJsonArray(list), "id", id);
    }

    /** The proof: the apartment's name on the contract, the room type and the uploaded contract files. */
    private Object proof(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        if (!open(o) || !"10".equals(ARentRoutes.str(o, "order_status"))) {
            throw refused("该订单无需上传凭证");
        }
        String name = required(call, "room_name", "请填写公寓名称");
        String type = ARentRoutes.text(call, "room_type");
        if (choice("room_type", type) == null) {
            throw refused("请选择房型");
        }
        String bed = ARentRoutes.text(call, "bed_room");
        String bath = ARentRoutes.text(call, "bath_room");
        if ("3".equals(type) && (choice("bed_room", bed) == null || choice("bath_room", bath) == null)) {
            throw refused("请选择房间数量");
        }
        JsonArray files = new JsonArray();
        for (String url : ARentRoutes.text(call, "compact_file") == null ? new String[0] : call.param("compact_file").split(",")) {
            if (!uploadedBy(user, url.trim())) {
                throw refused("合同文件无效，请重新上传");
            }
            files.add(url.trim());
        }
        if (files.size() == 0) {
            throw refused("请上传合同文件");
        }
        o.addProperty("room_name", name);
        o.addProperty("room_type", type);
        if ("3".equals(type)) {
            o.addProperty("bed_room", bed);
            o.addProperty("bath_room", bath);
        }
        o.add("compact_file", files);
        o.addProperty("order_status", "20");
        o.addProperty("pay_status", "1");
        JsonObject body = StubServer.ok(new JsonObject());
        body.addProperty("msg", "凭证已提交");
        return body;
    }

    private boolean uploadedBy(JsonObject user, String url) {
        int at = url.indexOf("/upload/");
        if (at < 0 || AUploadRoutes.content(url) == null) {
            return false;
        }
        JsonObject file = ARentRoutes.find(server.data("a-upload").getAsJsonArray("files"), "path", url.substring(at));
        return file != null && ARentRoutes.str(user, "id").equals(ARentRoutes.str(file, "user_id"));
    }

    private String roomTypeText(JsonObject o) {
        String type = ARentRoutes.str(o, "room_type");
        if ("3".equals(type)) {
            return ARentRoutes.str(choice("bed_room", ARentRoutes.str(o, "bed_room")), "text") + "Bedroom "
                    + ARentRoutes.str(choice("bath_room", ARentRoutes.str(o, "bath_room")), "text") + "Bathroom";
        }
        JsonObject c = choice("room_type", type);
        return c == null ? "" : ARentRoutes.str(c, "text");
    }

    // ---- amounts ----

    /** The order's amount in its landlord's currency and in yuan, the fee, the total and the pay limit. */
    private final class Amount {
        final JsonObject currency;
        final BigDecimal price;
        final BigDecimal yuan;
        final BigDecimal fee;
        final BigDecimal total;

        Amount(JsonObject o) {
            JsonObject apartment = apartment(ARentRoutes.str(o, "house_id"));
            currency = currency(landlord(ARentRoutes.str(apartment, "landlord_id")));
            price = new BigDecimal(ARentRoutes.str(o, "price")).setScale(2, RoundingMode.HALF_UP);
            yuan = price.multiply(currency.get("rate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
            JsonObject f = data().getAsJsonObject("fee");
            fee = yuan.multiply(f.get("rate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP)
                    .max(f.get("min").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP));
            total = yuan.add(fee);
        }

        boolean overLimit() {
            return total.compareTo(data().get("pay_limit").getAsBigDecimal()) > 0;
        }

        JsonObject info(JsonObject o) {
            JsonObject info = new JsonObject();
            info.addProperty("house_name", ARentRoutes.str(o, "house_name"));
            info.addProperty("create_time", ARentRoutes.str(o, "create_time"));
            info.addProperty("price", price.toPlainString());
            info.addProperty("price_chtext", upper(price, false));
            info.addProperty("money_unit_word", ARentRoutes.str(currency, "text"));
            return info;
        }

        JsonObject amount() {
            JsonObject amount = new JsonObject();
            amount.addProperty("price", "¥" + yuan.toPlainString());
            amount.addProperty("fee", "¥" + fee.toPlainString());
            amount.addProperty("total", total.toPlainString());
            amount.addProperty("total_text", "¥" + total.toPlainString());
            amount.addProperty("total_chtext", upper(total, true));
            return amount;
        }
    }

    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿"};

    /** An amount in Chinese capital numerals: with yuan, "壹万零玖佰零捌元贰角整"; without, "壹仟贰佰点伍". */
    static String upper(BigDecimal amount, boolean yuan) {
        long whole = amount.longValue();
        int cents = amount.subtract(BigDecimal.valueOf(whole)).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int g = GROUPS.length - 1; g >= 0; g--) {
            int part = (int) (whole / (long) Math.pow(10000, g) % 10000);
            if (part == 0) {
                zero = out.length() > 0;
                continue;
            }
            if (zero || out.length() > 0 && part < 1000) {
                out.append('零');
            }
            zero = false;
            boolean started = false;
            boolean gap = false;
            for (int i = 3; i >= 0; i--) {
                int d = part / (int) Math.pow(10, i) % 10;
                if (d == 0) {
                    gap = started;
                } else {
                    if (gap) {
                        out.append('零');
                    }
                    gap = false;
                    started = true;
                    out.append(DIGITS.charAt(d)).append(UNITS[i]);
                }
            }
            out.append(GROUPS[g]);
        }
        if (out.length() == 0) {
            out.append('零');
        }
        if (!yuan) {
            if (cents != 0) {
                out.append('点').append(DIGITS.charAt(cents / 10));
                if (cents % 10 != 0) {
                    out.append(DIGITS.charAt(cents % 10));
                }
            }
            return out.toString();
        }
        out.append('元');
        if (cents == 0) {
            return out.append('整').toString();
        }
        if (cents / 10 != 0) {
            out.append(DIGITS.charAt(cents / 10)).append('角');
        } else {
            out.append('零');
        }
        if (cents % 10 != 0) {
            out.append(DIGITS.charAt(cents % 10)).append('分');
        } else {
            out.append('整');
        }
        return out.toString();
    }

    /** What the order costs, once its proof is in. */
    private Object paymentInfo(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        if (!open(o) || !"20".equals(ARentRoutes.str(o, "order_status"))) {
            throw refused("该订单当前无需支付");
        }
        Amount a = new Amount(o);
        JsonObject amount = a.amount();
        amount.addProperty("over_pay_limit", a.overLimit());
        amount.addProperty("over_pay_limit_tip", ARentRoutes.str(data(), "pay_limit_tip"));
        JsonObject out = new JsonObject();
        out.add("info", a.info(o));
        out.add("amount", amount);
        return StubServer.ok(out);
    }

    /** The payment: no billing service answers here, so it stays unpaid; the attempt is kept. */
    private Object payment(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        if (!open(o) || !"20".equals(ARentRoutes.str(o, "order_status")) || !"1".equals(ARentRoutes.str(o, "pay_status"))) {
            throw refused("该订单当前无需支付");
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("order_id", ARentRoutes.str(o, "id"));
        attempt.addProperty("user_id", ARentRoutes.str(user, "id"));
        attempt.addProperty("total", new Amount(o).total.toPlainString());
        attempt.addProperty("result", "unpaid");
        attempt.addProperty("time", now());
        data().getAsJsonArray("payments").add(attempt);
        throw refused("支付未完成，请稍后重试");
    }

    private String statusText(JsonObject o) {
        return ARentRoutes.str(data().getAsJsonObject("status_text"), ARentRoutes.str(o, "order_status"));
    }

    /** The user's orders, newest first, paged. */
    private Object orderList(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        int page = ARentRoutes.page(call, "page", 1);
        int size = ARentRoutes.page(call, "size", 10);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("orders")) {
            if (ARentRoutes.str(user, "id").equals(ARentRoutes.str(e.getAsJsonObject(), "user_id"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            JsonObject o = mine.get(i);
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "order_id", "house_name", "order_status", "operate_status", "pay_status"}) {
                row.addProperty(f, ARentRoutes.str(o, f));
            }
            Amount a = new Amount(o);
            row.addProperty("price_text", ARentRoutes.str(a.currency, "symbol") + a.price.toPlainString());
            row.addProperty("order_status_text", statusText(o));
            rows.add(row);
        }
        JsonObject out = list(rows);
        out.addProperty("total", mine.size());
        return StubServer.ok(out);
    }

    private Object orderDetail(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        JsonObject order = new JsonObject();
        for (String f : new String[]{"order_id", "create_time", "order_status", "operate_status", "pay_status"}) {
            order.addProperty(f, ARentRoutes.str(o, f));
        }
        order.addProperty("order_status_text", statusText(o));
        order.addProperty("house_name", o.has("room_name") ? ARentRoutes.str(o, "room_name") : ARentRoutes.str(o, "house_name"));
        order.addProperty("room_type_text", roomTypeText(o));
        order.add("compact_file", o.has("compact_file") ? o.get("compact_file") : new JsonArray());
        Amount a = new Amount(o);
        JsonObject detail = new JsonObject();
        detail.add("info", a.info(o));
        detail.add("amount", a.amount());
        JsonObject student = new JsonObject();
        for (String f : new String[]{"cn_name", "first_name", "last_name", "id_card", "school_name"}) {
            student.addProperty(f, ARentRoutes.str(o, f));
        }
        JsonObject out = new JsonObject();
        out.add("order", order);
        out.add("detail", detail);
        out.add("student", student);
        out.add("status", data().get("steps"));
        out.add("status_desc", data().get("status_desc"));
        if ("1".equals(ARentRoutes.str(o, "operate_status"))) {
            JsonObject reason = ARentRoutes.find(data().getAsJsonArray("cancel_reasons"), "id", ARentRoutes.str(o, "cancel_reason"));
            out.addProperty("cancel_desc", "订单已取消，原因：" + (reason == null ? "用户取消" : ARentRoutes.str(reason, "text")));
        }
        return StubServer.ok(out);
    }

    /** Cancels an open order that is not paid yet, with one of the reasons offered. */
    private Object cancel(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        JsonObject o = ownOrder(user, ARentRoutes.text(call, "order_id"));
        String s = ARentRoutes.str(o, "order_status");
        if (!open(o) || !("10".equals(s) || "20".equals(s))) {
            throw refused("该订单不能取消");
        }
        String reason = ARentRoutes.text(call, "reason");
        if (ARentRoutes.find(data().getAsJsonArray("cancel_reasons"), "id", reason) == null) {
            throw refused("请选择取消原因");
        }
        o.addProperty("operate_status", "1");
        o.addProperty("cancel_reason", reason);
        o.addProperty("cancel_time", now());
        JsonObject body = StubServer.ok(new JsonObject());
        body.addProperty("msg", "订单已取消");
        return body;
    }
}
