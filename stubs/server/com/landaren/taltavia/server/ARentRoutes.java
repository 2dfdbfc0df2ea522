// Generation A's rental endpoints of the server stand-in: apartment and room search (filters, paging,
// distance to a point or a school), apartment and room detail, nearby apartments, reviews (list, tags,
// add) and the e-mail to an apartment's account manager. Data in a-rent.json; cities and schools are
// the ones of a-main.json. Every request must carry A's sign (ASign).
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class ARentRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final String[] MODES = {"walk", "ride", "bus", "drive"};

    /** A refusal answered as {code, msg}. */
    static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object answer(StubServer.Call call) throws Refused;
    }

    private final StubServer server;

    ARentRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        ARentRoutes a = new ARentRoutes(server);
        a.route("/rent/search-house-desc", call -> StubServer.ok(a.rent().get("searchDesc")));
        a.route("/rent/search-house", a::searchHouse);
        a.route("/rent/search-house20", a::searchRoom);
        a.route("/rent/apartment-detail", a::apartmentDetail);
        a.route("/rent/room-detail", a::roomDetail);
        a.route("/rent/house-recommend-list", a::recommend);
        a.route("/rent/comment-list", a::comments);
        a.route("/rent/apartment-info", a::reviewTags);
        a.route("/rent/add-comment", a::addComment);
        a.route("/rent/mail-info", a::mailInfo);
        a.route("/rent/send-mail", a::sendMail);
    }

    private void route(String path, Handler handler) {
        ASign.route(server, path, rent(), handler);
    }

    JsonObject rent() {
        return server.data("a-rent");
    }

    // ---- common helpers (also used by ASaleRoutes, ACollectRoutes and AUploadRoutes) ----

    static String text(StubServer.Call call, String name) {
        String v = call.param(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int page(StubServer.Call call, String name, int fallback) {
        int v = (int) num(text(call, name), fallback);
        return v < 1 ? fallback : v;
    }

    /** The ids of a comma list ("3,5"), empty when absent; 0 means none. */
    static Set<String> ids(String list) {
        Set<String> out = new HashSet<>();
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty() && !"0".equals(s.trim())) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    static Set<String> ids(JsonArray array) {
        Set<String> out = new HashSet<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The user of the call's token; null when no token was sent. An unknown token is refused (3). */
    static JsonObject user(StubServer server, StubServer.Call call, boolean required) throws Refused {
        String token = text(call, "token");
        if (token == null) {
            if (required) {
                throw new Refused(3, "请先登录");
            }
            return null;
        }
        JsonObject user = server.userByToken(token);
        if (user == null) {
            throw new Refused(3, AMainRoutes.LOST_TOKEN);
        }
        return user;
    }

    static String userId(JsonObject user) {
        return user == null ? null : str(user, "id");
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double km(JsonObject a, JsonObject b) {
        return km(a.get("lat").getAsDouble(), a.get("lng").getAsDouble(), b.get("lat").getAsDouble(), b.get("lng").getAsDouble());
    }

    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "米" : String.format(Locale.US, "%.1f公里", km);
    }

    static JsonObject find(JsonArray array, String field, String value) {
        if (value != null) {
            for (JsonElement e : array) {
                if (value.equals(str(e.getAsJsonObject(), field))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject school(String id) {
        return find(server.data("a-main").getAsJsonArray("schools"), "id", id);
    }

    JsonObject city(String id) {
        return find(server.data("a-main").getAsJsonArray("cities"), "id", id);
    }

    JsonObject country(String id) {
        return find(server.data("a-main").getAsJsonArray("countries"), "id", id);
    }

    String countryId(JsonObject house) {
        JsonObject city = city(str(house, "city_id"));
        return city == null ? "" : str(city, "pid");
    }

    JsonObject house(String id) {
        return find(rent().getAsJsonArray("houses"), "id", id);
    }

    JsonObject room(String id) {
        return find(rent().getAsJsonArray("rooms"), "id", id);
    }

    List<JsonObject> roomsOf(String houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rent().getAsJsonArray("rooms")) {
            if (houseId.equals(str(e.getAsJsonObject(), "house_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    String unit(JsonObject house) {
        return str(house, "money_unit");
    }

    String priceText(JsonObject house, int price) {
        return unit(house) + price + "/" + str(rent().getAsJsonObject("currency"), "time_unit");
    }

    /** Texts of the ids in a data list of {id, text}. */
    JsonArray texts(String listName, JsonArray ids) {
        Set<String> wanted = ids(ids);
        JsonArray out = new JsonArray();
        for (JsonElement e : rent().getAsJsonArray(listName)) {
            if (wanted.contains(str(e.getAsJsonObject(), "id"))) {
                out.add(str(e.getAsJsonObject(), "text"));
            }
        }
        return out;
    }

    /** The school a house is measured to: the one asked for, else the house's first school. */
    JsonObject refSchool(JsonObject house, String schoolId) {
        if (schoolId != null && school(schoolId) != null) {
            return school(schoolId);
        }
        JsonArray schools = house.getAsJsonArray("schools");
        return schools.size() == 0 ? null : school(schools.get(0).getAsString());
    }

    int minutes(double km, String mode) {
        double speed = rent().getAsJsonObject("speeds").get(mode).getAsDouble();
        return (int) Math.max(1, Math.round(km / speed * 60));
    }

    // ---- search ----

    /** The filters of a search request. */
    class Query {
        final String city, country, school, house, landlord, key, order;
        final Set<String> hot, facilities, trips, roomTypes;
        final int bed, bath;
        final double minPrice, maxPrice, lat, lng, range;

        Query(StubServer.Call call) {
            city = text(call, "city_id");
            country = text(call, "country_id");
            school = text(call, "school_id");
            house = text(call, "house_id");
            landlord = text(call, "landlord_id");
            key = text(call, "search_key");
            order = text(call, "order_type");
            hot = ids(text(call, "hot_sign"));
            facilities = ids(text(call, "facilities"));
            trips = ids(text(call, "trip_requirements"));
            roomTypes = ids(text(call, "room_type"));
            bed = (int) num(text(call, "bed_room"), 0);
            bath = (int) num(text(call, "bath_room"), 0);
            minPrice = num(text(call, "min_price"), 0);
            maxPrice = num(text(call, "max_price"), Double.MAX_VALUE);
            lat = num(text(call, "lat"), 0);
            lng = num(text(call, "lng"), 0);
            double r = num(text(call, "range"), 0);
            range = r > 0 ? r : num(text(call, "rang"), 0);
        }

        /** The point distances are measured from: the school, else the request's lat/lng, else none. */
        JsonObject center(String schoolId) {
            if (schoolId != null && school(schoolId) != null) {
                return school(schoolId);
            }
            if (lat != 0 || lng != 0) {
                JsonObject p = new JsonObject();
                p.addProperty("lat", lat);
                p.addProperty("lng", lng);
                return p;
            }
            return null;
        }

        boolean houseMatches(JsonObject h) {
            return houseMatches(h, school);
        }

        /** The house filters, with distances and trips measured to the given school. */
        boolean houseMatches(JsonObject h, String school) {
            if (city != null && !city.equals(str(h, "city_id"))) return false;
            if (country != null && !country.equals(countryId(h))) return false;
            if (house != null && !house.equals(str(h, "id"))) return false;
            if (landlord != null && !landlord.equals(str(h, "landlord_id"))) return false;
            if (key != null && !str(h, "name").toLowerCase().contains(key.toLowerCase())) return false;
            JsonObject center = center(school);
            if (range > 0 && center != null) {
                if (km(h, center) > range) return false;
            } else if (school != null && !ids(h.getAsJsonArray("schools")).contains(school)) {
                return false;
            }
            if (!ids(h.getAsJsonArray("hot_sign")).containsAll(hot)) return false;
            if (!ids(h.getAsJsonArray("facilities")).containsAll(facilities)) return false;
            for (String trip : trips) {
                JsonObject rule = rent().getAsJsonObject("tripRules").getAsJsonObject(trip);
                JsonObject ref = refSchool(h, school);
                if (rule == null || ref == null
                        || minutes(km(h, ref), str(rule, "mode")) > rule.get("max").getAsInt()) {
                    return false;
                }
            }
            return true;
        }

        boolean roomMatches(JsonObject r) {
            if (!roomTypes.isEmpty() && !roomTypes.contains(str(r, "type"))) return false;
            int rb = r.get("bed_room").getAsInt(), rba = r.get("bath_room").getAsInt();
            if (bed > 0 && (bed >= 4 ? rb < 4 : rb != bed)) return false;
            if (bath > 0 && (bath >= 3 ? rba < 3 : rba != bath)) return false;
            int price = r.get("price").getAsInt();
            return price >= minPrice && price <= maxPrice;
        }

        /** Whether one of the house's rooms passes the room filters. */
        boolean anyRoom(JsonObject h) {
            for (JsonObject r : roomsOf(str(h, "id"))) {
                if (roomMatches(r)) return true;
            }
            return false;
        }

        /** Distance used for ordering by distance: from the center, else to the house's school. */
        double distance(JsonObject h) {
            JsonObject c = center(school) != null ? center(school) : refSchool(h, null);
            return c == null ? Double.MAX_VALUE : km(h, c);
        }

        <T> void sort(List<T> list, java.util.function.Function<T, JsonObject> houseOf,
                      java.util.function.ToIntFunction<T> priceOf) {
            if ("2".equals(order)) {
                list.sort(Comparator.comparingInt(priceOf));
            } else if ("3".equals(order)) {
                list.sort(Comparator.comparingInt(priceOf).reversed());
            } else if ("4".equals(order)) {
                list.sort(Comparator.comparingDouble(t -> distance(houseOf.apply(t))));
            }
        }
    }

    /** The list fields shared by apartments and rooms: place, tags, school distance, trip times. */
    JsonObject listItem(JsonObject h, String schoolId, int price, boolean collected) {
        JsonObject item = new JsonObject();
        item.addProperty("house_name", str(h, "name"));
        item.addProperty("company_name", str(h, "company_name"));
        item.addProperty("logo_img", str(h, "logo"));
        item.addProperty("house_status", str(h, "house_status"));
        item.addProperty("is_collect", collected ? 1 : 0);
        item.add("hot_sign", texts("hotSigns", h.getAsJsonArray("hot_sign")));
        item.add("lat", h.get("lat"));
        item.add("lng", h.get("lng"));
        JsonObject ref = refSchool(h, schoolId);
        JsonArray distance = new JsonArray();
        String schoolText = "";
        if (ref != null) {
            double d = km(h, ref);
            schoolText = "距" + str(ref, "name") + distanceText(d);
            for (String mode : MODES) {
                JsonObject t = new JsonObject();
                t.addProperty("id", mode);
                t.addProperty("time", str(rent().getAsJsonObject("modeText"), mode) + minutes(d, mode) + "分钟");
                distance.add(t);
            }
        }
        item.addProperty("go_school_text", schoolText);
        item.addProperty("distance_by_school_text", schoolText);
        item.add("distance", distance);
        JsonObject min = new JsonObject();
        min.addProperty("min_sale_price", String.valueOf(price));
        min.addProperty("min_sale_price_text", priceText(h, price) + "起");
        min.addProperty("min_price_text", priceText(h, price + 20));
        item.add("min_price", min);
        return item;
    }

    static JsonObject pageOf(List<JsonObject> all, StubServer.Call call) {
        int page = page(call, "page", 1), size = page(call, "size", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("list", list);
        return data;
    }

    private Object searchHouse(StubServer.Call call) throws Refused {
        String uid = userId(user(server, call, false));
        Query q = new Query(call);
        List<JsonObject> houses = new ArrayList<>();
        List<Integer> prices = new ArrayList<>();
        for (JsonElement e : rent().getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!q.houseMatches(h)) continue;
            int min = Integer.MAX_VALUE;
            for (JsonObject r : roomsOf(str(h, "id"))) {
                if (q.roomMatches(r)) min = Math.min(min, r.get("price").getAsInt());
            }
            if (min == Integer.MAX_VALUE) continue;
            houses.add(h);
            prices.add(min);
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < houses.size(); i++) order.add(i);
        q.sort(order, houses::get, prices::get);
        List<JsonObject> items = new ArrayList<>();
        for (int i : order) {
            JsonObject h = houses.get(i);
            JsonObject item = listItem(h, q.school, prices.get(i), ACollectRoutes.collected(server, uid, "1", str(h, "id")));
            item.addProperty("id", str(h, "id"));
            item.addProperty("name", str(h, "name"));
            item.addProperty("img_url", str(h, "img"));
            items.add(item);
        }
        JsonObject data = pageOf(items, call);
        JsonObject advert = new JsonObject();
        advert.add("list", page(call, "page", 1) == 1 ? rent().getAsJsonArray("adverts") : new JsonArray());
        data.add("advert", advert);
        return StubServer.ok(data);
    }

    private Object searchRoom(StubServer.Call call) throws Refused {
        String uid = userId(user(server, call, false));
        Query q = new Query(call);
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : rent().getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject h = house(str(r, "house_id"));
            if (h != null && q.houseMatches(h) && q.roomMatches(r)) rooms.add(r);
        }
        q.sort(rooms, r -> house(str(r, "house_id")), r -> r.get("price").getAsInt());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : rooms) {
            JsonObject h = house(str(r, "house_id"));
            JsonObject item = listItem(h, q.school, r.get("price").getAsInt(), ACollectRoutes.collected(server, uid, "5", str(r, "id")));
            item.addProperty("id", str(r, "id"));
            item.addProperty("name", str(r, "name"));
            item.addProperty("img_url", str(r, "img"));
            items.add(item);
        }
        JsonObject data = pageOf(items, call);
        JsonObject advert = new JsonObject();
        advert.add("list", new JsonArray());
        data.add("advert", advert);
        return StubServer.ok(data);
    }

    // ---- detail ----

    String typeText(String type) {
        switch (type) {
            case "1": return "开间";
            case "2": return "独立套间";
            default: return "合租公寓";
        }
    }

    JsonObject lease(JsonObject h, JsonObject r, JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("room_id", str(r, "id"));
        o.addProperty("vs_id", str(l, "vs_id"));
        o.addProperty("name", str(r, "name"));
        o.addProperty("status", str(l, "status"));
        o.addProperty("term", str(l, "term"));
        o.addProperty("lease_time", str(l, "lease_time"));
        o.addProperty("money_unit", unit(h));
        o.addProperty("concessional_rate", str(l, "rate"));
        o.addProperty("rent_time_unit", str(rent().getAsJsonObject("currency"), "time_unit"));
        return o;
    }

    String icon(String facilityId) {
        return "http://127.0.0.1/img/facility/" + facilityId + ".png";
    }

    private Object apartmentDetail(StubServer.Call call) throws Refused {
        String uid = userId(user(server, call, false));
        JsonObject h = house(text(call, "hid"));
        if (h == null) {
            throw new Refused(1, "该公寓不存在或已下架");
        }
        String hid = str(h, "id");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"name", "company_name", "address", "introduce", "refund", "im_accid", "office_email",
                "video_url", "project_h5_url"}) {
            d.addProperty(f, str(h, f));
        }
        d.addProperty("country_id", countryId(h));
        d.addProperty("lat", str(h, "lat"));
        d.addProperty("lng", str(h, "lng"));
        d.addProperty("logo_url", str(h, "logo"));
        d.addProperty("is_collect", ACollectRoutes.collected(server, uid, "1", hid) ? "1" : "0");
        JsonObject img = new JsonObject();
        img.addProperty("big", str(h, "img"));
        img.addProperty("small", str(h, "img"));
        d.add("img_url", img);
        d.add("pics_url", h.getAsJsonArray("pics").deepCopy());
        d.add("hot_sign_name", texts("hotSigns", h.getAsJsonArray("hot_sign")));
        // facilities: a few icons, and all of them grouped
        Set<String> has = ids(h.getAsJsonArray("facilities"));
        JsonArray some = new JsonArray();
        JsonArray groups = new JsonArray();
        for (JsonElement e : rent().getAsJsonArray("facilities")) {
            JsonObject f = e.getAsJsonObject();
            if (!has.contains(str(f, "id"))) continue;
            JsonObject s = new JsonObject();
            s.addProperty("icon", icon(str(f, "id")));
            some.add(s);
            JsonObject group = find(groups, "name", str(f, "group"));
            if (group == null) {
                group = new JsonObject();
                group.addProperty("name", str(f, "group"));
                group.add("list", new JsonArray());
                groups.add(group);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", f.get("id").getAsInt());
            item.addProperty("text", str(f, "text"));
            item.addProperty("icon", icon(str(f, "id")));
            group.getAsJsonArray("list").add(item);
        }
        JsonObject module = new JsonObject();
        module.add("someObject", some);
        module.add("totalObject", groups);
        d.add("containModule", module);
        // rooms grouped by type: studio, en-suite, shared flat
        JsonArray first = new JsonArray();
        int min = Integer.MAX_VALUE;
        for (String type : new String[]{"1", "2", "3"}) {
            JsonArray group = new JsonArray();
            for (JsonObject r : roomsOf(hid)) {
                if (!type.equals(str(r, "type"))) continue;
                min = Math.min(min, r.get("price").getAsInt());
                JsonObject room = new JsonObject();
                room.addProperty("name", str(r, "name"));
                room.addProperty("type", type);
                JsonArray leases = new JsonArray();
                for (JsonElement l : r.getAsJsonArray("leases")) {
                    leases.add(lease(h, r, l.getAsJsonObject()));
                }
                if ("3".equals(type)) {
                    // a shared flat lists its beds' leases under the flat
                    JsonObject flat = lease(h, r, r.getAsJsonArray("leases").get(0).getAsJsonObject());
                    flat.add("items", leases);
                    leases = new JsonArray();
                    leases.add(flat);
                }
                room.add("lease_attr", leases);
                group.add(room);
            }
            first.add(group);
        }
        JsonObject rooms = new JsonObject();
        rooms.add("firstList", first);
        d.add("rooms", rooms);
        if (min != Integer.MAX_VALUE) {
            d.addProperty("min_sale_price", String.valueOf(min));
            d.addProperty("min_sale_price_text", priceText(h, min) + "起");
        }
        return StubServer.ok(d);
    }

    private Object roomDetail(StubServer.Call call) throws Refused {
        String uid = userId(user(server, call, false));
        JsonObject r = room(text(call, "rid"));
        if (r == null) {
            // a room taken off the market: no data
            return StubServer.ok(JsonNull.INSTANCE);
        }
        JsonObject h = house(str(r, "house_id"));
        String rid = str(r, "id");
        String type = typeText(str(r, "type"));
        JsonObject d = new JsonObject();
        d.addProperty("id", rid);
        d.addProperty("house_id", str(h, "id"));
        d.addProperty("name", str(r, "name"));
        d.addProperty("subtitle", type + " · " + r.get("area").getAsInt() + "㎡ · " + r.get("bed_room").getAsInt() + "卧" + r.get("bath_room").getAsInt() + "卫");
        d.addProperty("house_name", str(h, "name"));
        d.addProperty("house_img", str(h, "img"));
        d.addProperty("room_code", str(r, "room_code"));
        d.addProperty("room_h5_url", "http://127.0.0.1/h5/room/" + rid);
        d.addProperty("address", str(h, "address"));
        d.addProperty("isCollect", ACollectRoutes.collected(server, uid, "5", rid) ? "1" : "0");
        d.add("hot_sign", texts("hotSigns", r.getAsJsonArray("hot_sign")));
        JsonArray facilities = new JsonArray();
        Set<String> roomHas = ids(r.getAsJsonArray("facilities"));
        JsonArray roomGroup = new JsonArray();
        JsonArray some = new JsonArray();
        for (JsonElement e : rent().getAsJsonArray("roomFacilities")) {
            JsonObject f = e.getAsJsonObject();
            if (!roomHas.contains(str(f, "id"))) continue;
            JsonObject fb = new JsonObject();
            fb.addProperty("id", f.get("id").getAsInt());
            fb.addProperty("text", str(f, "text"));
            facilities.add(fb);
            JsonObject item = new JsonObject();
            item.addProperty("id", str(f, "id"));
            item.addProperty("text", str(f, "text"));
            item.addProperty("icon_new", icon(str(f, "id")));
            roomGroup.add(item);
            JsonObject s = new JsonObject();
            s.addProperty("icon_new", icon(str(f, "id")));
            some.add(s);
        }
        d.add("facilities", facilities);
        Set<String> houseHas = ids(h.getAsJsonArray("facilities"));
        JsonArray houseGroup = new JsonArray();
        for (JsonElement e : rent().getAsJsonArray("facilities")) {
            JsonObject f = e.getAsJsonObject();
            if (!houseHas.contains(str(f, "id"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(f, "id"));
            item.addProperty("text", str(f, "text"));
            item.addProperty("icon_new", icon(str(f, "id")));
            houseGroup.add(item);
        }
        JsonArray groups = new JsonArray();
        groups.add(facilityGroup(1, "room", "房间设施", roomGroup));
        groups.add(facilityGroup(2, "apartment", "公寓设施", houseGroup));
        JsonObject total = new JsonObject();
        total.add("list", groups);
        JsonObject module = new JsonObject();
        module.add("someObject", some);
        module.add("totalObject", total);
        d.add("containModule", module);
        // banner: the room's pictures, then the apartment's
        JsonObject banner = new JsonObject();
        banner.addProperty("video_url", str(h, "video_url"));
        JsonArray pages = new JsonArray();
        JsonArray roomPics = new JsonArray();
        roomPics.add(str(r, "img"));
        pages.add(bannerPage("房间", str(r, "img"), roomPics));
        pages.add(bannerPage("公寓", str(h, "img"), h.getAsJsonArray("pics").deepCopy()));
        banner.add("list", pages);
        d.add("banner", banner);
        JsonObject leaseAttr = new JsonObject();
        leaseAttr.addProperty("type", type);
        JsonArray leases = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("leases")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("vs_id", str(l, "vs_id"));
            o.addProperty("status", str(l, "status"));
            o.addProperty("term", str(l, "term") + "周");
            o.addProperty("lease_time", str(l, "lease_time"));
            o.addProperty("concessional_rate_text", priceText(h, l.get("rate").getAsInt()));
            leases.add(o);
        }
        leaseAttr.add("list", leases);
        d.add("lease_attr", leaseAttr);
        JsonObject rentHouse = new JsonObject();
        rentHouse.addProperty("house_name", str(h, "name"));
        rentHouse.addProperty("room_type", type);
        rentHouse.add("lat", h.get("lat"));
        rentHouse.add("lng", h.get("lng"));
        JsonObject refund = new JsonObject();
        refund.addProperty("content", str(h, "refund"));
        rentHouse.add("refund", refund);
        d.add("rent_house", rentHouse);
        JsonObject comment = new JsonObject();
        JsonArray latest = new JsonArray();
        List<JsonObject> list = commentsOf(rid, "2");
        if (!list.isEmpty()) {
            JsonObject c = commentItem(list.get(0));
            // this screen shows the time as sent
            c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new Date(list.get(0).get("create_time").getAsLong() * 1000)));
            latest.add(c);
        }
        comment.add("list", latest);
        d.add("comment", comment);
        // other rooms of the city, nearest first
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : rent().getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject oh = house(str(o, "house_id"));
            if (!str(o, "id").equals(rid) && str(oh, "city_id").equals(str(h, "city_id"))) others.add(o);
        }
        others.sort(Comparator.comparingDouble(o -> km(h, house(str(o, "house_id")))));
        JsonArray periphery = new JsonArray();
        for (JsonObject o : others.subList(0, Math.min(6, others.size()))) {
            JsonObject oh = house(str(o, "house_id"));
            JsonObject p = new JsonObject();
            p.addProperty("id", str(o, "id"));
            p.addProperty("name", str(o, "name"));
            p.addProperty("img_url", str(o, "img"));
            p.addProperty("house_status", str(oh, "house_status"));
            p.add("hot_sign", texts("hotSigns", o.getAsJsonArray("hot_sign")));
            p.addProperty("distance_by_school_text", str(oh, "name") + " · 距此" + distanceText(km(h, oh)));
            p.addProperty("min_sale_price", str(o, "price"));
            p.addProperty("min_sale_price_text", priceText(oh, o.get("price").getAsInt()));
            periphery.add(p);
        }
        d.add("periphery", periphery);
        return StubServer.ok(d);
    }

    static JsonObject facilityGroup(int id, String type, String title, JsonArray list) {
        JsonObject g = new JsonObject();
        g.addProperty("type_id", id);
        g.addProperty("type", type);
        g.addProperty("title", title);
        g.add("list", list);
        return g;
    }

    static JsonObject bannerPage(String title, String img, JsonArray pics) {
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.addProperty("img", img);
        p.add("list", pics);
        return p;
    }

    private Object recommend(StubServer.Call call) throws Refused {
        JsonObject h = house(text(call, "hid"));
        if (h == null) {
            throw new Refused(1, "该公寓不存在或已下架");
        }
        int num = page(call, "num", 10);
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : rent().getAsJsonArray("houses")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "id").equals(str(h, "id")) && str(o, "city_id").equals(str(h, "city_id"))) others.add(o);
        }
        others.sort(Comparator.comparingDouble(o -> km(h, o)));
        JsonArray list = new JsonArray();
        for (JsonObject o : others.subList(0, Math.min(num, others.size()))) {
            int min = Integer.MAX_VALUE;
            for (JsonObject r : roomsOf(str(o, "id"))) min = Math.min(min, r.get("price").getAsInt());
            JsonObject city = city(str(o, "city_id"));
            JsonObject country = country(countryId(o));
            JsonObject item = new JsonObject();
            item.addProperty("id", str(o, "id"));
            item.addProperty("name", str(o, "name"));
            item.addProperty("img_url", str(o, "img"));
            item.addProperty("house_status", str(o, "house_status"));
            item.addProperty("country_name", country == null ? "" : str(country, "name"));
            item.addProperty("city_name", city == null ? "" : str(city, "name"));
            item.addProperty("min_price", String.valueOf(min));
            item.addProperty("min_price_text", priceText(o, min) + "起");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return StubServer.ok(data);
    }

    // ---- reviews ----

    /** The review's subject: an apartment (type 1) or a room (type 2). */
    JsonObject subject(String hid, String type) throws Refused {
        JsonObject s = "2".equals(type) ? room(hid) : house(hid);
        if (s == null) {
            throw new Refused(1, "2".equals(type) ? "该房间不存在或已下架" : "该公寓不存在或已下架");
        }
        return s;
    }

    List<JsonObject> commentsOf(String hid, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rent().getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "hid").equals(hid) && str(c, "type").equals(type)) out.add(c);
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()).reversed());
        return out;
    }

    JsonObject commentItem(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("user_name", str(c, "user_name"));
        o.addProperty("avatar", str(c, "avatar"));
        JsonArray tags = new JsonArray();
        Set<String> ids = ids(c.getAsJsonArray("tag"));
        for (JsonElement t : rent().getAsJsonArray("reviewTags")) {
            if (ids.contains(str(t.getAsJsonObject(), "id"))) tags.add(str(t.getAsJsonObject(), "name"));
        }
        o.add("tag", tags);
        o.addProperty("content", str(c, "content"));
        o.addProperty("create_time", str(c, "create_time"));
        o.add("pics_url", c.getAsJsonArray("pics_url").deepCopy());
        return o;
    }

    private Object comments(StubServer.Call call) throws Refused {
        String type = text(call, "type") == null ? "1" : text(call, "type");
        String hid = str(subject(text(call, "hid"), type), "id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : commentsOf(hid, type)) items.add(commentItem(c));
        return StubServer.ok(pageOf(items, call));
    }

    private Object reviewTags(StubServer.Call call) throws Refused {
        subject(text(call, "hid"), text(call, "type"));
        JsonObject data = new JsonObject();
        data.add("tag", rent().getAsJsonArray("reviewTags").deepCopy());
        return StubServer.ok(data);
    }

    private Object addComment(StubServer.Call call) throws Refused {
        JsonObject user = user(server, call, true);
        String type = "2".equals(text(call, "type")) ? "2" : "1";
        String hid = str(subject(text(call, "hid"), type), "id");
        String content = text(call, "content");
        if (content == null) {
            throw new Refused(1, "请输入点评内容");
        }
        JsonArray tags = new JsonArray();
        for (String t : ids(text(call, "tag"))) {
            if (find(rent().getAsJsonArray("reviewTags"), "id", t) == null) {
                throw new Refused(1, "点评标签不存在");
            }
            tags.add(Integer.parseInt(t));
        }
        JsonArray pics = new JsonArray();
        if (text(call, "img_url") != null) {
            for (String url : text(call, "img_url").split(",")) {
                if (!url.trim().isEmpty()) pics.add(url.trim());
            }
        }
        JsonArray all = rent().getAsJsonArray("comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(all.size() + 1));
        c.addProperty("hid", hid);
        c.addProperty("type", type);
        c.addProperty("user_id", str(user, "id"));
        String name = str(user, "user_name").isEmpty() ? str(user, "nickname") : str(user, "user_name");
        c.addProperty("user_name", name);
        c.addProperty("avatar", str(user, "avatar"));
        c.add("tag", tags);
        c.addProperty("content", content);
        c.addProperty("create_time", System.currentTimeMillis() / 1000);
        c.add("pics_url", pics);
        all.add(c);
        JsonObject body = StubServer.ok(JsonNull.INSTANCE);
        body.addProperty("msg", "点评成功");
        return body;
    }

    // ---- e-mail to the account manager ----

    private Object mailInfo(StubServer.Call call) throws Refused {
        if (text(call, "country_id") == null || country(text(call, "country_id")) == null) {
            throw new Refused(1, "国家不存在");
        }
        return StubServer.ok(rent().get("mailInfo"));
    }

    boolean option(String list, String id) {
        return id != null && find(rent().getAsJsonObject("mailInfo").getAsJsonObject(list).getAsJsonArray("items"), "id", id) != null;
    }

    private Object sendMail(StubServer.Call call) throws Refused {
        JsonObject user = user(server, call, false);
        JsonObject h = house(text(call, "house_id"));
        if (h == null) {
            throw new Refused(1, "该公寓不存在或已下架");
        }
        if (!str(h, "office_email").equals(text(call, "house_email"))) {
            throw new Refused(1, "收件人不是该公寓的客户经理");
        }
        if (text(call, "name") == null) throw new Refused(1, "请填写姓名");
        if (text(call, "email") == null || !EMAIL.matcher(text(call, "email")).matches()) throw new Refused(1, "请填写正确的邮箱");
        if (text(call, "mobile") == null || !text(call, "mobile").matches("\\d{5,15}")) throw new Refused(1, "请填写正确的手机号");
        if (!option("mr", text(call, "mr"))) throw new Refused(1, "请选择称呼");
        if (!option("grade", text(call, "grade"))) throw new Refused(1, "请选择年级");
        if (!option("major", text(call, "special"))) throw new Refused(1, "请选择专业");
        if (!option("contact", text(call, "hope_call"))) throw new Refused(1, "请选择联系方式");
        if (num(text(call, "hope_start_time"), 0) <= 0) throw new Refused(1, "请选择入住时间");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", str(h, "office_email"));
        mail.addProperty("user_id", userId(user) == null ? "" : userId(user));
        for (String f : Arrays.asList("house_id", "house_name", "name", "mr", "email", "mobile_prefix", "mobile", "grade",
                "special", "hope_call", "hope_house_type", "hope_rent_price", "hope_rent_time", "hope_start_time",
                "is_call", "content")) {
            mail.addProperty(f, text(call, f) == null ? "" : text(call, f));
        }
        rent().getAsJsonArray("mails").add(mail);
        StubServer.log("mail to " + str(h, "office_email") + " from " + text(call, "email"));
        JsonObject body = StubServer.ok(JsonNull.INSTANCE);
        body.addProperty("msg", "发送成功");
        return body;
    }
}
