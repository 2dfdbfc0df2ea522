// Generation A's start and home endpoints of the server stand-in (ad splash, location, countries and
// cities, the legacy and the layout-driven home, campaign pages, global search, the Mine and
// Community tabs' first loads) and the pages of the splash ad and the articles; data in a-main.json.
// Every request must carry A's sign (ASign); the pages are plain web pages.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AMainRoutes {

    static final String LOST_TOKEN = "登录已失效，请重新登录";
    /** A city nearer than this to the device is the located city. */
    private static final double LOCATE_KM = 100;
    private static final int YOULIKE_SIZE = 6;
    private static final int SEARCH_SIZE = 10;

    public static void register(StubServer server) {
        AMainRoutes a = new AMainRoutes(server);
        a.route("/index/app-loading", a::loading);
        a.route("/index/app-location", a::location);
        a.route("/index/main20", a::main20);
        a.route("/map/country-list", a::countryList);
        a.route("/map/city-list", a::cityList);
        a.route("/napi/layout/index-layout", a::indexLayout);
        a.route("/napi/layout/custom-layout", a::customLayout);
        a.route("/index/recommend20", a::recommend);
        a.route("/napi/index/search-assoc", a::searchAssoc);
        a.route("/user/country-list", a::phoneCountries);
        a.route("/user/info", a::userInfo);
        a.route("/news/list", a::newsList);
        server.pages(a.data().getAsJsonArray("news"), "h5_url", "h5_title", "h5_content");
        server.pages(a.data().getAsJsonArray("loading_ads"), "h5_url", "h5_title", "h5_content");
    }

    private final StubServer server;

    private AMainRoutes(StubServer server) {
        this.server = server;
    }

    /** Every A route first checks the sign. */
    private void route(String path, StubServer.Route route) {
        server.route(path, call -> ASign.check(call) ? route.answer(call) : ASign.rejected());
    }

    private JsonObject data() {
        return server.data("a-main");
    }

    // ---- start ----

    /** The splash ad showing now (its start..end in Unix seconds), or no image. */
    private Object loading(StubServer.Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject out = new JsonObject();
        for (JsonElement e : data().getAsJsonArray("loading_ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("start").getAsLong() <= now && now < ad.get("end").getAsLong()) {
                copy(ad, out, "img_url", "h5_url", "h5_title");
                break;
            }
        }
        return StubServer.ok(out);
    }

    /** The served city nearest to the point: status 1 within LOCATE_KM, else status 0. */
    private Object location(StubServer.Call call) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(call.param("lat"));
            lng = Double.parseDouble(call.param("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            return StubServer.fail(1, "定位信息有误");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : objects(data().getAsJsonArray("cities"))) {
            double km = km(lat, lng, city.get("lat").getAsDouble(), city.get("lng").getAsDouble());
            if (km < best) {
                best = km;
                nearest = city;
            }
        }
        JsonObject out = new JsonObject();
        boolean found = nearest != null && best <= LOCATE_KM;
        out.addProperty("status", found ? "1" : "0");
        out.addProperty("city_id", found ? str(nearest, "id") : "");
        out.addProperty("name", found ? str(nearest, "name") : "");
        return StubServer.ok(out);
    }

    private Object countryList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject country : objects(data().getAsJsonArray("countries"))) {
            list.add(country.deepCopy());
        }
        return StubServer.ok(listOf(list));
    }

    /** The country's cities grouped by their initial letter, groups in letter order. */
    private Object cityList(StubServer.Call call) {
        String countryId = call.param("country_id");
        if (byId("countries", countryId) == null) {
            return StubServer.fail(1, "该国家暂未开通");
        }
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject city : objects(data().getAsJsonArray("cities"))) {
            if (countryId.equals(str(city, "pid"))) {
                JsonObject row = new JsonObject();
                copy(city, row, "id", "pid", "name");
                groups.computeIfAbsent(str(city, "letter"), k -> new JsonArray()).add(row);
            }
        }
        return StubServer.ok(listOf(groups(groups)));
    }

    // ---- legacy home ----

    /** Home feed of a city; viewed rooms (rent_ids) and properties (sell_ids) lead "guess you like". */
    private Object main20(StubServer.Call call) {
        if (lostToken(call)) {
            return StubServer.fail(3, LOST_TOKEN);
        }
        JsonObject city = byId("cities", call.param("city_id"));
        if (city == null) {
            return StubServer.fail(1, "该城市暂未开通");
        }
        String cityId = str(city, "id");
        JsonObject out = new JsonObject();
        out.addProperty("city_icon", str(byId("countries", str(city, "pid")), "country_icon"));
        out.add("top_ad", listOf(ads("top", cityId, "img")));
        out.add("top_nav", data().getAsJsonArray("nav").deepCopy());
        out.add("middle_ad", listOf(ads("middle", cityId, "img")));
        out.add("bottom_ad", listOf(ads("bottom", cityId, "img")));

        JsonArray recRent = new JsonArray();
        JsonArray rooms = new JsonArray();
        for (JsonObject room : cityRooms(cityId)) {
            rooms.add(roomRow(room, "house_img_url"));
        }
        if (rooms.size() > 0) {
            recRent.add(section("rent", "热门房间", rooms));
        }
        out.add("rec_rent", listOf(recRent));

        JsonArray recSell = new JsonArray();
        JsonArray sells = new JsonArray();
        for (JsonObject sell : cityItems("sells", cityId)) {
            JsonObject row = new JsonObject();
            copy(sell, row, "id", "name", "subtitle", "img_url", "min_cn_price", "min_cn_price_text", "rent_income", "rent_income_text");
            sells.add(row);
        }
        if (sells.size() > 0) {
            recSell.add(section("sell", "海外购房", sells));
        }
        out.add("rec_sell", listOf(recSell));

        JsonArray news = new JsonArray();
        for (JsonObject item : news("recommend")) {
            news.add(newsInfo(item));
        }
        out.add("rec_news", listOf(news));

        JsonArray youlikeRent = new JsonArray();
        for (JsonObject room : youlike("rooms", call.param("rent_ids"), cityRooms(cityId))) {
            youlikeRent.add(roomRow(room, "img_url"));
        }
        out.add("youlike_rent", youlikeRent);
        JsonArray youlikeSell = new JsonArray();
        for (JsonObject sell : youlike("sells", call.param("sell_ids"), cityItems("sells", cityId))) {
            JsonObject row = new JsonObject();
            copy(sell, row, "id", "name", "img_url", "min_room_num_text", "min_cn_price", "min_cn_price_text", "rent_income", "rent_income_text");
            row.addProperty("recommend", str(sell, "subtitle"));
            youlikeSell.add(row);
        }
        out.add("youlike_sell", youlikeSell);
        return StubServer.ok(out);
    }

    private static JsonObject section(String name, String title, JsonArray sub) {
        JsonObject section = new JsonObject();
        section.addProperty("name", name);
        section.addProperty("title", title);
        section.add("sub", sub);
        return section;
    }

    /** The viewed items first (in the order given), then the city's others, at most YOULIKE_SIZE. */
    private List<JsonObject> youlike(String table, String viewedIds, List<JsonObject> city) {
        Set<JsonObject> picked = new LinkedHashSet<>();
        if (viewedIds != null) {
            for (String id : viewedIds.split(",")) {
                JsonObject item = byId(table, id.trim());
                if (item != null) {
                    picked.add(item);
                }
            }
        }
        picked.addAll(city);
        List<JsonObject> list = new ArrayList<>(picked);
        return list.subList(0, Math.min(YOULIKE_SIZE, list.size()));
    }

    private JsonObject roomRow(JsonObject room, String imageKey) {
        JsonObject apartment = byId("apartments", str(room, "house_id"));
        JsonObject row = new JsonObject();
        copy(room, row, "id", "name", "hot_signname");
        row.addProperty("subtitle", str(apartment, "name"));
        row.addProperty(imageKey, str(room, "img_url"));
        // min_price_text is the price before the offer (shown struck out), when there is one.
        row.addProperty("min_price_text", str(room, "list_price_text"));
        row.addProperty("min_sale_price", str(room, "min_price"));
        row.addProperty("min_sale_price_text", str(room, "min_price_text"));
        return row;
    }

    // ---- layout-driven home and campaign pages ----

    /** The home layout of a city (by city_id, else the first city of country_id, else the default). */
    private Object indexLayout(StubServer.Call call) {
        if (lostToken(call)) {
            return StubServer.fail(3, LOST_TOKEN);
        }
        JsonObject city;
        if (!empty(call.param("city_id"))) {
            city = byId("cities", call.param("city_id"));
            if (city == null) {
                return StubServer.fail(1, "该城市暂未开通");
            }
        } else {
            city = null;
            for (JsonObject c : objects(data().getAsJsonArray("cities"))) {
                if (str(c, "pid").equals(call.param("country_id"))) {
                    city = c;
                    break;
                }
            }
            if (city == null) {
                city = byId("cities", "254");
            }
        }
        String cityId = str(city, "id");
        JsonArray modules = new JsonArray();
        for (JsonObject module : objects(data().getAsJsonArray("index_layout"))) {
            if (module.has("with") && blank(source(str(module, "with"), cityId))) {
                continue;
            }
            JsonElement content = module.has("source") ? source(str(module, "source"), cityId) : module.get("content");
            if (blank(content)) {
                continue;
            }
            modules.add(module(module, content.toString().replace("{city_id}", cityId)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", "首页");
        out.addProperty("showTitle", 0);
        out.addProperty("city_name", str(city, "name"));
        out.addProperty("icon", str(byId("countries", str(city, "pid")), "country_icon"));
        out.add("data", modules);
        return StubServer.ok(out);
    }

    /** A campaign page by id; its housing blocks name the rooms or properties they show. */
    private Object customLayout(StubServer.Call call) {
        if (lostToken(call)) {
            return StubServer.fail(3, LOST_TOKEN);
        }
        JsonObject page = byId("pages", call.param("id"));
        if (page == null) {
            return StubServer.fail(1, "活动不存在或已结束");
        }
        JsonArray modules = new JsonArray();
        for (JsonObject module : objects(page.getAsJsonArray("content"))) {
            JsonElement content = module.get("content");
            if (content.isJsonObject() && (content.getAsJsonObject().has("rooms") || content.getAsJsonObject().has("sells"))) {
                JsonObject housing = content.getAsJsonObject();
                JsonArray list = new JsonArray();
                if (housing.has("rooms")) {
                    for (JsonElement id : housing.getAsJsonArray("rooms")) {
                        list.add(housingRoom(byId("rooms", id.getAsString())));
                    }
                } else {
                    for (JsonElement id : housing.getAsJsonArray("sells")) {
                        list.add(housingSell(byId("sells", id.getAsString())));
                    }
                }
                content = housing(housing.get("type").getAsInt(), list);
            }
            modules.add(module(module, content.toString()));
        }
        JsonObject out = new JsonObject();
        copy(page, out, "name", "showTitle");
        out.add("data", modules);
        return StubServer.ok(out);
    }

    /** One layout block: its content goes as JSON text, as the app parses it a second time. */
    private static JsonObject module(JsonObject template, String content) {
        JsonObject module = new JsonObject();
        module.addProperty("type", template.get("type").getAsInt());
        module.addProperty("height", template.get("height").getAsInt());
        module.addProperty("data", content);
        return module;
    }

    /** The city's content of a block: ads, apartments, rooms or news. */
    private JsonElement source(String name, String cityId) {
        JsonArray list = new JsonArray();
        switch (name) {
            case "ads":
                return ads("top", cityId, "imgUrl");
            case "apartments":
                for (JsonObject apartment : cityItems("apartments", cityId)) {
                    JsonObject row = new JsonObject();
                    copy(apartment, row, "name", "address", "img_url", "hot_sign", "min_sale_price", "money_unit", "money_unit_text");
                    row.addProperty("jumpUrl", "taltavia://jump?model=5&id=" + str(apartment, "id"));
                    list.add(row);
                }
                return list.size() == 0 ? list : housing(1, list);
            case "rooms":
                for (JsonObject room : cityRooms(cityId)) {
                    list.add(housingRoom(room));
                }
                return list.size() == 0 ? list : housing(2, list);
            case "news":
                for (JsonObject item : news(null)) {
                    JsonObject row = new JsonObject();
                    copy(item, row, "title", "img_url");
                    row.addProperty("subtitle", str(item, "h5_content"));
                    row.addProperty("create_time_text", day(str(item, "update_time")));
                    row.addProperty("jumpUrl", "taltavia://jump?model=1&url=" + encode(str(item, "h5_url")));
                    list.add(row);
                }
                return list;
            default:
                return list;
        }
    }

    private static boolean blank(JsonElement content) {
        return content.isJsonArray() && content.getAsJsonArray().size() == 0;
    }

    private static JsonObject housing(int type, JsonArray list) {
        JsonObject housing = new JsonObject();
        housing.addProperty("type", type);
        housing.addProperty("list", list.toString());
        return housing;
    }

    private JsonObject housingRoom(JsonObject room) {
        JsonObject apartment = byId("apartments", str(room, "house_id"));
        JsonObject row = new JsonObject();
        copy(room, row, "id", "name", "min_price", "min_price_text", "hot_signname");
        row.addProperty("subtitle", str(apartment, "name"));
        row.addProperty("house_img_url", str(room, "img_url"));
        row.addProperty("min_sale_price", str(room, "min_price"));
        row.addProperty("min_sale_price_text", str(room, "min_price_text"));
        row.addProperty("money_unit", str(apartment, "money_unit"));
        row.addProperty("money_unit_text", str(apartment, "money_unit_text"));
        row.addProperty("jumpUrl", "taltavia://jump?model=4&id=" + str(room, "id"));
        return row;
    }

    private static JsonObject housingSell(JsonObject sell) {
        JsonObject row = new JsonObject();
        copy(sell, row, "id", "name", "subtitle", "img_url", "min_cn_price", "min_cn_price_text", "min_ot_price", "min_ot_price_text",
                "min_room_num_text", "rent_income", "rent_income_text", "money_unit", "money_unit_text");
        row.addProperty("jumpUrl", "taltavia://jump?model=6&id=" + str(sell, "id"));
        return row;
    }

    // ---- search ----

    /** A recommendation slot (pos_id: 10 hot schools, 13 hot Q&A searches, 14 hot guide searches), paged. */
    private Object recommend(StubServer.Call call) {
        JsonObject slot = data().getAsJsonObject("recommend").getAsJsonObject(String.valueOf(call.param("pos_id")));
        List<JsonObject> rows = new ArrayList<>();
        if (slot != null && slot.has("schools")) {
            for (JsonElement id : slot.getAsJsonArray("schools")) {
                JsonObject school = byId("schools", id.getAsString());
                if (school != null) {
                    JsonObject row = place(school, 2, str(school, "name"));
                    row.addProperty("idType", 2);
                    row.addProperty("city_id", str(school, "city_id"));
                    rows.add(row);
                }
            }
        } else if (slot != null && slot.has("words")) {
            for (JsonElement word : slot.getAsJsonArray("words")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(rows.size() + 1));
                row.addProperty("name", word.getAsString());
                rows.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            list.add(row);
        }
        return StubServer.ok(listOf(list));
    }

    /**
     * Cities, schools, apartments, properties for sale and landlords whose Chinese or English name
     * holds the key; the match is marked in "name". type 11 (renting) leaves out the properties,
     * 22 (buying) the apartments and landlords.
     */
    private Object searchAssoc(StubServer.Call call) {
        String key = call.param("key");
        if (empty(key) || key.trim().isEmpty()) {
            return StubServer.fail(1, "请输入搜索内容");
        }
        key = key.trim();
        String type = String.valueOf(call.param("type"));
        JsonObject out = new JsonObject();
        out.add("city", matches("cities", 1, key));
        out.add("school", matches("schools", 2, key));
        out.add("apartment", "22".equals(type) ? new JsonArray() : matches("apartments", 3, key));
        out.add("sellhouse", "11".equals(type) ? new JsonArray() : matches("sells", 4, key));
        out.add("landlord", "22".equals(type) ? new JsonArray() : matches("landlords", 5, key));
        return StubServer.ok(out);
    }

    private JsonArray matches(String table, int idType, String key) {
        JsonArray list = new JsonArray();
        String lower = key.toLowerCase(Locale.ROOT);
        for (JsonObject item : objects(data().getAsJsonArray(table))) {
            String name = str(item, "name");
            String en = str(item, "en");
            String shown = name.toLowerCase(Locale.ROOT).contains(lower) ? name
                    : en.toLowerCase(Locale.ROOT).contains(lower) ? en : null;
            if (shown != null && list.size() < SEARCH_SIZE) {
                JsonObject row = place(item, idType, mark(shown, key));
                row.addProperty("name_text", name);
                list.add(row);
            }
        }
        return list;
    }

    /** A search row of an item: its id, id type, country and position (from its city when it has none). */
    private JsonObject place(JsonObject item, int idType, String name) {
        JsonObject city = item.has("pid") ? item : byId("cities", str(item, "city_id"));
        JsonObject row = new JsonObject();
        row.addProperty("id", str(item, "id"));
        row.addProperty("id_type", idType);
        row.addProperty("name", name);
        row.addProperty("country_id", str(city, "pid"));
        row.addProperty("lat", str(item.has("lat") ? item : city, "lat"));
        row.addProperty("lng", str(item.has("lng") ? item : city, "lng"));
        return row;
    }

    private static String mark(String text, String key) {
        int at = text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
        return text.substring(0, at) + "<font color='#ff7e00'>" + text.substring(at, at + key.length()) + "</font>"
                + text.substring(at + key.length());
    }

    /** Countries and regions with their dialling codes, grouped by initial letter. */
    private Object phoneCountries(StubServer.Call call) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject country : objects(data().getAsJsonArray("phone_countries"))) {
            JsonObject row = new JsonObject();
            copy(country, row, "id", "name", "code");
            groups.computeIfAbsent(str(country, "letter"), k -> new JsonArray()).add(row);
        }
        return StubServer.ok(groups(groups));
    }

    // ---- the tabs' first loads ----

    /** The signed-in user's profile (Mine tab). */
    private Object userInfo(StubServer.Call call) {
        JsonObject user = server.userByToken(call.param("token"));
        if (user == null) {
            return StubServer.fail(3, LOST_TOKEN);
        }
        JsonObject out = new JsonObject();
        out.addProperty("user_name", str(user, "nickname"));
        copy(user, out, "avatar", "mobile", "introduce");
        out.addProperty("sex", str(user, "sex"));
        out.addProperty("birth", str(user, "birthday"));
        out.addProperty("country_name", str(byId("phone_countries", str(user, "countryId")), "name"));
        return StubServer.ok(out);
    }

    /** Guides home (Community tab): picks, company tips, the latest news (paged) and overseas life. */
    private Object newsList(StubServer.Call call) {
        if (lostToken(call)) {
            return StubServer.fail(3, LOST_TOKEN);
        }
        JsonObject out = new JsonObject();
        for (String cate : new String[]{"recommend", "company"}) {
            JsonArray list = new JsonArray();
            for (JsonObject item : news(cate)) {
                list.add(newsInfo(item));
            }
            out.add(cate, listOf(list));
        }
        for (String cate : new String[]{"news", "overseas"}) {
            JsonArray list = new JsonArray();
            for (JsonObject item : "news".equals(cate) ? page(news(cate), call) : news(cate)) {
                JsonObject row = new JsonObject();
                copy(item, row, "id", "title", "img_url", "update_time", "h5_url", "h5_title", "h5_content");
                list.add(row);
            }
            out.add(cate, listOf(list));
        }
        return StubServer.ok(out);
    }

    // ---- data helpers ----

    /** A token that was sent but is not (or no longer) issued. */
    private boolean lostToken(StubServer.Call call) {
        return !empty(call.param("token")) && server.userByToken(call.param("token")) == null;
    }

    private JsonArray ads(String pos, String cityId, String imageKey) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : objects(data().getAsJsonArray("ads"))) {
            if (pos.equals(str(ad, "pos")) && (str(ad, "city_id").isEmpty() || str(ad, "city_id").equals(cityId))) {
                JsonObject row = new JsonObject();
                row.addProperty(imageKey, str(ad, "img"));
                row.addProperty("jumpUrl", str(ad, "jumpUrl"));
                list.add(row);
            }
        }
        return list;
    }

    private List<JsonObject> cityItems(String table, String cityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : objects(data().getAsJsonArray(table))) {
            if (cityId.equals(str(item, "city_id"))) {
                list.add(item);
            }
        }
        return list;
    }

    private List<JsonObject> cityRooms(String cityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : objects(data().getAsJsonArray("rooms"))) {
            if (cityId.equals(str(byId("apartments", str(room, "house_id")), "city_id"))) {
                list.add(room);
            }
        }
        return list;
    }

    /** Articles of one category (all when null), newest first. */
    private List<JsonObject> news(String cate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : objects(data().getAsJsonArray("news"))) {
            if (cate == null || cate.equals(str(item, "cate"))) {
                list.add(item);
            }
        }
        list.sort((x, y) -> Long.compare(Long.parseLong(str(y, "update_time")), Long.parseLong(str(x, "update_time"))));
        return list;
    }

    private static JsonObject newsInfo(JsonObject item) {
        JsonObject row = new JsonObject();
        row.addProperty("info_id", str(item, "id"));
        row.addProperty("img", str(item, "img_url"));
        copy(item, row, "title", "h5_url", "h5_title", "h5_content");
        return row;
    }

    private JsonObject byId(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject item : objects(data().getAsJsonArray(table))) {
            if (id.equals(str(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    /** page (from 1) and size (default 10) of a list. */
    private static <T> List<T> page(List<T> list, StubServer.Call call) {
        int page = Math.max(1, number(call.param("page"), 1));
        int size = Math.max(1, number(call.param("size"), 10));
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonArray groups(Map<String, JsonArray> groups) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("name", group.getKey());
            row.add("list", group.getValue());
            list.add(row);
        }
        return list;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from != null && from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
    }

    static String str(JsonObject item, String key) {
        if (item == null || !item.has(key) || item.get(key).isJsonNull()) {
            return "";
        }
        JsonElement value = item.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String day(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        return format.format(new Date(Long.parseLong(seconds) * 1000));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
