// Generation A's messages of the server stand-in: the message centre summary, the system (order)
// and Q&A message lists, and marking one message or all of one kind read. Data in a-message.json:
// each message belongs to one user, cate 1 = system (data_id an order id), cate 2 = Q&A (data_id a
// question id); seed times are given as days_ago. Every call must carry A's sign (ASign) and a token.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AMessageRoutes {

    private static final String SYS = "1";
    private static final String FAQ = "2";
    private static final long DAY = 86400;

    private final StubServer server;

    private AMessageRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        AMessageRoutes a = new AMessageRoutes(server);
        a.seed();
        a.route("/user/message-center", a::center);
        a.route("/user/my-message", (call, uid) -> a.list(call, uid, SYS));
        a.route("/user/my-faq-message", (call, uid) -> a.list(call, uid, FAQ));
        a.route("/user/message-read", a::read);
    }

    private interface Handler {
        Object answer(StubServer.Call call, String uid);
    }

    private void route(String path, Handler handler) {
        server.route(path, call -> {
            if (!ASign.check(call)) {
                return ASign.rejected();
            }
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                return StubServer.fail(3, AMainRoutes.LOST_TOKEN);
            }
            synchronized (data()) {
                return handler.answer(call, user.get("id").getAsString());
            }
        });
    }

    private JsonObject data() {
        return server.data("a-message");
    }

    private void seed() {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("days_ago")) {
                m.addProperty("create_time", String.valueOf(now - m.remove("days_ago").getAsLong() * DAY));
            }
        }
    }

    /** The user's messages of one kind, newest first. */
    private List<JsonObject> mine(String uid, String cate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (uid.equals(ARentRoutes.str(m, "user_id")) && cate.equals(ARentRoutes.str(m, "cate"))) {
                list.add(m);
            }
        }
        list.sort((x, y) -> Long.compare(Long.parseLong(ARentRoutes.str(y, "create_time")), Long.parseLong(ARentRoutes.str(x, "create_time"))));
        return list;
    }

    private static int number(StubServer.Call call, String name, int fallback) {
        try {
            int n = Integer.parseInt(call.param(name));
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Object list(StubServer.Call call, String uid, String cate) {
        List<JsonObject> all = mine(uid, cate);
        int page = number(call, "page", 1);
        int size = number(call, "size", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JsonObject row = all.get(i).deepCopy();
            row.remove("user_id");
            row.remove("cate");
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.add("list", list);
        return StubServer.ok(result);
    }

    /** One message (id) or all of one kind (cate 1 or 2) marked read. */
    private Object read(StubServer.Call call, String uid) {
        String id = ARentRoutes.text(call, "id");
        String cate = ARentRoutes.text(call, "cate");
        if (id != null) {
            for (String kind : new String[]{SYS, FAQ}) {
                for (JsonObject m : mine(uid, kind)) {
                    if (id.equals(ARentRoutes.str(m, "id"))) {
                        m.addProperty("state", "1");
                        return StubServer.ok(new JsonObject());
                    }
                }
            }
            return StubServer.fail(1, "消息不存在");
        }
        if (!SYS.equals(cate) && !FAQ.equals(cate)) {
            return StubServer.fail(1, "参数错误");
        }
        for (JsonObject m : mine(uid, cate)) {
            m.addProperty("state", "1");
        }
        return StubServer.ok(new JsonObject());
    }

    /** Unread counts (as strings) and the latest message of each kind. */
    private Object center(StubServer.Call call, String uid) {
        JsonObject result = new JsonObject();
        result.addProperty("current_time", String.valueOf(System.currentTimeMillis() / 1000));
        List<JsonObject> sys = mine(uid, SYS);
        List<JsonObject> faq = mine(uid, FAQ);
        result.addProperty("sys", String.valueOf(unread(sys)));
        result.addProperty("faq", String.valueOf(unread(faq)));
        result.addProperty("sys_time", sys.isEmpty() ? "" : ARentRoutes.str(sys.get(0), "create_time"));
        result.addProperty("sys_content", sys.isEmpty() ? "" : ARentRoutes.str(sys.get(0), "content"));
        result.addProperty("faq_time", faq.isEmpty() ? "" : ARentRoutes.str(faq.get(0), "create_time"));
        return StubServer.ok(result);
    }

    private static int unread(List<JsonObject> list) {
        int n = 0;
        for (JsonObject m : list) {
            if (!"1".equals(ARentRoutes.str(m, "state"))) {
                n++;
            }
        }
        return n;
    }
}
