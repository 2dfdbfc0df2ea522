// Generation A's favourites of the server stand-in: collect and uncollect anything (cate 1 apartment,
// 2 property for sale, 3 article, 4 question, 5 room) for the token's user, and list them
// (/user/my-collection); data in a-collect.json.
// Apartments, rooms and properties for sale must exist in a-rent.json / a-sale.json.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ACollectRoutes {

    public static void register(StubServer server) {
        JsonObject lock = server.data("a-collect");
        ASign.route(server, "/index/collection", lock, call -> answer(server, call, true));
        ASign.route(server, "/index/cancel-collection", lock, call -> answer(server, call, false));
        ASign.route(server, "/user/my-collection", lock, call -> mine(server, call));
    }

    /** The user's favourites, latest first: cate 1 the houses (apartments, property, rooms), 2 the community (articles, questions). */
    private static Object mine(StubServer server, StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        String tab = ARentRoutes.text(call, "cate");
        if (!"1".equals(tab) && !"2".equals(tab)) {
            return StubServer.fail(1, "收藏类型不存在");
        }
        List<String> cates = Arrays.asList("1".equals(tab) ? new String[]{"1", "2", "5"} : new String[]{"3", "4"});
        JsonArray all = server.data("a-collect").getAsJsonArray("collections");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (ARentRoutes.str(user, "id").equals(ARentRoutes.str(c, "user_id")) && cates.contains(ARentRoutes.str(c, "cate"))) {
                    JsonObject row = row(server, ARentRoutes.str(c, "cate"), ARentRoutes.str(c, "hid"));
                    if (row != null) {
                        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.get("create_time").getAsLong() * 1000)));
                        rows.add(row);
                    }
                }
            }
        }
        JsonObject data = ARentRoutes.pageOf(rows, call);
        if ("2".equals(tab)) {
            data.add("list_s", data.remove("list"));
        }
        return StubServer.ok(data);
    }

    /** A favourite as the lists show it, or null when the item is gone. */
    private static JsonObject row(StubServer server, String cate, String hid) {
        ARentRoutes rent = new ARentRoutes(server);
        JsonObject row;
        if ("1".equals(cate) || "5".equals(cate)) {
            JsonObject room = "5".equals(cate) ? rent.room(hid) : null;
            JsonObject h = rent.house(room != null ? ARentRoutes.str(room, "house_id") : hid);
            if (h == null || ("5".equals(cate) && room == null)) {
                return null;
            }
            int price = Integer.MAX_VALUE;
            for (JsonObject r : room != null ? Collections.singletonList(room) : rent.roomsOf(hid)) {
                price = Math.min(price, r.get("price").getAsInt());
            }
            price = price == Integer.MAX_VALUE ? 0 : price;
            row = rent.listItem(h, null, price, true);
            row.addProperty("name", room != null ? ARentRoutes.str(room, "name") : ARentRoutes.str(h, "name"));
            row.addProperty("img_url", ARentRoutes.str(room != null ? room : h, "img"));
            row.addProperty("logo_url", ARentRoutes.str(h, "logo"));
            row.addProperty("school_name", ARentRoutes.str(row, "distance_by_school_text"));
            row.addProperty("min_sale_price", String.valueOf(price));
            row.addProperty("min_sale_price_text", rent.priceText(h, price));
            row.addProperty("min_price", rent.priceText(h, price + 20));
        } else if ("2".equals(cate)) {
            JsonObject h = ARentRoutes.find(server.data("a-sale").getAsJsonArray("houses"), "id", hid);
            if (h == null) {
                return null;
            }
            row = new JsonObject();
            row.addProperty("name", ARentRoutes.str(h, "name"));
            row.addProperty("img_url", ARentRoutes.str(h, "img"));
            row.add("hot_sign", h.get("house_special_sign"));
            row.addProperty("last_year_price", ARentRoutes.str(h, "last_year_price"));
            row.addProperty("last_year_price_text", "去年涨幅" + ARentRoutes.str(h, "last_year_price") + "%");
            row.addProperty("rent_income", ARentRoutes.str(h, "rent_income"));
            row.addProperty("rent_income_text", "租金回报" + ARentRoutes.str(h, "rent_income") + "%");
            row.add("distance", new JsonArray());
        } else if ("3".equals(cate)) {
            JsonObject news = ARentRoutes.find(server.data("a-main").getAsJsonArray("news"), "id", hid);
            if (news == null) {
                return null;
            }
            row = new JsonObject();
            row.addProperty("title", ARentRoutes.str(news, "title"));
            row.addProperty("house_name", ARentRoutes.str(news, "h5_content"));
            row.addProperty("img_url", ARentRoutes.str(news, "img_url"));
            row.addProperty("h5_url", ARentRoutes.str(news, "h5_url"));
            row.addProperty("h5_title", ARentRoutes.str(news, "h5_title"));
        } else {
            JsonObject q = ARentRoutes.find(server.data("a-community").getAsJsonArray("questions"), "id", hid);
            if (q == null) {
                return null;
            }
            row = new JsonObject();
            row.addProperty("title", ARentRoutes.str(q, "title"));
        }
        row.addProperty("id", hid);
        row.addProperty("cate", cate);
        return row;
    }

    /** Whether the user (null: nobody) has collected the item. */
    public static boolean collected(StubServer server, String userId, String cate, String hid) {
        if (userId == null) {
            return false;
        }
        JsonArray all = server.data("a-collect").getAsJsonArray("collections");
        synchronized (all) {
            return find(all, userId, cate, hid) != null;
        }
    }

    private static JsonObject find(JsonArray all, String userId, String cate, String hid) {
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(ARentRoutes.str(c, "user_id")) && cate.equals(ARentRoutes.str(c, "cate"))
                    && hid.equals(ARentRoutes.str(c, "hid"))) {
                return c;
            }
        }
        return null;
    }

    private static Object answer(StubServer server, StubServer.Call call, boolean add) throws ARentRoutes.Refused {
        JsonObject user = ARentRoutes.user(server, call, true);
        String cate = ARentRoutes.text(call, "cate");
        String hid = ARentRoutes.text(call, "hid");
        if (cate == null || !server.data("a-collect").getAsJsonObject("cates").has(cate)) {
            return StubServer.fail(1, "收藏类型不存在");
        }
        if (hid == null || !exists(server, cate, hid)) {
            return StubServer.fail(1, "收藏的内容不存在");
        }
        JsonArray all = server.data("a-collect").getAsJsonArray("collections");
        String uid = ARentRoutes.str(user, "id");
        synchronized (all) {
            JsonObject old = find(all, uid, cate, hid);
            if (add && old == null) {
                JsonObject c = new JsonObject();
                c.addProperty("user_id", uid);
                c.addProperty("cate", cate);
                c.addProperty("hid", hid);
                c.addProperty("create_time", System.currentTimeMillis() / 1000);
                all.add(c);
            } else if (!add && old != null) {
                for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
                    if (it.next() == old) {
                        it.remove();
                    }
                }
            }
        }
        JsonObject body = StubServer.ok(JsonNull.INSTANCE);
        body.addProperty("msg", add ? "收藏成功" : "已取消收藏");
        return body;
    }

    /** Items of the cates whose data the server holds must exist; articles and questions are not checked here. */
    private static boolean exists(StubServer server, String cate, String hid) {
        switch (cate) {
            case "1":
                return ARentRoutes.find(server.data("a-rent").getAsJsonArray("houses"), "id", hid) != null;
            case "5":
                return ARentRoutes.find(server.data("a-rent").getAsJsonArray("rooms"), "id", hid) != null;
            case "2":
                return ARentRoutes.find(server.data("a-sale").getAsJsonArray("houses"), "id", hid) != null;
            default:
                return true;
        }
    }
}
