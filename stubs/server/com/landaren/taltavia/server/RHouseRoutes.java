// Generation R's buildings (reborn/building/*, reborn/map/*) and favourites (reborn/collection/*).
// Buildings, their rooms and the places around them live in r-house.json; favourites are kept
// there per user id (in memory while the server runs).
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Registers routes on a StubServer that answer building, map and favourites queries from its
 * "r-house" JSON data, plus a solid-colour 64x40 PNG for each building picture path, coloured from
 * a hash of the building id. Each data route goes through route(), which synchronizes on the
 * server and hands the handler the object returned by data("r-house"), so edits to the
 * "collections" lists run one at a time. List routes pick a city's buildings by matches(), by a
 * lat/lng box or by km() distance, order them with sort(), and cut a page with page() and size()
 * into totalCount plus items built by listItem(). Detail routes assemble their answers from the
 * building's rooms through rooms(), cheapest() and tag-name lookups. An unknown building id gives
 * fail code 1, and a token with no user gives fail code 3 on the favourites routes.
 */
public class RHouseRoutes {

    /** Buildings within this many km of a searched place count as "near" it. */
    static final double NEAR_KM = 5;
    static final int PAGE_SIZE = 10;

    interface Handler {
        Object answer(StubServer.Call call, JsonObject data);
    }

    public static void register(final StubServer server) {
        // the buildings' pictures: plain placeholders, one colour per building
        for (JsonElement e : server.data("r-house").getAsJsonArray("buildings")) {
            final int colour = str(e.getAsJsonObject(), "id").hashCode() * 2654435 & 0xFFFFFF;
            for (JsonElement img : e.getAsJsonObject().getAsJsonArray("imgs")) {
                server.route("/reborn/" + img.getAsString(), call -> picture(colour));
            }
        }

        route(server, "/reborn/building/list", (call, data) -> {
            List<JsonObject> found = new ArrayList<>();
            JsonObject place = present(call, "locationId") ? byId(data.getAsJsonArray("places"), call.param("locationId")) : null;
            for (JsonObject b : inCity(data, call.param("cityId"))) {
                if (matches(b, call) && (place == null || km(b, num(place, "lat"), num(place, "lng")) <= NEAR_KM)) {
                    found.add(b);
                }
            }
            sort(found, call.param("order"));
            return StubServer.ok(listResult(server, found, page(call), size(call, PAGE_SIZE)));
        });

        // the city's buildings, most wanted first: shown when a filter finds nothing
        route(server, "/reborn/building/recommend", (call, data) -> {
            List<JsonObject> found = inCity(data, call.param("cityId"));
            sort(found, "2");
            return StubServer.ok(listResult(server, found, 1, PAGE_SIZE));
        });

        // buildings inside the screen's corners, or within `distance` km of a point
        route(server, "/reborn/building/map-list", (call, data) -> {
            List<JsonObject> found = new ArrayList<>();
            if (present(call, "leftLocation") && present(call, "rightLocation")) {
                JsonArray sw = JsonParser.parseString(call.param("leftLocation")).getAsJsonArray();
                JsonArray ne = JsonParser.parseString(call.param("rightLocation")).getAsJsonArray();
                double south = Math.min(sw.get(0).getAsDouble(), ne.get(0).getAsDouble());
                double north = Math.max(sw.get(0).getAsDouble(), ne.get(0).getAsDouble());
                double west = Math.min(sw.get(1).getAsDouble(), ne.get(1).getAsDouble());
                double east = Math.max(sw.get(1).getAsDouble(), ne.get(1).getAsDouble());
                for (JsonObject b : inCity(data, call.param("cityId"))) {
                    if (num(b, "lat") >= south && num(b, "lat") <= north && num(b, "lng") >= west && num(b, "lng") <= east) {
                        found.add(b);
                    }
                }
            } else {
                double lat = Double.parseDouble(call.param("lat"));
                double lng = Double.parseDouble(call.param("lng"));
                double distance = Double.parseDouble(call.param("distance"));
                for (JsonObject b : inCity(data, call.param("cityId"))) {
                    if (km(b, lat, lng) <= distance) {
                        found.add(b);
                    }
                }
            }
            sort(found, "2");
            return StubServer.ok(listResult(server, found, 1, size(call, found.size())));
        });

        route(server, "/reborn/building/map-detail", (call, data) -> {
            JsonObject b = byId(data.getAsJsonArray("buildings"), call.param("id"));
            if (b == null) {
                return StubServer.fail(1, "楼盘不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", str(b, "id"));
            d.addProperty("name", str(b, "name"));
            d.addProperty("img", image(server, b.getAsJsonArray("imgs").get(0).getAsString()));
            d.addProperty("marketUrl", "");
            d.add("marketTags", b.get("marketTags"));
            d.addProperty("roomTypeText", roomTypeText(b));
            d.addProperty("moneyUnit", str(b, "moneyUnit"));
            d.addProperty("priceText", priceText(cheapest(b)));
            d.addProperty("rentTimeUnit", str(b, "rentTimeUnit"));
            d.addProperty("cityId", str(b, "cityId"));
            d.addProperty("countryId", str(b, "countryId"));
            d.add("roomList", rooms(data, b, null));
            return StubServer.ok(d);
        });

        route(server, "/reborn/building/detail", (call, data) -> {
            JsonObject b = byId(data.getAsJsonArray("buildings"), call.param("id"));
            if (b == null) {
                return StubServer.fail(1, "楼盘不存在");
            }
            JsonObject d = new JsonObject();
            for (String name : new String[]{"id", "code", "name", "address", "introduce", "cityId", "countryId",
                    "moneyUnit", "rentTimeUnit"}) {
                d.addProperty(name, str(b, name));
            }
            JsonArray imgs = new JsonArray();
            for (JsonElement img : b.getAsJsonArray("imgs")) {
                imgs.add(image(server, img.getAsString()));
            }
            d.add("imgs", imgs);
            d.addProperty("lat", num(b, "lat"));
            d.addProperty("lng", num(b, "lng"));
            JsonObject cheapest = cheapest(b);
            d.addProperty("priceText", priceText(cheapest));
            d.addProperty("rentNum", str(cheapest, "rentNum"));
            d.addProperty("rentTime", str(cheapest, "rentTime"));
            d.addProperty("marketUrl", "");
            d.add("marketTags", b.get("marketTags"));
            d.add("roomInfos", rooms(data, b, null));
            JsonArray groups = new JsonArray();
            for (String type : roomTypes(b)) {
                JsonObject group = new JsonObject();
                group.addProperty("name", type);
                group.add("list", rooms(data, b, type));
                groups.add(group);
            }
            d.add("roomList", groups);
            JsonArray facilities = new JsonArray();
            facilities.add(facilityGroup("公共设施", tags(b, "buildingTags", data.getAsJsonObject("buildingTagNames"))));
            facilities.add(facilityGroup("房间设施", tags(b, "itemTags", data.getAsJsonObject("itemTagNames"))));
            d.add("facilitiesTags", facilities);
            d.add("appfacilitiesTags", tags(b, "buildingTags", data.getAsJsonObject("buildingTagNames")));
            d.add("service", data.get("services"));
            JsonObject user = server.userByToken(call.param("token"));
            d.addProperty("collection", user != null && saved(data, user).contains(str(b, "id")) ? 1 : 0);
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", str(b, "name"));
            share.addProperty("shareContent", str(b, "address"));
            share.addProperty("shareUrl", str(data, "shareBase") + str(b, "id"));
            share.addProperty("shareImgUrl", imgs.get(0).getAsString());
            d.add("share", share);
            d.addProperty("applyText", str(data, "applyText"));
            return StubServer.ok(d);
        });

        // buildings (name, address, code) and places (name) of the city holding the keywords
        route(server, "/reborn/building/search", (call, data) -> {
            String words = call.param("keywords") == null ? "" : call.param("keywords").trim().toLowerCase(Locale.ROOT);
            JsonArray hits = new JsonArray();
            if (!words.isEmpty()) {
                for (JsonObject b : inCity(data, call.param("cityId"))) {
                    if ((str(b, "name") + " " + str(b, "address") + " " + str(b, "code")).toLowerCase(Locale.ROOT).contains(words)) {
                        hits.add(hit(str(b, "id"), str(b, "name"), "building"));
                    }
                }
                for (JsonElement e : data.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "cityId").equals(call.param("cityId")) && str(p, "name").toLowerCase(Locale.ROOT).contains(words)) {
                        hits.add(hit(str(p, "id"), str(p, "name"), placeType(data, p)));
                    }
                }
            }
            int page = page(call), size = size(call, PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
                list.add(hits.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalCount", hits.size());
            result.add("list", list);
            return StubServer.ok(result);
        });

        route(server, "/reborn/map/around-types", (call, data) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("aroundTypes")) {
                list.add(hit(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name"), null));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StubServer.ok(result);
        });

        // places of one type near the point, nearest first
        route(server, "/reborn/map/around", (call, data) -> {
            double lat = Double.parseDouble(call.param("lat"));
            double lng = Double.parseDouble(call.param("lng"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "typeId").equals(call.param("typeId")) && km(p, lat, lng) <= NEAR_KM) {
                    near.add(p);
                }
            }
            near.sort(Comparator.comparingDouble(p -> km(p, lat, lng)));
            JsonArray list = new JsonArray();
            for (JsonObject p : near) {
                JsonObject item = new JsonObject();
                item.addProperty("name", str(p, "name"));
                item.addProperty("lat", num(p, "lat"));
                item.addProperty("lng", num(p, "lng"));
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StubServer.ok(result);
        });

        route(server, "/reborn/collection/add", (call, data) -> {
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                return StubServer.fail(3, "登录已过期，请重新登录");
            }
            if (byId(data.getAsJsonArray("buildings"), call.param("hid")) == null) {
                return StubServer.fail(1, "楼盘不存在");
            }
            JsonArray saved = savedArray(data, user);
            if (!saved(data, user).contains(call.param("hid"))) {
                JsonArray newest = new JsonArray();
                newest.add(call.param("hid"));
                newest.addAll(saved);
                data.getAsJsonObject("collections").add(str(user, "id"), newest);
            }
            return StubServer.ok(null);
        });

        // hid is a JSON array text of building ids, e.g. "[12,40]"
        route(server, "/reborn/collection/remove", (call, data) -> {
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                return StubServer.fail(3, "登录已过期，请重新登录");
            }
            Set<String> gone = new LinkedHashSet<>();
            try {
                for (JsonElement id : JsonParser.parseString(call.param("hid")).getAsJsonArray()) {
                    gone.add(id.getAsString());
                }
            } catch (RuntimeException e) {
                return StubServer.fail(1, "参数错误");
            }
            if (gone.isEmpty()) {
                return StubServer.fail(1, "请选择要删除的收藏");
            }
            JsonArray kept = new JsonArray();
            for (JsonElement id : savedArray(data, user)) {
                if (!gone.contains(id.getAsString())) {
                    kept.add(id);
                }
            }
            data.getAsJsonObject("collections").add(str(user, "id"), kept);
            return StubServer.ok(null);
        });

        route(server, "/reborn/collection/list", (call, data) -> {
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                return StubServer.fail(3, "登录已过期，请重新登录");
            }
            List<String> ids = saved(data, user);
            int page = page(call);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < ids.size() && i < page * PAGE_SIZE; i++) {
                JsonObject item = listItem(server, byId(data.getAsJsonArray("buildings"), ids.get(i)));
                item.remove("marketTagUrl");
                item.remove("lat");
                item.remove("lng");
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", ids.size());
            result.add("list", list);
            return StubServer.ok(result);
        });
    }

    private static void route(final StubServer server, String path, final Handler handler) {
        server.route(path, call -> {
            synchronized (server) {
                return handler.answer(call, server.data("r-house"));
            }
        });
    }

    // ---- filters ----

    /** Single-value keys (type) must be equal; JSON-array keys must share a value; prices bound some room's. */
    static boolean matches(JsonObject b, StubServer.Call call) {
        if (present(call, "type") && !str(b, "type").equals(call.param("type"))) {
            return false;
        }
        for (String key : new String[]{"bedroom", "bathroom", "rentType"}) {
            if (present(call, key) && !shares(roomValues(b, key), call.param(key))) {
                return false;
            }
        }
        if (present(call, "alias") && !shares(roomAliases(b), call.param("alias"))) {
            return false;
        }
        for (String key : new String[]{"buildingTags", "itemTags"}) {
            if (present(call, key) && !shares(values(b.getAsJsonArray(key)), call.param(key))) {
                return false;
            }
        }
        for (JsonElement r : b.getAsJsonArray("rooms")) {
            double price = num(r.getAsJsonObject(), "price");
            if ((!present(call, "minPrice") || price >= Double.parseDouble(call.param("minPrice")))
                    && (!present(call, "maxPrice") || price <= Double.parseDouble(call.param("maxPrice")))) {
                return true;
            }
        }
        return false;
    }

    /** Order keys: 2 most wanted, 3 price up, 4 price down, 5 newest; anything else keeps the list order. */
    static void sort(List<JsonObject> list, String order) {
        if ("2".equals(order)) {
            list.sort(Comparator.comparingDouble((JsonObject b) -> num(b, "hot")).reversed());
        } else if ("3".equals(order)) {
            list.sort(Comparator.comparingDouble(b -> num(cheapest(b), "price")));
        } else if ("4".equals(order)) {
            list.sort(Comparator.comparingDouble((JsonObject b) -> num(cheapest(b), "price")).reversed());
        } else if ("5".equals(order)) {
            list.sort(Comparator.comparing((JsonObject b) -> str(b, "created")).reversed());
        }
    }

    private static boolean present(StubServer.Call call, String key) {
        return call.param(key) != null && !call.param(key).isEmpty();
    }

    private static boolean shares(Set<String> have, String jsonArray) {
        for (JsonElement want : JsonParser.parseString(jsonArray).getAsJsonArray()) {
            if (have.contains(want.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> values(JsonArray array) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : array) {
            set.add(e.getAsString());
        }
        return set;
    }

    private static Set<String> roomValues(JsonObject b, String key) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement r : b.getAsJsonArray("rooms")) {
            set.add(str(r.getAsJsonObject(), key));
        }
        return set;
    }

    /** Room-type aliases as the filter numbers them: 1 Studio, 2 En-suite, 3 whole flat, 4 Non-ensuite. */
    private static Set<String> roomAliases(JsonObject b) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : b.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            String type = str(r, "type");
            set.add("Studio".equals(type) ? "1" : "En-suite".equals(type) ? "2" : "Non-ensuite".equals(type) ? "4"
                    : "1".equals(str(r, "rentType")) ? "3" : "0");
        }
        return set;
    }

    // ---- answers ----

    static JsonObject listResult(StubServer server, List<JsonObject> found, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            list.add(listItem(server, found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", found.size());
        result.add("list", list);
        return result;
    }

    static JsonObject listItem(StubServer server, JsonObject b) {
        JsonObject item = new JsonObject();
        item.addProperty("houseId", str(b, "id"));
        item.addProperty("houseName", str(b, "name"));
        item.addProperty("imgUrl", image(server, b.getAsJsonArray("imgs").get(0).getAsString()));
        item.addProperty("marketTagUrl", "");
        item.add("tags", b.get("marketTags"));
        item.addProperty("roomTypeText", roomTypeText(b));
        item.addProperty("unit", str(b, "moneyUnit"));
        item.addProperty("priceText", priceText(cheapest(b)));
        item.addProperty("rentTimeUnit", str(b, "rentTimeUnit"));
        item.addProperty("lat", num(b, "lat"));
        item.addProperty("lng", num(b, "lng"));
        return item;
    }

    /** The building's rooms (of one type, or all) as the app's RoomBean. */
    static JsonArray rooms(JsonObject data, JsonObject b, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (type != null && !type.equals(str(r, "type"))) {
                continue;
            }
            JsonObject room = new JsonObject();
            for (String name : new String[]{"roomId", "attrId", "type", "bedText", "unitNum", "rentNum", "rentTime"}) {
                room.addProperty(name, str(r, name));
            }
            room.addProperty("moneyUnit", str(b, "moneyUnit"));
            room.addProperty("priceText", priceText(r));
            room.addProperty("rentTimeUnit", str(b, "rentTimeUnit"));
            room.addProperty("rentalModeText", str(data.getAsJsonObject("rentTypes"), str(r, "rentType")));
            room.addProperty("status", r.get("status").getAsInt());
            room.addProperty("statusText", str(data.getAsJsonObject("roomStatus"), str(r, "status")));
            list.add(room);
        }
        return list;
    }

    private static List<String> roomTypes(JsonObject b) {
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement r : b.getAsJsonArray("rooms")) {
            types.add(str(r.getAsJsonObject(), "type"));
        }
        return new ArrayList<>(types);
    }

    private static String roomTypeText(JsonObject b) {
        return String.join(" / ", roomTypes(b));
    }

    private static JsonObject cheapest(JsonObject b) {
        JsonObject best = null;
        for (JsonElement e : b.getAsJsonArray("rooms")) {
            if (best == null || num(e.getAsJsonObject(), "price") < num(best, "price")) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    private static String priceText(JsonObject room) {
        return String.valueOf(room.get("price").getAsInt());
    }

    private static JsonArray tags(JsonObject b, String key, JsonObject names) {
        JsonArray tags = new JsonArray();
        for (JsonElement id : b.getAsJsonArray(key)) {
            JsonObject tag = new JsonObject();
            tag.addProperty("icon", "");
            tag.addProperty("name", str(names, id.getAsString()));
            tags.add(tag);
        }
        return tags;
    }

    private static JsonObject facilityGroup(String name, JsonArray tags) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.add("tags", tags);
        return group;
    }

    private static JsonObject hit(String id, String name, String type) {
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.addProperty("name", name);
        if (type != null) {
            hit.addProperty("type", type);
        }
        return hit;
    }

    private static String placeType(JsonObject data, JsonObject place) {
        JsonObject type = byId(data.getAsJsonArray("aroundTypes"), str(place, "typeId"));
        return type == null ? "place" : str(type, "type");
    }

    /** Pictures are served beside the API. */
    private static String image(StubServer server, String path) {
        return server.base() + "/reborn/" + path;
    }

    private static byte[] picture(int colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- favourites ----

    private static JsonArray savedArray(JsonObject data, JsonObject user) {
        JsonObject all = data.getAsJsonObject("collections");
        if (!all.has(str(user, "id"))) {
            all.add(str(user, "id"), new JsonArray());
        }
        return all.getAsJsonArray(str(user, "id"));
    }

    /** The user's saved building ids, newest first. */
    static List<String> saved(JsonObject data, JsonObject user) {
        return new ArrayList<>(values(savedArray(data, user)));
    }

    // ---- plain helpers ----

    private static List<JsonObject> inCity(JsonObject data, String cityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("buildings")) {
            if (str(e.getAsJsonObject(), "cityId").equals(cityId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int page(StubServer.Call call) {
        return present(call, "page") ? Math.max(1, Integer.parseInt(call.param("page"))) : 1;
    }

    private static int size(StubServer.Call call, int otherwise) {
        return present(call, "limit") ? Math.max(1, Integer.parseInt(call.param("limit"))) : Math.max(1, otherwise);
    }

    /** Great-circle distance in km from the object's lat/lng to the point. */
    static double km(JsonObject o, double lat, double lng) {
        double dLat = Math.toRadians(num(o, "lat") - lat);
        double dLng = Math.toRadians(num(o, "lng") - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(num(o, "lat"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(JsonObject o, String name) {
        return o.get(name).getAsDouble();
    }
}
