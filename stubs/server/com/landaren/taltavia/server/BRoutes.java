// The study-apartment endpoints (generation B, paths study/...) of the server stand-in; data in b.json.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BRoutes {

    private static final String NEED_LOGIN = "登录已失效，请重新登录";

    public static void register(StubServer server) {
        BRoutes b = new BRoutes(server);
        server.route("/study/app/update", b::update);
        server.route("/study/app/version", b::version);
        server.route("/study/common/cities", b::cities);
        server.route("/study/common/search-city", b::searchCity);
        server.route("/study/common/search-school", b::searchSchool);
        server.route("/study/common/mobile-prefixes", b::mobilePrefixes);
        server.route("/study/common/upload", b::upload);
        server.route("/study/home/banners", b::banners);
        server.route("/study/house/list", b::houseList);
        server.route("/study/house/labels", b::labels);
        server.route("/study/house/detail", b::houseDetail);
        server.route("/study/house/favorite", b::favorite);
        server.route("/study/house/favorites", b::favorites);
        server.route("/study/topic/detail", b::topic);
        server.route("/study/room/detail", b::roomDetail);
        server.route("/study/room/rents", b::rents);
        server.route("/study/apply/reserve", call -> b.apply(call, 1));
        server.route("/study/apply/rent", call -> b.apply(call, 2));
        server.route("/study/apply/family", call -> b.apply(call, 3));
        server.route("/study/apply/list", b::applyList);
        server.route("/study/apply/detail", b::applyDetail);
        server.route("/study/user/send-code", b::sendCode);
        server.route("/study/user/login", b::login);
        server.route("/study/user/logout", b::logout);
        server.route("/study/user/delete", b::delete);
        server.route("/study/user/update", b::updateUser);
    }

    private final StubServer server;

    private BRoutes(StubServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.data("b");
    }

    // ---- app ----

    /** Status for the installed version: 3 below the minimum, 2 below the newest, 1 up to date. */
    private Object update(StubServer.Call call) {
        JsonObject release = data().getAsJsonObject("release");
        int installed = number(call.param("versionCode"), 0);
        int status = installed < release.get("minVersionCode").getAsInt() ? 3
                : installed < release.get("versionCode").getAsInt() ? 2 : 1;
        return StubServer.ok(release(status));
    }

    private Object version(StubServer.Call call) {
        JsonObject release = data().getAsJsonObject("release");
        boolean force = release.get("minVersionCode").getAsInt() >= release.get("versionCode").getAsInt();
        return StubServer.ok(release(force ? 3 : 2));
    }

    private JsonObject release(int status) {
        JsonObject release = data().getAsJsonObject("release");
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        for (String key : new String[]{"versionCode", "versionName", "content", "downloadUrl"}) {
            out.add(key, release.get(key));
        }
        return out;
    }

    // ---- places ----

    private Object cities(StubServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            JsonObject row = copy(country, "id", "name", "enName", "showSort");
            row.add("hot", groups(country.getAsJsonArray("hot")));
            row.add("son", groups(country.getAsJsonArray("son")));
            out.add(row);
        }
        return StubServer.ok(out);
    }

    private JsonArray groups(JsonArray groups) {
        JsonArray out = new JsonArray();
        for (JsonElement g : groups) {
            JsonObject group = new JsonObject();
            group.add("header", g.getAsJsonObject().get("header"));
            JsonArray citys = new JsonArray();
            for (JsonElement id : g.getAsJsonObject().getAsJsonArray("citys")) {
                citys.add(city(id.getAsInt()));
            }
            group.add("citys", citys);
            out.add(group);
        }
        return out;
    }

    private JsonObject city(int id) {
        return find(data().getAsJsonArray("cities"), id);
    }

    private Object searchCity(StubServer.Call call) {
        String keyword = text(call.param("keyword")).toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (!keyword.isEmpty()) {
            for (JsonElement e : data().getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                if (matches(city, keyword)) {
                    JsonObject row = copy(city, "name", "enName");
                    JsonObject extra = new JsonObject();
                    extra.add("cityId", city.get("id"));
                    extra.add("cityName", city.get("name"));
                    extra.add("countryId", city.get("countryId"));
                    row.add("extra", extra);
                    list.add(row);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return StubServer.ok(out);
    }

    /** No keyword: the hot schools and apartments of the city; else the matching ones. */
    private Object searchSchool(StubServer.Call call) {
        String keyword = text(call.param("keyword")).toLowerCase(Locale.ROOT);
        int cityId = number(call.param("cityId"), 0);
        JsonObject out = new JsonObject();
        JsonArray schools = new JsonArray();
        JsonArray houses = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            if (inCity(school, cityId) && (keyword.isEmpty() ? school.get("hot").getAsBoolean() : matches(school, keyword))) {
                schools.add(searchRow(school, "school"));
            }
        }
        for (JsonElement e : data().getAsJsonArray("houses")) {
            JsonObject house = e.getAsJsonObject();
            if (inCity(house, cityId) && (keyword.isEmpty() ? house.get("hot").getAsBoolean() : matches(house, keyword))) {
                houses.add(searchRow(house, "house"));
            }
        }
        if (keyword.isEmpty()) {
            JsonArray hot = new JsonArray();
            hot.addAll(schools);
            hot.addAll(houses);
            out.add("hot", hot);
        } else {
            out.add("school", schools);
            out.add("house", houses);
        }
        return StubServer.ok(out);
    }

    private static JsonObject searchRow(JsonObject item, String type) {
        JsonObject row = copy(item, "id", "name", "enName");
        row.addProperty("type", type);
        return row;
    }

    private Object mobilePrefixes(StubServer.Call call) {
        JsonObject out = new JsonObject();
        out.add("list", data().getAsJsonArray("mobilePrefixes"));
        return StubServer.ok(out);
    }

    /** Keeps the file (its name and size in the data) and serves it back at host + url[0]. */
    private Object upload(StubServer.Call call) {
        if (user(call) == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            return StubServer.fail(1, "请选择文件");
        }
        String name = "files/" + Long.toHexString(System.nanoTime()) + ".jpg";
        synchronized (this) {
            data().getAsJsonObject("files").addProperty(name, file.length);
        }
        server.route("/" + name, served -> file);
        JsonObject out = new JsonObject();
        out.addProperty("host", server.base() + "/");
        JsonArray url = new JsonArray();
        url.add(name);
        out.add("url", url);
        return StubServer.ok(out);
    }

    // ---- apartments ----

    private Object banners(StubServer.Call call) {
        int cityId = number(call.param("cityId"), 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            int bannerCity = banner.get("cityId").getAsInt();
            if (bannerCity == 0 || bannerCity == cityId) {
                list.add(copy(banner, "id", "type", "imgUrl", "url", "houseId"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return StubServer.ok(out);
    }

    private Object labels(StubServer.Call call) {
        return StubServer.ok(data().getAsJsonObject("filters"));
    }

    /** The city's apartments, filtered, sorted and paged. */
    private Object houseList(StubServer.Call call) {
        int cityId = number(call.param("cityId"), 0);
        int schoolId = number(call.param("schoolId"), 0);
        String houseType = text(call.param("houseType"));
        String roomType = text(call.param("roomType"));
        String bathroomType = text(call.param("bathroomType"));
        String houseLabel = text(call.param("houseLabel"));
        String type = text(call.param("type"));
        String orderType = text(call.param("orderType"));
        String min = text(call.param("miniPrice"));
        String max = text(call.param("maxPrice"));
        String sortType = text(call.param("sortType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("houses")) {
            JsonObject house = e.getAsJsonObject();
            double price = house.get("price").getAsDouble();
            boolean keep = inCity(house, cityId)
                    && (houseType.isEmpty() || houseType.equals(house.get("houseType").getAsString()))
                    && (roomType.isEmpty() || contains(house.getAsJsonArray("roomTypes"), roomType))
                    && (bathroomType.isEmpty() || contains(house.getAsJsonArray("bathroomTypes"), bathroomType))
                    && (houseLabel.isEmpty() || ("-1".equals(houseLabel) ? house.get("flashSale").getAsBoolean()
                            : contains(house.getAsJsonArray("labels"), houseLabel)))
                    && (!"-1".equals(orderType) || house.get("flashSale").getAsBoolean())
                    && (!"1".equals(type) || house.get("hot").getAsBoolean())
                    && (!"4".equals(type) || distance(house, schoolId) != null)
                    && (min.isEmpty() || price >= Double.parseDouble(min))
                    && (max.isEmpty() || price <= Double.parseDouble(max));
            if (keep) {
                found.add(house);
            }
        }
        if ("2".equals(sortType)) {
            found.sort(Comparator.comparingDouble(h -> h.get("price").getAsDouble()));
        } else if ("3".equals(sortType)) {
            found.sort(Comparator.comparingDouble(h -> -h.get("price").getAsDouble()));
        } else if ("4".equals(sortType) || "4".equals(type)) {
            found.sort(Comparator.comparingDouble(h -> distance(h, schoolId) == null ? Double.MAX_VALUE : distance(h, schoolId)));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject house : found) {
            rows.add(houseRow(house, schoolId));
        }
        return StubServer.ok(page(rows, number(call.param("page"), 1)));
    }

    private JsonObject houseRow(JsonObject house, int schoolId) {
        JsonObject row = copy(house, "id", "name", "coverImg", "coverImgType", "status");
        row.addProperty("id", house.get("id").getAsString());
        row.add("rent", rent(house, house.get("price")));
        row.add("travel", travel(house, schoolId));
        row.add("label", labels(house, 2));
        row.add("promotions", labels(house, 1));
        return row;
    }

    private static JsonObject rent(JsonObject house, JsonElement price) {
        JsonObject rent = new JsonObject();
        rent.add("moneySymbol", house.get("moneySymbol"));
        rent.add("price", price);
        rent.add("timeUnitText", house.get("timeUnitText"));
        return rent;
    }

    /** Distance and travel times to the school, when one is given and known. */
    private JsonObject travel(JsonObject house, int schoolId) {
        JsonObject travel = new JsonObject();
        Double km = distance(house, schoolId);
        if (km == null) {
            return travel;
        }
        JsonObject school = find(data().getAsJsonArray("schools"), schoolId);
        travel.addProperty("schoolDistance", "距" + school.get("name").getAsString() + String.format(Locale.US, "%.1fkm", km));
        JsonObject duration = new JsonObject();
        duration.addProperty("walk", minutes(km, 5));
        duration.addProperty("ride", minutes(km, 15));
        duration.addProperty("bus", minutes(km, 20));
        duration.addProperty("drive", minutes(km, 30));
        travel.add("duration", duration);
        return travel;
    }

    private static String minutes(double km, double kmPerHour) {
        return Math.max(1, Math.round(km / kmPerHour * 60)) + "分钟";
    }

    private static Double distance(JsonObject house, int schoolId) {
        JsonElement km = house.getAsJsonObject("schoolKm").get(String.valueOf(schoolId));
        return km == null ? null : km.getAsDouble();
    }

    /** The house's labels of one type (1 promotions, 2 plain labels), in full. */
    private JsonArray labels(JsonObject house, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement id : house.getAsJsonArray("labels")) {
            JsonObject label = find(data().getAsJsonArray("labelDefs"), id.getAsInt());
            if (label.get("type").getAsInt() == type) {
                JsonObject row = label.deepCopy();
                row.addProperty("status", 1);
                row.addProperty("deleteFlag", 0);
                out.add(row);
            }
        }
        return out;
    }

    private Object houseDetail(StubServer.Call call) {
        JsonObject house = find(data().getAsJsonArray("houses"), number(call.param("houseId"), -1));
        if (house == null) {
            return StubServer.fail(1, "房源不存在");
        }
        JsonObject user = user(call);
        JsonObject out = copy(house, "id", "name", "coverImg", "coverImgType", "detailedAddress", "lng", "lat", "cityId",
                "introduce", "facilitiesDescribed", "geographicalPosition", "houseFacility", "roomFacility");
        JsonObject city = city(house.get("cityId").getAsInt());
        int countryId = city.get("countryId").getAsInt();
        out.add("city", copy(city, "id", "name", "enName"));
        out.add("country", copy(find(data().getAsJsonArray("countries"), countryId), "id", "name", "enName"));
        out.addProperty("countryId", countryId);
        out.addProperty("imgUrl", media(house.getAsJsonArray("imgs"), "imgUrl"));
        out.addProperty("videoUrl", media(house.getAsJsonArray("videos"), "videoUrl"));
        out.add("travel", travel(house, number(call.param("schoolId"), 0)));
        out.addProperty("favoritesType", user != null && favoriteIds(user).contains(house.get("id")) ? "1" : "2");
        out.add("promotions", labels(house, 1));
        out.add("label", labels(house, 2));
        JsonArray rooms = new JsonArray();
        for (JsonElement e : house.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            JsonObject row = copy(room, "id", "coverImg", "bedTypeText", "bathroomAndKitchenTypeText", "roomArea", "name", "rentTimeText");
            JsonObject cheapest = null;
            JsonArray nums = new JsonArray();
            boolean full = true;
            for (JsonElement a : room.getAsJsonArray("attrs")) {
                JsonObject attr = a.getAsJsonObject();
                nums.add(attr.get("rentNumText"));
                full &= attr.get("status").getAsInt() != 1;
                if (cheapest == null || attr.get("price").getAsDouble() < cheapest.get("price").getAsDouble()) {
                    cheapest = attr;
                }
            }
            row.add("rent", rent(house, cheapest == null ? null : cheapest.get("price")));
            row.addProperty("rentNumList", join(nums));
            row.addProperty("imgUrl", media(room.getAsJsonArray("imgs"), "imgUrl"));
            row.addProperty("videoUrl", media(room.getAsJsonArray("videos"), "videoUrl"));
            // the client shows its "full" mark when rentFull is not 1 and offers booking when status is 1
            row.addProperty("rentFull", full ? 0 : 1);
            row.addProperty("status", full ? 2 : 1);
            rooms.add(row);
        }
        out.add("roomList", rooms);
        return StubServer.ok(out);
    }

    /** Pictures or videos as the JSON-array text the client reads (it titles the groups itself). */
    private static String media(JsonArray urls, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement url : urls) {
            JsonObject item = new JsonObject();
            item.add(key, url);
            out.add(item);
        }
        return out.toString();
    }

    private Object favorite(StubServer.Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        JsonObject house = find(data().getAsJsonArray("houses"), number(call.param("houseId"), -1));
        if (house == null) {
            return StubServer.fail(1, "房源不存在");
        }
        JsonArray ids = favoriteIds(user);
        String type = text(call.param("type"));
        if ("1".equals(type)) {
            if (!ids.contains(house.get("id"))) {
                ids.add(house.get("id"));
            }
            return done("收藏成功");
        } else if ("2".equals(type)) {
            ids.remove(house.get("id"));
            return done("已取消收藏");
        }
        return StubServer.fail(1, "参数错误");
    }

    private synchronized JsonArray favoriteIds(JsonObject user) {
        JsonObject favorites = data().getAsJsonObject("favorites");
        String key = user.get("id").getAsString();
        if (!favorites.has(key)) {
            favorites.add(key, new JsonArray());
        }
        return favorites.getAsJsonArray(key);
    }

    private Object favorites(StubServer.Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : favoriteIds(user)) {
            JsonObject house = find(data().getAsJsonArray("houses"), id.getAsInt());
            JsonObject row = copy(house, "coverImg", "coverImgType");
            row.add("houseId", house.get("id"));
            row.add("houseName", house.get("name"));
            row.addProperty("houseStatus", house.get("status").getAsInt() == 1 ? "可预订" : "已满房");
            row.addProperty("priceText", house.get("moneySymbol").getAsString() + house.get("price").getAsString()
                    + "/" + house.get("timeUnitText").getAsString());
            rows.add(row);
        }
        return StubServer.ok(page(rows, number(call.param("page"), 1)));
    }

    private Object topic(StubServer.Call call) {
        JsonObject banner = find(data().getAsJsonArray("banners"), number(call.param("id"), -1));
        if (banner == null || banner.get("type").getAsInt() != 3) {
            return StubServer.fail(1, "专题不存在");
        }
        JsonObject out = new JsonObject();
        out.add("banner", copy(banner, "id", "type", "img", "title", "url", "shareContent"));
        JsonArray rows = new JsonArray();
        for (JsonElement id : banner.getAsJsonArray("houseIds")) {
            rows.add(houseRow(find(data().getAsJsonArray("houses"), id.getAsInt()), number(call.param("schoolId"), 0)));
        }
        out.add("houseList", page(rows, number(call.param("page"), 1)));
        return StubServer.ok(out);
    }

    private Object roomDetail(StubServer.Call call) {
        JsonObject[] found = room(number(call.param("roomId"), -1));
        if (found == null) {
            return StubServer.fail(1, "房间不存在");
        }
        JsonObject house = found[0];
        JsonObject room = found[1];
        JsonObject out = copy(room, "name", "typeText", "roomArea", "bedTypeText", "bathroomTypeText", "roomFacility");
        out.addProperty("imgUrl", media(room.getAsJsonArray("imgs"), "imgUrl"));
        out.addProperty("videoUrl", media(room.getAsJsonArray("videos"), "videoUrl"));
        JsonArray attrs = new JsonArray();
        for (JsonElement a : room.getAsJsonArray("attrs")) {
            JsonObject row = attr(house, a.getAsJsonObject());
            row.remove("id");
            row.addProperty("price", a.getAsJsonObject().get("price").getAsString());
            attrs.add(row);
        }
        out.add("attrList", attrs);
        return StubServer.ok(out);
    }

    private Object rents(StubServer.Call call) {
        JsonObject[] found = room(number(call.param("roomId"), -1));
        if (found == null) {
            return StubServer.fail(1, "房间不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement a : found[1].getAsJsonArray("attrs")) {
            out.add(attr(found[0], a.getAsJsonObject()));
        }
        return StubServer.ok(out);
    }

    private static JsonObject attr(JsonObject house, JsonObject attr) {
        JsonObject row = copy(attr, "id", "rentNumText", "price", "rentTimeStartText", "rentTimeEndText", "preferentialInfo", "status");
        row.add("moneySymbol", house.get("moneySymbol"));
        row.add("timeUnitText", house.get("timeUnitText"));
        return row;
    }

    /** {house, room} of a room id, or null. */
    private JsonObject[] room(int roomId) {
        for (JsonElement h : data().getAsJsonArray("houses")) {
            for (JsonElement r : h.getAsJsonObject().getAsJsonArray("rooms")) {
                if (r.getAsJsonObject().get("id").getAsInt() == roomId) {
                    return new JsonObject[]{h.getAsJsonObject(), r.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    // ---- applications ----

    /** Stores a reservation (1), a rent-finding (2) or a homestay request (3). */
    private Object apply(StubServer.Call call, int type) {
        String name = text(call.param("customerName")).trim();
        String mobile = text(call.param("mobile")).trim();
        if (name.isEmpty()) {
            return StubServer.fail(1, "请输入姓名");
        }
        if (!mobile.matches("\\d{5,15}")) {
            return StubServer.fail(1, "请输入正确的手机号");
        }
        JsonObject prefix = find(data().getAsJsonArray("mobilePrefixes"), number(call.param("mobilePrefixId"), -1));
        if (prefix == null) {
            return StubServer.fail(1, "请选择手机区号");
        }
        JsonObject user = user(call);
        JsonObject apply = new JsonObject();
        JsonObject city;
        apply.addProperty("type", type);
        apply.addProperty("userId", user == null ? "" : user.get("id").getAsString());
        apply.addProperty("customerName", name);
        apply.addProperty("mobile", mobile);
        apply.add("mobilePrefix", prefix.get("mobilePrefix"));
        apply.add("mobilePrefixId", prefix.get("id"));
        apply.addProperty("remarkText", text(call.param("remarkText")));
        long now = System.currentTimeMillis();
        apply.addProperty("createTime", now);
        apply.addProperty("createTimeText", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(now)));
        apply.addProperty("applyStatus", 1);
        apply.addProperty("applyStatusText", "待处理");
        JsonObject houseInfo = new JsonObject();
        houseInfo.addProperty("houseId", 0);
        if (type == 1) {
            JsonObject[] found = room(number(call.param("roomId"), -1));
            if (found == null || found[0].get("id").getAsInt() != number(call.param("houseId"), -1)) {
                return StubServer.fail(1, "房间不存在");
            }
            JsonObject attr = find(found[1].getAsJsonArray("attrs"), number(call.param("roomAttrId"), -1));
            if (attr == null) {
                return StubServer.fail(1, "请选择租期");
            }
            if (attr.get("status").getAsInt() != 1) {
                return StubServer.fail(1, "该租期已满房");
            }
            JsonObject house = found[0];
            city = city(house.get("cityId").getAsInt());
            houseInfo = copy(house, "coverImg", "moneySymbol");
            houseInfo.add("houseId", house.get("id"));
            houseInfo.add("houseName", house.get("name"));
            houseInfo.add("houseAddress", house.get("detailedAddress"));
            houseInfo.add("roomId", found[1].get("id"));
            houseInfo.add("roomAttrId", attr.get("id"));
            houseInfo.add("rentNum", attr.get("rentNum"));
            houseInfo.add("rentTimeUnit", house.get("timeUnitText"));
            houseInfo.add("liveTime", attr.get("rentTimeStartText"));
            houseInfo.addProperty("roomPrice", attr.get("price").getAsString());
            houseInfo.addProperty("roomPriceText", house.get("moneySymbol").getAsString() + attr.get("price").getAsString()
                    + "/" + house.get("timeUnitText").getAsString());
            houseInfo.addProperty("rentHouseType", 1);
            apply.add("liveTime", attr.get("rentTimeStartText"));
        } else {
            city = city(number(call.param("cityId"), -1));
            if (city == null) {
                return StubServer.fail(1, "请选择城市");
            }
            long liveTime = number(call.param("liveTime"), 0L);
            if (liveTime <= 0) {
                return StubServer.fail(1, "请选择入住时间");
            }
            apply.addProperty("liveTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(liveTime)));
            JsonObject rentInfo = new JsonObject();
            JsonObject school = find(data().getAsJsonArray("schools"), number(call.param("schoolId"), -1));
            rentInfo.addProperty("schoolId", school == null ? 0 : school.get("id").getAsInt());
            rentInfo.addProperty("schoolName", school == null ? "" : school.get("name").getAsString());
            apply.add("rentInfo", rentInfo);
        }
        apply.add("cityId", city.get("id"));
        apply.add("cityText", city.get("name"));
        JsonObject country = find(data().getAsJsonArray("countries"), city.get("countryId").getAsInt());
        apply.add("countryId", country.get("id"));
        apply.add("countryText", country.get("name"));
        apply.add("houseInfo", houseInfo);
        synchronized (this) {
            JsonArray all = data().getAsJsonArray("applications");
            apply.addProperty("id", all.size() + 1);
            apply.addProperty("applyCode", "SA" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now))
                    + String.format(Locale.US, "%04d", all.size() + 1));
            all.add(apply);
        }
        return done("提交成功");
    }

    /** The user's applications, newest first: sent with their token, or from their mobile. */
    private Object applyList(StubServer.Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        JsonArray rows = new JsonArray();
        JsonArray all = data().getAsJsonArray("applications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject apply = all.get(i).getAsJsonObject();
            if (owns(user, apply)) {
                JsonObject row = apply.deepCopy();
                row.remove("userId");
                rows.add(row);
            }
        }
        return StubServer.ok(page(rows, number(call.param("page"), 1)));
    }

    private Object applyDetail(StubServer.Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        JsonObject apply = find(data().getAsJsonArray("applications"), number(call.param("applyId"), -1));
        if (apply == null || !owns(user, apply)) {
            return StubServer.fail(1, "申请不存在");
        }
        JsonObject out = apply.deepCopy();
        out.remove("userId");
        out.remove("rentInfo");
        out.add("agentInfo", data().getAsJsonObject("agent"));
        return StubServer.ok(out);
    }

    private static boolean owns(JsonObject user, JsonObject apply) {
        String userId = apply.get("userId").getAsString();
        return userId.isEmpty() ? apply.get("mobile").getAsString().equals(text(user, "mobile"))
                : userId.equals(user.get("id").getAsString());
    }

    // ---- user ----

    private Object sendCode(StubServer.Call call) {
        String mobile = text(call.param("mobile")).trim();
        JsonObject prefix = find(data().getAsJsonArray("mobilePrefixes"), number(call.param("mobilePrefixId"), -1));
        if (prefix == null) {
            return StubServer.fail(1, "请选择手机区号");
        }
        if (!mobile.matches("\\d{5,15}")) {
            return StubServer.fail(1, "请输入正确的手机号");
        }
        String contact = prefix.get("mobilePrefix").getAsString() + "-" + mobile;
        String code = server.sendCode(contact);
        synchronized (this) {
            data().getAsJsonObject("outbox").addProperty(contact, code);
        }
        return done("验证码已发送");
    }

    /** Checks the code; a phone signing in for the first time becomes a new user. */
    private Object login(StubServer.Call call) {
        String mobile = text(call.param("mobile")).trim();
        JsonObject prefix = find(data().getAsJsonArray("mobilePrefixes"), number(call.param("mobilePrefixId"), -1));
        if (prefix == null) {
            return StubServer.fail(1, "请选择手机区号");
        }
        String prefixCode = prefix.get("mobilePrefix").getAsString();
        if (!server.checkCode(prefixCode + "-" + mobile, text(call.param("code")).trim(), true)) {
            return StubServer.fail(1, "验证码错误");
        }
        JsonObject user = null;
        int newUser = 0;
        synchronized (server) {
            for (JsonElement e : server.users()) {
                JsonObject u = e.getAsJsonObject();
                if (mobile.equals(text(u, "mobile")) && prefixCode.equals(text(u, "mobilePrefixCode"))) {
                    user = u;
                }
            }
            if (user == null) {
                int id = 0;
                for (JsonElement e : server.users()) {
                    id = Math.max(id, number(e.getAsJsonObject().get("id").getAsString(), 0));
                }
                user = new JsonObject();
                user.addProperty("id", String.valueOf(id + 1));
                user.addProperty("mobile", mobile);
                user.addProperty("mobilePrefix", "+" + prefixCode);
                user.addProperty("mobilePrefixCode", prefixCode);
                user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
                user.addProperty("sex", "0");
                user.addProperty("birthday", "");
                user.addProperty("avatar", "");
                user.addProperty("email", "");
                server.users().add(user);
                newUser = 1;
            }
        }
        server.login(user);
        JsonObject out = userData(user);
        out.getAsJsonObject("userInfo").addProperty("newUser", newUser);
        return StubServer.ok(out);
    }

    private JsonObject userData(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("token", text(user, "token"));
        info.addProperty("userName", text(user, "nickname"));
        info.addProperty("userCode", "U" + text(user, "id"));
        info.addProperty("mobile", text(user, "mobile"));
        info.addProperty("mobilePrefix", text(user, "mobilePrefixCode"));
        for (JsonElement e : data().getAsJsonArray("mobilePrefixes")) {
            if (e.getAsJsonObject().get("mobilePrefix").getAsString().equals(text(user, "mobilePrefixCode"))) {
                info.add("mobilePrefixId", e.getAsJsonObject().get("id"));
            }
        }
        info.addProperty("avatar", text(user, "avatar"));
        info.addProperty("birth", text(user, "birthday"));
        info.addProperty("sex", number(text(user, "sex"), 0));
        info.addProperty("email", text(user, "email"));
        info.addProperty("role", 1);
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("needBindMobile", 0);
        out.add("userInfo", info);
        return out;
    }

    private Object logout(StubServer.Call call) {
        if (user(call) == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        server.logout(call.param("token"));
        return done("已退出登录");
    }

    private Object delete(StubServer.Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        server.logout(call.param("token"));
        synchronized (server) {
            server.users().remove(user);
        }
        data().getAsJsonObject("favorites").remove(user.get("id").getAsString());
        return done("账号已注销");
    }

    /** Changes only the fields sent. */
    private Object updateUser(StubServer.Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return StubServer.fail(3, NEED_LOGIN);
        }
        String userName = call.param("userName");
        String sex = call.param("sex");
        String birth = call.param("birth");
        String avatar = call.param("avatar");
        if (userName != null) {
            if (userName.trim().isEmpty() || userName.trim().length() > 20) {
                return StubServer.fail(1, "昵称应为1-20个字");
            }
            user.addProperty("nickname", userName.trim());
        }
        if (sex != null) {
            if (!sex.equals("1") && !sex.equals("2")) {
                return StubServer.fail(1, "性别错误");
            }
            user.addProperty("sex", sex);
        }
        if (birth != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format.setLenient(false);
                if (format.parse(birth).after(new Date())) {
                    return StubServer.fail(1, "生日不能晚于今天");
                }
            } catch (java.text.ParseException e) {
                return StubServer.fail(1, "生日格式错误");
            }
            user.addProperty("birthday", birth);
        }
        if (avatar != null) {
            user.addProperty("avatar", avatar);
        }
        return StubServer.ok(userData(user));
    }

    // ---- helpers ----

    private JsonObject user(StubServer.Call call) {
        return server.userByToken(call.param("token"));
    }

    private static JsonObject done(String msg) {
        JsonObject body = StubServer.ok(new JsonObject());
        body.remove("data");
        body.addProperty("msg", msg);
        return body;
    }

    /** One page of rows, with pages {page, defaultPageSize, totalCount}. */
    private JsonObject page(JsonArray rows, int page) {
        int size = data().get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("page", page);
        pages.addProperty("defaultPageSize", size);
        pages.addProperty("totalCount", rows.size());
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("pages", pages);
        return out;
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                out.add(key, from.get(key).deepCopy());
            }
        }
        return out;
    }

    private static boolean matches(JsonObject item, String keyword) {
        return item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                || item.get("enName").getAsString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    private static boolean inCity(JsonObject item, int cityId) {
        return cityId == 0 || item.get("cityId").getAsInt() == cityId;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String join(JsonArray values) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : values) {
            out.append(out.length() == 0 ? "" : ",").append(e.getAsString());
        }
        return out.toString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long number(String value, long fallback) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
