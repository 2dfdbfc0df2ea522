// Generation A's favourites of the server stand-in: collect and uncollect anything (cate 1 apartment,
// 2 property for sale, 3 article, 4 question, 5 room) for the token's user; data in a-collect.json.
// Apartments, rooms and properties for sale must exist in a-rent.json / a-sale.json.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Iterator;

public class ACollectRoutes {

    public static void register(StubServer server) {
        server.route("/index/collection", call -> answer(server, call, true));
        server.route("/index/cancel-collection", call -> answer(server, call, false));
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

    private static Object answer(StubServer server, StubServer.Call call, boolean add) {
        if (!ASign.check(call)) {
            return ASign.rejected();
        }
        JsonObject user;
        try {
            user = ARentRoutes.user(server, call, true);
        } catch (ARentRoutes.Refused r) {
            return StubServer.fail(r.code, r.getMessage());
        }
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
