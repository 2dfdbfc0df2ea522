// Generation A's property-for-sale and map endpoints of the server stand-in: the sale list with
// filters and paging, a property's detail, the investment calculator (down payment, loan, monthly
// repayment and rent from the user's figures), the school map of a city (schools with matching
// apartments, optionally within a range) and a house's surroundings by type (school district, bus,
// subway). Data in a-sale.json; apartments in a-rent.json; cities and schools in a-main.json. Every
// request must carry A's sign (ASign).
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.landaren.taltavia.server.ARentRoutes.find;
import static com.landaren.taltavia.server.ARentRoutes.km;
import static com.landaren.taltavia.server.ARentRoutes.num;
import static com.landaren.taltavia.server.ARentRoutes.str;
import static com.landaren.taltavia.server.ARentRoutes.text;

public class ASaleRoutes {

    /** A school within this distance counts as near a property. */
    private static final double SCHOOL_KM = 10;
    private static final int LOAN_YEARS = 25;

    private final StubServer server;
    private final ARentRoutes rent;

    private ASaleRoutes(StubServer server) {
        this.server = server;
        this.rent = new ARentRoutes(server);
    }

    public static void register(StubServer server) {
        ASaleRoutes a = new ASaleRoutes(server);
        a.route("/sell/search-house-desc", call -> StubServer.ok(a.sale().get("sellDesc")));
        a.route("/sell/search-house", a::searchHouse);
        a.route("/sell/detail", a::detail);
        a.route("/index/invest-calculator", a::calculator);
        a.route("/map/city-map", a::cityMap);
        a.route("/map/rim-info", a::rimInfo);
    }

    private void route(String path, ARentRoutes.Handler handler) {
        ASign.route(server, path, rent.rent(), handler);
    }

    JsonObject sale() {
        return server.data("a-sale");
    }

    JsonObject house(String id) {
        return find(sale().getAsJsonArray("houses"), "id", id);
    }

    /** A layout's price in ten-thousands of yuan. */
    long cnWan(JsonObject h, JsonObject layout) {
        double rate = sale().getAsJsonObject("exchange").get(str(h, "money_unit_text")).getAsDouble();
        return Math.round(layout.get("ot_price").getAsDouble() * rate / 10000);
    }

    static String money(String unit, double value) {
        return unit + String.format(Locale.US, "%,.2f", value);
    }

    double loanRate(String countryId) throws ARentRoutes.Refused {
        JsonObject c = sale().getAsJsonObject("countries").getAsJsonObject(countryId == null ? "" : countryId);
        if (c == null) {
            throw new ARentRoutes.Refused(1, "暂不支持该国家的房贷计算");
        }
        return c.get("loan_rate").getAsDouble();
    }

    /** Monthly repayment of a loan at an annual rate (percent) over a number of years. */
    static double monthly(double loan, double annualRate, int years) {
        double r = annualRate / 100 / 12;
        int n = years * 12;
        return r == 0 ? loan / n : loan * r / (1 - Math.pow(1 + r, -n));
    }

    // ---- list ----

    private Object searchHouse(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, false));
        String city = text(call, "city_id"), id = text(call, "id"), type = text(call, "house_type");
        String roomNum = text(call, "room_num"), total = text(call, "total_price"), order = text(call, "order_type");
        JsonObject school = text(call, "school_id") == null ? null : rent.school(text(call, "school_id"));
        if (text(call, "school_id") != null && school == null) {
            throw new ARentRoutes.Refused(1, "学校不存在");
        }
        JsonArray range = total == null ? null : sale().getAsJsonObject("totalPriceRanges").getAsJsonArray(total);
        List<JsonObject> found = new ArrayList<>();
        List<Long> prices = new ArrayList<>();
        for (JsonElement e : sale().getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (city != null && !city.equals(str(h, "city_id"))) continue;
            if (id != null && !id.equals(str(h, "id"))) continue;
            if (type != null && !type.equals(str(h, "type"))) continue;
            if (school != null && km(h, school) > SCHOOL_KM) continue;
            long min = Long.MAX_VALUE;
            for (JsonElement l : h.getAsJsonArray("rooms")) {
                JsonObject layout = l.getAsJsonObject();
                int rooms = layout.get("room_num").getAsInt();
                if (roomNum != null && ("4".equals(roomNum) ? rooms < 4 : !roomNum.equals(String.valueOf(rooms)))) continue;
                long wan = cnWan(h, layout);
                if (range != null && (wan < range.get(0).getAsLong() || wan >= range.get(1).getAsLong())) continue;
                min = Math.min(min, wan);
            }
            if (min == Long.MAX_VALUE) continue;
            found.add(h);
            prices.add(min);
        }
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) idx.add(i);
        if ("2".equals(order)) {
            idx.sort(Comparator.comparingLong(prices::get));
        } else if ("3".equals(order)) {
            idx.sort(Comparator.comparingLong((Integer i) -> prices.get(i)).reversed());
        } else if ("4".equals(order)) {
            idx.sort(Comparator.comparingDouble((Integer i) -> num(str(found.get(i), "rent_income"), 0)).reversed());
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i : idx) {
            JsonObject h = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("project_id", str(h, "id"));
            item.addProperty("project_name", str(h, "name"));
            item.addProperty("img", str(h, "img"));
            item.addProperty("is_collect", ACollectRoutes.collected(server, uid, "2", str(h, "id")) ? 1 : 0);
            item.addProperty("cn_price_text", "¥" + prices.get(i) + "万起");
            item.addProperty("last_year_price", str(h, "last_year_price"));
            item.addProperty("last_year_price_text", "去年涨幅" + str(h, "last_year_price") + "%");
            item.addProperty("rent_income", str(h, "rent_income"));
            item.addProperty("rent_income_text", "租金回报" + str(h, "rent_income") + "%");
            item.add("lat", h.get("lat"));
            item.add("lng", h.get("lng"));
            items.add(item);
        }
        return StubServer.ok(ARentRoutes.pageOf(items, call));
    }

    // ---- detail ----

    private Object detail(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, false));
        JsonObject h = house(text(call, "id"));
        if (h == null) {
            throw new ARentRoutes.Refused(1, "该房源不存在或已下架");
        }
        String unit = str(h, "money_unit_text");
        String countryId = rent.countryId(h);
        double down = num(str(h, "down_payment"), 30);
        JsonObject info = new JsonObject();
        for (String f : new String[]{"id", "name", "type", "address", "introduce", "feature", "video_url", "project_h5_url",
                "money_unit_text", "down_payment", "last_year_price", "rent_income", "right_years", "right_years_type",
                "room_num", "handover_date"}) {
            info.addProperty(f, str(h, f));
        }
        info.addProperty("country_id", countryId);
        info.addProperty("lat", str(h, "lat"));
        info.addProperty("lng", str(h, "lng"));
        info.addProperty("is_collect", ACollectRoutes.collected(server, uid, "2", str(h, "id")) ? "1" : "0");
        JsonObject img = new JsonObject();
        img.addProperty("small", str(h, "img"));
        info.add("img_url", img);
        info.add("pics_url", h.getAsJsonArray("pics").deepCopy());
        info.add("house_special_sign", h.getAsJsonArray("house_special_sign").deepCopy());
        info.add("facilities", h.getAsJsonArray("facilities").deepCopy());
        JsonArray rooms = new JsonArray();
        long min = Long.MAX_VALUE;
        for (JsonElement l : h.getAsJsonArray("rooms")) {
            JsonObject layout = l.getAsJsonObject();
            long wan = cnWan(h, layout);
            min = Math.min(min, wan);
            String downWan = String.format(Locale.US, "%.1f", wan * down / 100);
            JsonObject r = new JsonObject();
            r.addProperty("img_url", str(layout, "img_url"));
            r.addProperty("room_num", str(layout, "room_num"));
            r.addProperty("bath_num", str(layout, "bath_num"));
            r.addProperty("m_area", str(layout, "m_area"));
            r.addProperty("cn_price", String.valueOf(wan));
            r.addProperty("cn_price_text", "¥" + wan + "万");
            r.addProperty("ot_price", str(layout, "ot_price"));
            r.addProperty("ot_price_text", "约" + unit + str(layout, "ot_price"));
            r.addProperty("down_payment", downWan);
            r.addProperty("down_payment_text", "首付¥" + downWan + "万");
            rooms.add(r);
        }
        info.addProperty("total_price_text", "¥" + min + "万起");
        info.addProperty("down_payment_price", String.format(Locale.US, "%.1f", min * down / 100));
        double loanYuan = min * 10000 * (100 - down) / 100;
        info.addProperty("month_payment", String.format(Locale.US, "%,.0f", monthly(loanYuan, loanRate(countryId), LOAN_YEARS)));
        JsonArray recommend = new JsonArray();
        for (JsonElement e : sale().getAsJsonArray("houses")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(str(h, "id")) || !str(o, "city_id").equals(str(h, "city_id"))) continue;
            JsonObject first = o.getAsJsonArray("rooms").get(0).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("id", str(o, "id"));
            r.addProperty("name", str(o, "name"));
            r.addProperty("img_url", str(o, "img"));
            r.addProperty("ot_price", str(first, "ot_price"));
            r.addProperty("ot_price_text", str(o, "money_unit_text") + str(first, "ot_price") + "起");
            r.addProperty("last_year_price", str(o, "last_year_price"));
            recommend.add(r);
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : server.data("a-main").getAsJsonArray("schools")) {
            if (km(h, e.getAsJsonObject()) <= SCHOOL_KM) near.add(e.getAsJsonObject());
        }
        near.sort(Comparator.comparingDouble(s -> km(h, s)));
        JsonArray schools = new JsonArray();
        for (JsonObject s : near) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(s, "name"));
            o.addProperty("distance", ARentRoutes.distanceText(km(h, s)));
            schools.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("rooms", rooms);
        data.add("recommend", recommend);
        data.add("school", schools);
        return StubServer.ok(data);
    }

    // ---- investment calculator ----

    private Object calculator(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject h = house(text(call, "hid"));
        if (h == null) {
            throw new ARentRoutes.Refused(1, "该房源不存在或已下架");
        }
        double rate = loanRate(text(call, "country_id"));
        double total = num(text(call, "total"), -1);
        double ratio = num(text(call, "first_propor"), -1);
        int years = (int) num(text(call, "year"), -1);
        if (total <= 0) {
            throw new ARentRoutes.Refused(1, "请输入正确的总价");
        }
        if (ratio <= 0 || ratio >= 100) {
            throw new ARentRoutes.Refused(1, "首付比例不正确");
        }
        if (years <= 0 || years > 40) {
            throw new ARentRoutes.Refused(1, "贷款年限不正确");
        }
        String unit = str(h, "money_unit_text");
        double first = total * ratio / 100;
        double loan = total - first;
        JsonObject data = new JsonObject();
        data.addProperty("total", money(unit, total));
        data.addProperty("first_propor", text(call, "first_propor") + "%");
        data.addProperty("first_money", money(unit, first));
        data.addProperty("loan_money", money(unit, loan));
        data.addProperty("month_money", money(unit, monthly(loan, rate, years)));
        data.addProperty("month_price", money(unit, total * num(str(h, "rent_income"), 0) / 100 / 12));
        return StubServer.ok(data);
    }

    // ---- maps ----

    private Object cityMap(StubServer.Call call) throws ARentRoutes.Refused {
        String city = text(call, "city_id");
        if (city == null || rent.city(city) == null) {
            throw new ARentRoutes.Refused(1, "城市不存在");
        }
        ARentRoutes.Query q = rent.new Query(call);
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data("a-main").getAsJsonArray("schools")) {
            JsonObject s = e.getAsJsonObject();
            if (!city.equals(str(s, "city_id"))) continue;
            boolean has = false;
            for (JsonElement he : rent.rent().getAsJsonArray("houses")) {
                JsonObject h = he.getAsJsonObject();
                if (q.houseMatches(h, str(s, "id")) && q.anyRoom(h)) {
                    has = true;
                    break;
                }
            }
            if (has) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(s, "id"));
                o.addProperty("name", str(s, "name"));
                o.add("lat", s.get("lat"));
                o.add("lng", s.get("lng"));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return StubServer.ok(data);
    }

    private Object rimInfo(StubServer.Call call) throws ARentRoutes.Refused {
        String hid = text(call, "hid");
        JsonObject h = house(hid);
        if (h == null) {
            h = rent.house(hid);
        }
        if (h == null) {
            throw new ARentRoutes.Refused(1, "房源不存在");
        }
        String type = text(call, "type");
        JsonElement limit = type == null ? null : sale().getAsJsonObject("rimRange").get(type);
        if (limit == null) {
            throw new ARentRoutes.Refused(1, "周边类型不正确");
        }
        final JsonObject at = h;
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : sale().getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            if (type.equals(str(p, "type")) && km(at, p) <= limit.getAsDouble()) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> km(at, p)));
        JsonArray info = new JsonArray();
        for (JsonObject p : near) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(p, "name"));
            o.addProperty("distance_text", ARentRoutes.distanceText(km(at, p)));
            o.add("lat", p.get("lat"));
            o.add("lng", p.get("lng"));
            info.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("lat", h.get("lat"));
        data.add("lng", h.get("lng"));
        data.add("map_info", info);
        return StubServer.ok(data);
    }
}
