// Generation R's applications, orders, payments, refunds, coupons and identity cards (reborn/apply/*,
// reborn/order/*, reborn/pay/*, reborn/refund/*, reborn/coupon/*, reborn/user/identify*). Data:
// r-order.json. Payments made online stay unpaid (no payment gateway answers here); an offline payment
// waits for review. Uploaded pictures are RProfileRoutes' (r-profile.json "uploads"), the buildings
// r-house.json's, the cities r-main.json's; SMS codes are RUserRoutes' (kept per mobile number).
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ROrderRoutes {

    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^\\d{5,15}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{5,20}$");
    private static final Pattern CJK = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final String OFFLINE_MODE = "3";

    /** An answer other than success, thrown from inside a route. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object answer(StubServer.Call call) throws Exception;
    }

    private ROrderRoutes() {
    }

    public static void register(final StubServer server) {
        // ---- applications ----
        route(server, "/reborn/apply/submit", call -> submitApply(server, call));
        route(server, "/reborn/apply/list", call -> {
            JsonObject user = me(server, call);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : data(server).getAsJsonArray("applications")) {
                if (text(user, "id").equals(text(e.getAsJsonObject(), "userId"))) {
                    mine.add(0, e.getAsJsonObject());
                }
            }
            JsonArray list = new JsonArray();
            int size = data(server).get("pageSize").getAsInt();
            for (JsonObject apply : page(mine, number(call, "page", 1), size)) {
                JsonObject item = new JsonObject();
                for (String name : new String[]{"id", "applyCode", "liveTime"}) {
                    item.add(name, apply.get(name));
                }
                item.addProperty("applyStatusText", applyStatus(server, apply).get("text").getAsString());
                item.addProperty("name", fullName(apply));
                item.addProperty("cityText", cityName(server, text(apply, "cityId")));
                item.addProperty("createTimeText", time(apply.get("createTime").getAsLong()));
                item.add("houseInfo", houseInfo(server, text(apply, "houseId"), text(apply, "roomId")));
                list.add(item);
            }
            return StubServer.ok(pages(list, mine.size(), size));
        });
        route(server, "/reborn/apply/detail", call -> {
            JsonObject user = me(server, call);
            JsonObject apply = byId(data(server).getAsJsonArray("applications"), call.param("id"));
            if (apply == null || !text(user, "id").equals(text(apply, "userId"))) {
                throw new Refusal(1, "申请不存在");
            }
            JsonObject result = new JsonObject();
            for (String name : new String[]{"id", "applyCode", "applyStatus", "firstName", "lastName", "mobile",
                    "email", "wechatId", "liveTime", "extremarks", "cityId", "createTime"}) {
                result.add(name, apply.get(name));
            }
            result.addProperty("applyStatusText", applyStatus(server, apply).get("text").getAsString());
            result.addProperty("applyStatusDesc", applyStatus(server, apply).get("desc").getAsString());
            result.addProperty("name", fullName(apply));
            result.addProperty("cityText", cityName(server, text(apply, "cityId")));
            result.addProperty("createTimeText", time(apply.get("createTime").getAsLong()));
            result.add("houseInfo", houseInfo(server, text(apply, "houseId"), text(apply, "roomId")));
            result.add("agentInfo", agent(server, text(apply, "cityId")));
            return StubServer.ok(result);
        });

        // ---- orders ----
        route(server, "/reborn/order/list", call -> {
            JsonObject user = me(server, call);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : data(server).getAsJsonArray("orders")) {
                if (text(user, "id").equals(text(e.getAsJsonObject(), "userId"))) {
                    mine.add(0, e.getAsJsonObject());
                }
            }
            int size = number(call, "limit", 10);
            JsonArray list = new JsonArray();
            for (JsonObject order : page(mine, number(call, "page", 1), size)) {
                JsonObject house = order.getAsJsonObject("house");
                String symbol = text(house, "moneySymbol");
                JsonObject item = new JsonObject();
                item.addProperty("id", text(order, "id"));
                item.addProperty("orderCode", text(order, "orderCode"));
                item.addProperty("showTagId", order.get("showTagId").getAsString());
                item.addProperty("showTagText", tagText(server, order));
                JsonObject houseInfo = new JsonObject();
                houseInfo.addProperty("houseName", text(house, "houseName"));
                houseInfo.addProperty("imgUrl", image(server, text(house, "imgUrl")));
                item.add("houseInfo", houseInfo);
                item.addProperty("roomPrice", text(house, "roomPrice"));
                item.addProperty("roomPriceText", symbol + text(house, "roomPrice") + "/" + text(house, "rentTimeUnit"));
                item.addProperty("moneySymbol", symbol);
                item.addProperty("moneyUnit", text(house, "moneyUnit"));
                item.addProperty("rentTime", house.get("rentTime").getAsString());
                item.addProperty("rentTimeUnit", text(house, "rentTimeUnit"));
                item.addProperty("rentTimeText", house.get("rentTime").getAsString() + text(house, "rentTimeUnit"));
                item.addProperty("liveTime", text(order, "liveTime"));
                item.addProperty("liveTimeText", text(order, "liveTime"));
                double total = 0, paid = 0, discount = 0;
                for (JsonObject po : payOrders(server, order)) {
                    Sums sums = sums(server, po);
                    total += po.get("price").getAsDouble();
                    paid += sums.paid;
                    discount += sums.discount;
                }
                JsonObject payInfo = new JsonObject();
                payInfo.addProperty("orderAmount", symbol + money(total));
                payInfo.addProperty("paidAmount", symbol + money(paid));
                payInfo.addProperty("couponDiscounted", discount > 0 ? symbol + money(discount) : null);
                item.add("payInfo", payInfo);
                list.add(item);
            }
            JsonObject result = pages(list, mine.size(), size);
            result.getAsJsonObject("pages").addProperty("defaultPageSize", String.valueOf(size));
            return StubServer.ok(result);
        });
        route(server, "/reborn/order/detail", call -> StubServer.ok(orderDetail(server, order(server, me(server, call), call.param("id")))));
        route(server, "/reborn/order/cancel", call -> {
            JsonObject order = order(server, me(server, call), call.param("orderId"));
            if (order.get("operateStatus").getAsInt() != 1) {
                throw new Refusal(1, "该订单当前不能取消");
            }
            order.addProperty("operateStatus", 0);
            order.addProperty("showTagId", 5);
            order.addProperty("cancelTime", time(System.currentTimeMillis()));
            return StubServer.ok(null);
        });

        // ---- payment ----
        route(server, "/reborn/pay/order-info", call -> {
            JsonObject user = me(server, call);
            JsonObject po = payOrder(server, user, call.param("id"));
            return StubServer.ok(payOrderInfo(server, user, po));
        });
        route(server, "/reborn/pay/payment-detail", call -> {
            JsonObject user = me(server, call);
            JsonObject po = payOrder(server, user, call.param("id"));
            Sums sums = sums(server, po);
            String symbol = symbol(server, po);
            JsonObject coupon = null;
            if (text(call, "userCouponId") != null) {
                coupon = coupon(server, user, po, call.param("userCouponId"));
            }
            po.addProperty("pendingCouponId", coupon == null ? null : text(coupon, "id"));
            JsonObject result = new JsonObject();
            result.addProperty("moneySymbol", symbol);
            if (sums.status != 1) {
                result.addProperty("continueToPay", 2);
                result.addProperty("tips", "该账单无需支付");
                result.addProperty("remindAmount", "0.00");
                return StubServer.ok(result);
            }
            double due = due(server, user, po);
            result.addProperty("continueToPay", 1);
            result.addProperty("tips", coupon == null ? null
                    : "已使用优惠券抵扣" + symbol + money(coupon.get("amount").getAsDouble()));
            result.addProperty("remindAmount", money(due));
            return StubServer.ok(result);
        });
        route(server, "/reborn/pay/validate-amount", call -> {
            JsonObject user = me(server, call);
            JsonObject po = payOrder(server, user, call.param("id"));
            double due = due(server, user, po);
            String amount = call.param("payAmount");
            JsonObject result = new JsonObject();
            result.addProperty("orginAmount", amount);
            result.addProperty("noPayAmount", money(due));
            String error = amountError(server, po, amount, due);
            result.addProperty("isCorrect", error == null ? 1 : 2);
            result.addProperty("errText", error);
            return StubServer.ok(result);
        });
        route(server, "/reborn/pay/modes", call -> {
            JsonObject user = me(server, call);
            JsonObject po = payOrder(server, user, call.param("id"));
            String error = amountError(server, po, call.param("payAmount"), due(server, user, po));
            if (error != null) {
                throw new Refusal(1, error);
            }
            double amount = Double.parseDouble(call.param("payAmount"));
            JsonObject modes = data(server).getAsJsonObject("payModes");
            JsonArray online = new JsonArray();
            for (JsonElement e : modes.getAsJsonArray("online")) {
                JsonObject mode = e.getAsJsonObject().deepCopy();
                double max = mode.remove("maxAmount").getAsDouble();
                mode.addProperty("disabled", amount > max ? 1 : 2);
                mode.addProperty("disabledTips", amount > max ? "单笔限额" + symbol(server, po) + money(max) : null);
                online.add(mode);
            }
            JsonObject result = new JsonObject();
            result.add("defalutId", modes.get("defaultId"));
            result.add("online", online);
            result.add("offline", modes.get("offline"));
            return StubServer.ok(result);
        });
        route(server, "/reborn/pay/web", call -> createPay(server, call, "2"));
        route(server, "/reborn/pay/alipay", call -> createPay(server, call, "4"));
        route(server, "/reborn/pay/wechat", call -> createPay(server, call, "5"));
        route(server, "/reborn/pay/web-page", call -> {
            JsonObject flow = byId(data(server).getAsJsonArray("flows"), call.param("flowId"));
            if (flow == null) {
                return "<html><head><title>网页支付</title></head><body><p>支付流水不存在</p></body></html>";
            }
            JsonObject po = byId(data(server).getAsJsonArray("payOrders"), text(flow, "payOrderId"));
            return "<html><head><title>网页支付</title></head><body><p>流水号：" + text(flow, "code") + "</p><p>金额："
                    + symbol(server, po) + money(flow.get("amount").getAsDouble())
                    + "</p><p>网页支付通道暂不可用，本笔未支付。</p></body></html>";
        });
        route(server, "/reborn/pay/status", call -> {
            JsonObject user = me(server, call);
            JsonObject flow = byId(data(server).getAsJsonArray("flows"), call.param("flowId"));
            if (flow == null || !text(flow, "userId").equals(text(user, "id"))) {
                throw new Refusal(1, "支付流水不存在");
            }
            if (!text(flow, "mode").equals(call.param("paymentMode"))) {
                throw new Refusal(1, "支付方式不符");
            }
            if (flow.get("status").getAsInt() != 1) {
                throw new Refusal(1, "该流水已处理");
            }
            if ("2".equals(call.param("status"))) {
                // the payment gateway's notice alone marks a flow paid; none comes here
                flow.addProperty("status", 5);
            } else if ("1".equals(call.param("status"))) {
                flow.addProperty("status", 4);
            } else {
                throw new Refusal(1, "支付状态错误");
            }
            return StubServer.ok(null);
        });
        route(server, "/reborn/pay/offline-modes", call -> StubServer.ok(data(server).get("offlineModes")));
        route(server, "/reborn/pay/offline", call -> submitOffline(server, call));

        // ---- refunds ----
        route(server, "/reborn/refund/list", call -> {
            JsonObject po = payOrder(server, me(server, call), call.param("payOrderId"));
            String symbol = symbol(server, po);
            JsonArray list = new JsonArray();
            for (JsonObject refund : refunds(server, po)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(refund, "id"));
                item.addProperty("refundCode", text(refund, "code"));
                item.addProperty("refundAmountText", symbol + money(refund.get("amount").getAsDouble()));
                item.addProperty("refundTimeText", text(refund, "time"));
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StubServer.ok(result);
        });
        route(server, "/reborn/refund/flow", call -> {
            JsonObject user = me(server, call);
            JsonObject refund = byId(data(server).getAsJsonArray("refunds"), call.param("refundId"));
            if (refund == null) {
                throw new Refusal(1, "退款不存在");
            }
            JsonObject po = payOrder(server, user, text(refund, "payOrderId"));
            String symbol = symbol(server, po);
            JsonArray list = new JsonArray();
            for (JsonElement e : refund.getAsJsonArray("flows")) {
                JsonObject flow = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", flow.get("id"));
                item.addProperty("moneySymbol", symbol);
                item.addProperty("refundAmount", money(flow.get("amount").getAsDouble()));
                item.addProperty("refundAmountText", symbol + money(flow.get("amount").getAsDouble()));
                item.addProperty("refundFlowCode", text(flow, "code"));
                item.addProperty("refundTimeText", text(flow, "time"));
                item.addProperty("refundTime", seconds(text(flow, "time")));
                item.add("refundType", flow.get("type"));
                item.addProperty("refundTypeText", text(data(server).getAsJsonObject("refundTypes"), flow.get("type").getAsString()));
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StubServer.ok(result);
        });

        // ---- coupons ----
        route(server, "/reborn/coupon/mine", call -> {
            JsonObject user = me(server, call);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : data(server).getAsJsonArray("coupons")) {
                if (text(user, "id").equals(text(e.getAsJsonObject(), "userId"))) {
                    mine.add(e.getAsJsonObject());
                }
            }
            return StubServer.ok(couponPage(server, mine, number(call, "page", 1)));
        });
        route(server, "/reborn/coupon/order", call -> {
            JsonObject user = me(server, call);
            JsonObject po = payOrder(server, user, call.param("id"));
            List<JsonObject> usable = new ArrayList<>();
            for (JsonElement e : data(server).getAsJsonArray("coupons")) {
                if (usable(server, user, po, e.getAsJsonObject())) {
                    usable.add(e.getAsJsonObject());
                }
            }
            return StubServer.ok(couponPage(server, usable, number(call, "page", 1)));
        });

        // ---- identity ----
        route(server, "/reborn/user/identify-cards", call -> {
            JsonObject user = me(server, call);
            JsonArray list = new JsonArray();
            for (JsonElement e : data(server).getAsJsonArray("cardTypes")) {
                list.add(cardInfo(server, user, e.getAsJsonObject()));
            }
            return StubServer.ok(list);
        });
        route(server, "/reborn/user/identify", call -> submitIdentity(server, call));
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

    // ---- applications ----

    private static Object submitApply(StubServer server, StubServer.Call call) throws Refusal {
        String mobile = required(call, "mobile", "请输入手机号");
        String code = required(call, "verfyCode", "请输入验证码");
        String email = required(call, "email", "请输入邮箱");
        required(call, "wechatId", "请输入微信号");
        required(call, "firstName", "请输入姓名");
        required(call, "lastName", "请输入姓名");
        String countryId = required(call, "countryId", "请选择国家");
        String cityId = required(call, "cityId", "请选择城市");
        String liveTime = required(call, "liveTime", "请选择入住时间");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new Refusal(1, "手机号格式不正确");
        }
        if (!EMAIL.matcher(email.trim()).matches()) {
            throw new Refusal(1, "邮箱格式不正确");
        }
        Date live = date(liveTime, "yyyy-MM-dd");
        if (live == null) {
            throw new Refusal(1, "入住时间格式不正确");
        }
        if (liveTime.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) < 0) {
            throw new Refusal(1, "入住时间不能早于今天");
        }
        String houseId = id(call.param("houseId"));
        String roomId = id(call.param("roomId"));
        if (houseId != null) {
            JsonObject building = building(server, houseId);
            if (building == null) {
                throw new Refusal(1, "房源不存在");
            }
            if (roomId != null) {
                JsonObject room = room(building, roomId);
                if (room == null) {
                    throw new Refusal(1, "房型不存在");
                }
                if (room.get("status").getAsInt() != 1) {
                    throw new Refusal(1, "该房型暂不可申请");
                }
            }
        }
        if (!server.checkCode(mobile, code, true)) {
            throw new Refusal(1, "验证码错误或已失效");
        }
        JsonObject user = server.userByToken(call.param("token"));
        if (user == null) {
            user = server.user("mobile", mobile);
        }
        String id = nextId(server);
        JsonObject apply = new JsonObject();
        apply.addProperty("id", id);
        apply.addProperty("userId", user == null ? null : text(user, "id"));
        apply.addProperty("applyCode", "AP" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + id);
        apply.addProperty("applyStatus", 1);
        apply.addProperty("houseId", houseId);
        apply.addProperty("roomId", roomId);
        apply.addProperty("roomAttrId", id(call.param("roomAttrId")));
        apply.addProperty("firstName", call.param("firstName").trim());
        apply.addProperty("lastName", call.param("lastName").trim());
        apply.addProperty("mobile", mobile);
        apply.addProperty("mobilePrefix", call.param("mobilePrefix"));
        apply.addProperty("mobileCountryId", call.param("mobileCountryId"));
        apply.addProperty("email", email.trim());
        apply.addProperty("wechatId", call.param("wechatId").trim());
        apply.addProperty("liveTime", liveTime);
        apply.addProperty("extremarks", text(call, "extRemarks"));
        apply.addProperty("countryId", countryId);
        apply.addProperty("cityId", cityId);
        apply.addProperty("createTime", System.currentTimeMillis());
        data(server).getAsJsonArray("applications").add(apply);
        StubServer.log("application " + id + " from " + mobile);
        return StubServer.ok(null);
    }

    private static JsonObject applyStatus(StubServer server, JsonObject apply) {
        return data(server).getAsJsonObject("applyStatus").getAsJsonObject(apply.get("applyStatus").getAsString());
    }

    /** Chinese names read family name first. */
    private static String fullName(JsonObject apply) {
        String first = text(apply, "firstName");
        String last = text(apply, "lastName");
        return CJK.matcher(first + last).matches() ? last + first : first + " " + last;
    }

    private static JsonObject houseInfo(StubServer server, String houseId, String roomId) {
        JsonObject building = houseId == null ? null : building(server, houseId);
        if (building == null) {
            return null;
        }
        JsonObject room = roomId == null ? null : room(building, roomId);
        double price = Double.MAX_VALUE;
        for (JsonElement e : building.getAsJsonArray("rooms")) {
            if (room == null || room == e) {
                price = Math.min(price, e.getAsJsonObject().get("price").getAsDouble());
            }
        }
        String symbol = text(building, "moneyUnit");
        JsonObject info = new JsonObject();
        info.addProperty("houseName", text(building, "name"));
        info.addProperty("imgUrl", image(server, building.getAsJsonArray("imgs").get(0).getAsString()));
        info.addProperty("roomPrice", amount(price));
        info.addProperty("roomPriceText", symbol + amount(price));
        info.addProperty("rentTimeUnit", text(building, "rentTimeUnit"));
        info.addProperty("moneySymbol", symbol);
        return info;
    }

    private static JsonObject building(StubServer server, String id) {
        return byId(server.data("r-house").getAsJsonArray("buildings"), id);
    }

    private static JsonObject room(JsonObject building, String roomId) {
        for (JsonElement e : building.getAsJsonArray("rooms")) {
            if (roomId.equals(text(e.getAsJsonObject(), "roomId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String cityName(StubServer server, String cityId) {
        for (JsonElement country : server.data("r-main").getAsJsonArray("countries")) {
            JsonObject city = byId(country.getAsJsonObject().getAsJsonArray("cities"), cityId);
            if (city != null) {
                return text(city, "name");
            }
        }
        return "";
    }

    private static JsonObject agent(StubServer server, String cityId) {
        JsonObject agents = data(server).getAsJsonObject("agents");
        return cityId != null && agents.has(cityId) ? agents.getAsJsonObject(cityId) : agents.getAsJsonObject("default");
    }

    // ---- orders ----

    private static JsonObject order(StubServer server, JsonObject user, String id) throws Refusal {
        JsonObject order = byId(data(server).getAsJsonArray("orders"), id);
        if (order == null || !text(user, "id").equals(text(order, "userId"))) {
            throw new Refusal(1, "订单不存在");
        }
        return order;
    }

    private static String tagText(StubServer server, JsonObject order) {
        return text(data(server).getAsJsonObject("orderTags"), order.get("showTagId").getAsString());
    }

    private static List<JsonObject> payOrders(StubServer server, JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data(server).getAsJsonArray("payOrders")) {
            if (text(order, "id").equals(text(e.getAsJsonObject(), "orderId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject orderDetail(StubServer server, JsonObject order) {
        JsonObject house = order.getAsJsonObject("house");
        String symbol = text(house, "moneySymbol");
        JsonObject result = new JsonObject();
        result.addProperty("id", Integer.parseInt(text(order, "id")));
        result.addProperty("orderCode", text(order, "orderCode"));
        result.add("showTagId", order.get("showTagId"));
        result.addProperty("showTagText", tagText(server, order));
        result.add("operateStatus", order.get("operateStatus"));
        result.addProperty("remark", text(order, "remark"));
        result.addProperty("liveTime", text(order, "liveTime"));
        result.addProperty("liveTimeText", text(order, "liveTime"));
        result.addProperty("rentTimeText", house.get("rentTime").getAsString() + text(house, "rentTimeUnit"));
        result.addProperty("roomPriceText", symbol + text(house, "roomPrice") + "/" + text(house, "rentTimeUnit"));
        JsonObject houseInfo = house.deepCopy();
        houseInfo.remove("moneyUnit");
        houseInfo.addProperty("imgUrl", image(server, text(house, "imgUrl")));
        result.add("houseInfo", houseInfo);
        result.add("agentInfo", agent(server, null));

        double total = 0, paid = 0, discount = 0, refunded = 0;
        JsonArray payDetail = new JsonArray();
        JsonArray payList = new JsonArray();
        JsonArray refundList = new JsonArray();
        for (JsonObject po : payOrders(server, order)) {
            Sums sums = sums(server, po);
            double price = po.get("price").getAsDouble();
            total += price;
            paid += sums.paid;
            discount += sums.discount;
            refunded += sums.refund;
            JsonObject detail = new JsonObject();
            detail.addProperty("content", text(po, "content"));
            detail.addProperty("amount", symbol + money(price));
            payDetail.add(detail);
            JsonObject item = new JsonObject();
            item.addProperty("id", text(po, "id"));
            item.addProperty("content", text(po, "content"));
            item.addProperty("payOrderCode", text(po, "code"));
            item.addProperty("amount", symbol + money(price));
            item.addProperty("orderPrice", money(price));
            item.addProperty("noPayAmount", symbol + money(sums.remaining));
            item.addProperty("paidAmount", symbol + money(sums.paid));
            item.addProperty("discountedPrice", sums.discount > 0 ? "优惠券抵扣" + symbol + money(sums.discount) : null);
            item.addProperty("refundAmount", symbol + money(sums.refund));
            item.addProperty("orderStatus", sums.status);
            item.addProperty("orderStatusText", payOrderStatus(server, sums.status));
            payList.add(item);
            for (JsonObject refund : refunds(server, po)) {
                JsonObject r = new JsonObject();
                r.addProperty("content", text(refund, "content"));
                r.addProperty("amount", symbol + money(refund.get("amount").getAsDouble()));
                refundList.add(r);
            }
        }
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("totalAmount", symbol + money(total));
        payInfo.addProperty("totalPaidAmount", paid > 0 ? symbol + money(paid) : null);
        payInfo.addProperty("totalDiscountAmount", discount > 0 ? symbol + money(discount) : null);
        payInfo.addProperty("noPayAmount", symbol + money(Math.max(0, total - paid - discount)));
        payInfo.add("payDetail", payDetail);
        payInfo.add("payList", payList);
        JsonObject refundInfo = new JsonObject();
        refundInfo.addProperty("totalRefundAmount", symbol + money(refunded));
        refundInfo.add("refundList", refundList);
        payInfo.add("refundInfo", refundInfo);
        result.add("payInfo", payInfo);
        return result;
    }

    // ---- payment orders ----

    /** What has been paid on a payment order, and its status. */
    static class Sums {
        double paid;
        double discount;
        double refund;
        double remaining;
        int status;
    }

    private static Sums sums(StubServer server, JsonObject po) {
        Sums sums = new Sums();
        for (JsonObject flow : flows(server, po)) {
            if (flow.get("status").getAsInt() == 2) {
                sums.paid += flow.get("amount").getAsDouble();
                JsonObject coupon = byId(data(server).getAsJsonArray("coupons"), text(flow, "couponId"));
                if (coupon != null) {
                    sums.discount += coupon.get("amount").getAsDouble();
                }
            }
        }
        for (JsonObject refund : refunds(server, po)) {
            sums.refund += refund.get("amount").getAsDouble();
        }
        sums.remaining = Math.max(0, po.get("price").getAsDouble() - sums.paid - sums.discount);
        if (sums.refund > 0) {
            sums.status = sums.refund >= sums.paid ? 3 : 5;
        } else {
            sums.status = sums.remaining < 0.005 ? 2 : 1;
        }
        return sums;
    }

    private static String payOrderStatus(StubServer server, int status) {
        return text(data(server).getAsJsonObject("payOrderStatus"), String.valueOf(status));
    }

    private static JsonObject payOrder(StubServer server, JsonObject user, String id) throws Refusal {
        JsonObject po = byId(data(server).getAsJsonArray("payOrders"), id);
        if (po == null) {
            throw new Refusal(1, "账单不存在");
        }
        order(server, user, text(po, "orderId"));
        return po;
    }

    private static String symbol(StubServer server, JsonObject po) {
        JsonObject order = byId(data(server).getAsJsonArray("orders"), text(po, "orderId"));
        return text(order.getAsJsonObject("house"), "moneySymbol");
    }

    private static List<JsonObject> flows(StubServer server, JsonObject po) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data(server).getAsJsonArray("flows")) {
            if (text(po, "id").equals(text(e.getAsJsonObject(), "payOrderId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> refunds(StubServer server, JsonObject po) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data(server).getAsJsonArray("refunds")) {
            if (text(po, "id").equals(text(e.getAsJsonObject(), "payOrderId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject payOrderInfo(StubServer server, JsonObject user, JsonObject po) {
        Sums sums = sums(server, po);
        String symbol = symbol(server, po);
        int usable = 0;
        for (JsonElement e : data(server).getAsJsonArray("coupons")) {
            if (usable(server, user, po, e.getAsJsonObject())) {
                usable++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", text(po, "id"));
        result.addProperty("content", text(po, "content"));
        result.addProperty("remark", text(po, "remark"));
        result.addProperty("payOrderCode", text(po, "code"));
        result.addProperty("moneySymbol", symbol);
        result.addProperty("orderPrice", money(po.get("price").getAsDouble()));
        result.addProperty("orderPriceText", symbol + money(po.get("price").getAsDouble()));
        result.addProperty("paidAmount", money(sums.paid));
        result.addProperty("paidAmountText", symbol + money(sums.paid));
        result.addProperty("refundAmountText", sums.refund > 0 ? symbol + money(sums.refund) : null);
        result.addProperty("isRefund", sums.refund > 0 ? 1 : 0);
        result.addProperty("orderStatus", sums.status);
        result.addProperty("orderStatusText", payOrderStatus(server, sums.status));
        result.addProperty("isAuth", verified(server, user) ? 1 : 0);
        result.addProperty("aevalibleCounpons", usable);
        result.addProperty("isCoupons", usable > 0 ? 1 : 0);
        result.addProperty("couponsText", usable > 0 ? usable + "张可用" : "暂无可用优惠券");
        JsonArray flows = new JsonArray();
        for (JsonObject flow : flows(server, po)) {
            JsonObject item = new JsonObject();
            item.addProperty("flowCode", text(flow, "code"));
            item.addProperty("payFlowCode", text(flow, "code"));
            item.addProperty("otPrice", symbol + money(flow.get("amount").getAsDouble()));
            item.addProperty("payMode", text(flow, "mode"));
            item.addProperty("payModeText", modeText(server, flow));
            item.add("status", flow.get("status"));
            item.addProperty("statusText", text(data(server).getAsJsonObject("flowStatus"), flow.get("status").getAsString()));
            item.addProperty("payFinishTime", text(flow, "finishTime") != null ? text(flow, "finishTime") : text(flow, "createTime"));
            flows.add(item);
        }
        result.add("payFlowList", flows);
        return result;
    }

    private static String modeText(StubServer server, JsonObject flow) {
        if (text(flow, "modeText") != null) {
            return text(flow, "modeText");
        }
        JsonObject modes = data(server).getAsJsonObject("payModes");
        for (String kind : new String[]{"online", "offline"}) {
            for (JsonElement e : modes.getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(text(flow, "mode"))) {
                    return text(e.getAsJsonObject(), "payText");
                }
            }
        }
        return "";
    }

    /** What is still to pay, less the coupon chosen for this payment (payment-detail). */
    private static double due(StubServer server, JsonObject user, JsonObject po) {
        Sums sums = sums(server, po);
        JsonObject coupon = byId(data(server).getAsJsonArray("coupons"), text(po, "pendingCouponId"));
        if (coupon != null && usable(server, user, po, coupon)) {
            return Math.max(0, sums.remaining - coupon.get("amount").getAsDouble());
        }
        return sums.remaining;
    }

    private static String amountError(StubServer server, JsonObject po, String amount, double due) {
        if (sums(server, po).status != 1) {
            return "该账单无需支付";
        }
        if (amount == null || !AMOUNT.matcher(amount).matches() || Double.parseDouble(amount) <= 0) {
            return "请输入正确的支付金额";
        }
        if (Double.parseDouble(amount) > due + 0.005) {
            return "支付金额不能超过未付金额" + symbol(server, po) + money(due);
        }
        return null;
    }

    private static Object createPay(StubServer server, StubServer.Call call, String mode) throws Refusal {
        JsonObject user = me(server, call);
        JsonObject po = payOrder(server, user, call.param("payOrderId"));
        JsonObject coupon = null;
        if (text(call, "couponsId") != null) {
            coupon = coupon(server, user, po, call.param("couponsId"));
        }
        double due = sums(server, po).remaining - (coupon == null ? 0 : coupon.get("amount").getAsDouble());
        String error = amountError(server, po, call.param("price"), Math.max(0, due));
        if (error != null) {
            throw new Refusal(1, error);
        }
        double amount = Double.parseDouble(call.param("price"));
        for (JsonElement e : data(server).getAsJsonObject("payModes").getAsJsonArray("online")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsString().equals(mode) && amount > m.get("maxAmount").getAsDouble()) {
                throw new Refusal(1, "超出" + text(m, "payText") + "单笔限额");
            }
        }
        JsonObject flow = newFlow(server, user, po, mode, amount, coupon);
        data(server).getAsJsonArray("flows").add(flow);
        String symbol = symbol(server, po);
        String payData;
        // payData is built here rather than fetched from a payment gateway. The web mode links
        // back to this server's own page, which reports the channel as unavailable. No route ever
        // sets a flow to status 2, so an online payment made through this stub is never recorded
        // as paid, whatever status the app reports afterwards.
        if ("2".equals(mode)) {
            payData = server.base() + "/reborn/pay/web-page?flowId=" + text(flow, "id");
        } else if ("4".equals(mode)) {
            payData = "app_id=landaren&method=alipay.trade.app.pay&out_trade_no=" + text(flow, "code")
                    + "&total_amount=" + money(amount) + "&subject=" + encode(text(po, "content"));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "landaren");
            wx.addProperty("partnerId", "landaren-partner");
            wx.addProperty("prepayId", "wx" + text(flow, "code"));
            wx.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("packageValue", "Sign=WXPay");
            // The sign is only a hash of the JSON assembled above. It is not the WeChat Pay
            // signature, which is computed over the sorted request parameters with the merchant
            // key, so WeChat Pay would not accept this payload as a real payment request.
            wx.addProperty("sign", StubServer.hash(wx.toString()));
            payData = wx.toString();
        }
        StubServer.log("pay flow " + text(flow, "code") + " (mode " + mode + ") for " + money(amount) + ": waiting");
        JsonObject result = new JsonObject();
        result.addProperty("flowId", text(flow, "id"));
        result.addProperty("paymentMode", mode);
        result.addProperty("payData", payData);
        result.addProperty("otPrice", money(amount));
        result.addProperty("moneySymbol", symbol);
        return StubServer.ok(result);
    }

    private static JsonObject newFlow(StubServer server, JsonObject user, JsonObject po, String mode, double amount, JsonObject coupon) {
        String id = nextId(server);
        JsonObject flow = new JsonObject();
        flow.addProperty("id", id);
        flow.addProperty("userId", text(user, "id"));
        flow.addProperty("payOrderId", text(po, "id"));
        flow.addProperty("code", "PF" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + id);
        flow.addProperty("amount", amount);
        flow.addProperty("mode", mode);
        flow.addProperty("couponId", coupon == null ? null : text(coupon, "id"));
        flow.addProperty("status", 1);
        flow.addProperty("createTime", time(System.currentTimeMillis()));
        return flow;
    }

    private static Object submitOffline(StubServer server, StubServer.Call call) throws Refusal {
        JsonObject user = me(server, call);
        JsonObject po = payOrder(server, user, call.param("payOrderId"));
        String error = amountError(server, po, call.param("otPrice"), due(server, user, po));
        if (error != null) {
            throw new Refusal(1, error);
        }
        String type = call.param("offlinePayType");
        String modeText;
        if ("0".equals(type)) {
            JsonObject mode = null;
            for (JsonElement e : data(server).getAsJsonArray("offlineModes")) {
                if (e.getAsJsonObject().get("key").getAsString().equals(call.param("offlinePayMode"))) {
                    mode = e.getAsJsonObject();
                }
            }
            if (mode == null) {
                throw new Refusal(1, "请选择支付方式");
            }
            required(call, "offlinePayUser", "请输入付款人");
            Date time = date(required(call, "offlinePayTime", "请选择付款时间"), "yyyy-MM-dd HH:mm:ss");
            if (time == null || time.after(new Date())) {
                throw new Refusal(1, "付款时间不正确");
            }
            modeText = text(mode, "value");
        } else if ("1".equals(type)) {
            modeText = "供应商收款";
        } else {
            throw new Refusal(1, "支付类型错误");
        }
        String url = required(call, "fileUrl", "请上传支付凭证");
        if (upload(server, user, url, "pay/voucher") == null) {
            throw new Refusal(1, "请上传支付凭证");
        }
        JsonObject coupon = byId(data(server).getAsJsonArray("coupons"), text(po, "pendingCouponId"));
        JsonObject flow = newFlow(server, user, po, OFFLINE_MODE, Double.parseDouble(call.param("otPrice")),
                coupon != null && usable(server, user, po, coupon) ? coupon : null);
        flow.addProperty("status", 3);
        flow.addProperty("modeText", modeText);
        flow.addProperty("offlinePayType", type);
        flow.addProperty("offlinePayMode", call.param("offlinePayMode"));
        flow.addProperty("payUser", text(call, "offlinePayUser"));
        flow.addProperty("payTime", text(call, "offlinePayTime"));
        flow.addProperty("fileName", call.param("fileName"));
        flow.addProperty("fileUrl", url);
        data(server).getAsJsonArray("flows").add(flow);
        StubServer.log("offline payment " + text(flow, "code") + " waits for review");
        return StubServer.ok(null);
    }

    /** The user's upload record of that url (with or without the host) and content type, or null. */
    private static JsonObject upload(StubServer server, JsonObject user, String url, String contentType) {
        String path = url.replaceFirst("^https?://[^/]+", "");
        for (JsonObject record : RProfileRoutes.uploads(server, text(user, "id"), contentType)) {
            if (path.equals(text(record, "url"))) {
                return record;
            }
        }
        return null;
    }

    // ---- coupons ----

    private static int couponState(JsonObject coupon) {
        if (coupon.get("used").getAsBoolean()) {
            return 2;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return today.compareTo(text(coupon, "end")) > 0 || today.compareTo(text(coupon, "start")) < 0 ? 3 : 1;
    }

    private static boolean usable(StubServer server, JsonObject user, JsonObject po, JsonObject coupon) {
        if (!text(user, "id").equals(text(coupon, "userId")) || couponState(coupon) != 1 || po.get("coupons").getAsInt() != 1) {
            return false;
        }
        Sums sums = sums(server, po);
        if (sums.status != 1 || sums.discount > 0 || sums.remaining < coupon.get("minAmount").getAsDouble()) {
            return false;
        }
        for (JsonElement e : data(server).getAsJsonArray("flows")) {
            JsonObject flow = e.getAsJsonObject();
            int status = flow.get("status").getAsInt();
            if (text(coupon, "id").equals(text(flow, "couponId")) && (status == 2 || status == 3 || status == 5)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject coupon(StubServer server, JsonObject user, JsonObject po, String id) throws Refusal {
        JsonObject coupon = byId(data(server).getAsJsonArray("coupons"), id);
        if (coupon == null || !usable(server, user, po, coupon)) {
            throw new Refusal(1, "该优惠券不可用于此账单");
        }
        return coupon;
    }

    private static JsonObject couponPage(StubServer server, List<JsonObject> coupons, int page) {
        int size = data(server).get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : page(coupons, page, size)) {
            int state = couponState(coupon);
            JsonObject item = new JsonObject();
            item.addProperty("userCounponId", text(coupon, "id"));
            item.addProperty("name", text(coupon, "name"));
            item.addProperty("moneySymbol", text(coupon, "moneySymbol"));
            item.addProperty("amount", amount(coupon.get("amount").getAsDouble()));
            item.addProperty("typeText", text(coupon, "typeText"));
            item.addProperty("remark", text(coupon, "remark"));
            item.addProperty("validityStartTime", text(coupon, "start") + "至" + text(coupon, "end"));
            item.addProperty("counponState", state);
            item.addProperty("counponStateText", text(data(server).getAsJsonObject("couponStates"), String.valueOf(state)));
            list.add(item);
        }
        return pages(list, coupons.size(), size);
    }

    // ---- identity ----

    private static JsonObject card(StubServer server, JsonObject user, int type) {
        for (JsonElement e : data(server).getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (text(user, "id").equals(text(card, "userId")) && card.get("cardType").getAsInt() == type) {
                return card;
            }
        }
        return null;
    }

    private static boolean verified(StubServer server, JsonObject user) {
        return "1".equals(overall(server, user));
    }

    /** The user's identify state over all cards: 1 verified, 2 under review, 0 not yet. */
    private static String overall(StubServer server, JsonObject user) {
        String state = "0";
        for (JsonElement e : data(server).getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (text(user, "id").equals(text(card, "userId"))) {
                int status = card.get("status").getAsInt();
                if (status == 1) {
                    return "1";
                }
                if (status == 2) {
                    state = "2";
                }
            }
        }
        return state;
    }

    private static JsonObject cardInfo(StubServer server, JsonObject user, JsonObject type) {
        JsonObject card = card(server, user, type.get("cardType").getAsInt());
        JsonObject info = type.deepCopy();
        int status = card == null ? 0 : card.get("status").getAsInt();
        if (card != null) {
            for (String name : new String[]{"cardId", "cardName", "cardImgFront", "cardImgSide", "cardContent"}) {
                info.add(name, card.get(name));
            }
        }
        info.addProperty("status", status);
        info.addProperty("content", text(data(server).getAsJsonObject("cardStatus"), String.valueOf(status)));
        return info;
    }

    private static Object submitIdentity(StubServer server, StubServer.Call call) throws Refusal {
        JsonObject user = me(server, call);
        String typeText = call.param("cardType");
        if (!"1".equals(typeText) && !"2".equals(typeText)) {
            throw new Refusal(1, "证件类型错误");
        }
        int type = Integer.parseInt(typeText);
        String number = required(call, "cardId", "请输入证件号码");
        String name = required(call, "cardName", "请输入姓名");
        if (!(type == 1 ? ID_CARD : PASSPORT).matcher(number.trim()).matches()) {
            throw new Refusal(1, type == 1 ? "身份证号码格式不正确" : "护照号码格式不正确");
        }
        String front = required(call, "cardImgFront", "请上传证件照片");
        String side = type == 1 ? required(call, "cardImgSide", "请上传身份证反面") : null;
        if (upload(server, user, front, "user/card") == null || (side != null && upload(server, user, side, "user/card") == null)) {
            throw new Refusal(1, "请上传证件照片");
        }
        JsonObject card = card(server, user, type);
        if (card != null && card.get("status").getAsInt() == 1) {
            throw new Refusal(1, "该证件已认证");
        }
        if (card != null && card.get("status").getAsInt() == 2) {
            throw new Refusal(1, "该证件正在审核中");
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("userId", text(user, "id"));
            card.addProperty("cardType", type);
            data(server).getAsJsonArray("cards").add(card);
        }
        card.addProperty("cardId", number.trim());
        card.addProperty("cardName", name.trim());
        card.addProperty("cardImgFront", front);
        card.addProperty("cardImgSide", side);
        card.addProperty("status", 2);
        card.addProperty("cardContent", "");
        JsonObject states = data(server).getAsJsonObject("cardStatus");
        String overall = overall(server, user);
        String overallText = "1".equals(overall) ? "已认证" : "2".equals(overall) ? "审核中" : "未认证";
        user.addProperty("identifyStatus", overall);
        user.addProperty("identifyText", overallText);
        StubServer.log("identity card " + type + " of user " + text(user, "id") + " waits for review");
        JsonObject event = new JsonObject();
        event.addProperty("status", 2);
        event.addProperty("content", text(states, "2"));
        event.addProperty("countType", overall);
        event.addProperty("countContent", overallText);
        return StubServer.ok(event);
    }

    // ---- helpers ----

    private static JsonObject data(StubServer server) {
        return server.data("r-order");
    }

    private static JsonObject me(StubServer server, StubServer.Call call) throws Refusal {
        JsonObject user = server.userByToken(call.param("token"));
        if (user == null) {
            throw new Refusal(3, "登录已过期，请重新登录");
        }
        return user;
    }

    private static String nextId(StubServer server) {
        int id = data(server).get("nextId").getAsInt();
        data(server).addProperty("nextId", id + 1);
        return String.valueOf(id);
    }

    private static JsonObject byId(JsonArray items, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : items) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** {pages: {page: number of pages, totalCount}, list}. */
    private static JsonObject pages(JsonArray list, int total, int size) {
        JsonObject pages = new JsonObject();
        pages.addProperty("page", (total + size - 1) / size);
        pages.addProperty("totalCount", total);
        JsonObject result = new JsonObject();
        result.add("pages", pages);
        result.add("list", list);
        return result;
    }

    private static int number(StubServer.Call call, String name, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(call.param(name)));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** "0" or blank means none. */
    private static String id(String value) {
        return value == null || value.trim().isEmpty() || "0".equals(value.trim()) ? null : value.trim();
    }

    private static String required(StubServer.Call call, String name, String msg) throws Refusal {
        String value = text(call, name);
        if (value == null) {
            throw new Refusal(1, msg);
        }
        return value;
    }

    private static String text(StubServer.Call call, String name) {
        String value = call.param(name);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String image(StubServer server, String path) {
        return path == null || path.startsWith("http") ? path : server.base() + "/reborn/" + path;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** 299.0 reads "299", 12.5 reads "12.50". */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : money(value);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    private static int seconds(String time) {
        Date date = date(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? 0 : (int) (date.getTime() / 1000);
    }

    private static Date date(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
