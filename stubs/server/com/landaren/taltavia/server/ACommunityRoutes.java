// Generation A's community of the server stand-in: more guides by category (articles of a-main.json,
// favourites from ACollectRoutes), field tags, questions (hot / newest, by tag), a question with its
// replies, likes, replying and asking (to everyone or one consultant), consultants and their page,
// another user's asks and answers, community search and the user's own Q&A. Data in a-community.json;
// times are given relative to the server's start (created_days_ago). Every call must carry A's sign.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class ACommunityRoutes {

    private static final long DAY = 86400;

    private final StubServer server;

    private ACommunityRoutes(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        ACommunityRoutes a = new ACommunityRoutes(server);
        a.seed();
        a.route("/news/search-list", a::newsMore);
        a.route("/index/tag", a::tags);
        a.route("/index/search-sns", a::search);
        a.route("/faq/list", a::faqList);
        a.route("/faq/detail", a::detail);
        a.route("/faq/reply-list", a::replyList);
        a.route("/faq/add-up", a::addUp);
        a.route("/faq/reply", a::reply);
        a.route("/faq/ask", a::ask);
        a.route("/faq/advisor-list", a::advisorList);
        a.route("/faq/advisor-detail", a::advisorDetail);
        a.route("/faq/user-faq-list", a::userFaqList);
        a.route("/user/my-faq", a::myFaq);
    }

    private void route(String path, ARentRoutes.Handler handler) {
        ASign.route(server, path, data(), handler);
    }

    private JsonObject data() {
        return server.data("a-community");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ARentRoutes.Refused refused(String msg) {
        return new ARentRoutes.Refused(1, msg);
    }

    private void seed() {
        long now = now();
        for (String name : new String[]{"questions", "replies"}) {
            for (JsonElement e : data().getAsJsonArray(name)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("created_days_ago")) {
                    o.addProperty("create_time", now - o.remove("created_days_ago").getAsLong() * DAY);
                }
            }
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String str(JsonObject o, String name) {
        return ARentRoutes.str(o, name);
    }

    private static long time(JsonObject o) {
        return o.get("create_time").getAsLong();
    }

    private String nextId(String name, int base) {
        int max = base;
        for (JsonObject o : objects(data().getAsJsonArray(name))) {
            max = Math.max(max, Integer.parseInt(str(o, "id")));
        }
        return String.valueOf(max + 1);
    }

    // ---- guides ----

    /** More guides of one category: 1 the latest strategies, 2 overseas life; newest first. */
    private Object newsMore(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, false));
        String cate = "1".equals(ARentRoutes.text(call, "cate")) ? "news" : "2".equals(ARentRoutes.text(call, "cate")) ? "overseas" : null;
        if (cate == null) {
            throw refused("分类不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : objects(server.data("a-main").getAsJsonArray("news"))) {
            if (cate.equals(str(n, "cate"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "title", "img_url", "update_time", "h5_url", "h5_title"}) {
                    row.addProperty(k, str(n, k));
                }
                row.addProperty("content", str(n, "h5_content"));
                row.addProperty("is_collect", ACollectRoutes.collected(server, uid, "3", str(n, "id")) ? 1 : 0);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o, "update_time"))).reversed());
        return StubServer.ok(ARentRoutes.pageOf(rows, call));
    }

    // ---- tags, people ----

    private Object tags(StubServer.Call call) {
        JsonElement list = data().getAsJsonObject("tags").get(String.valueOf(ARentRoutes.text(call, "type")));
        return StubServer.ok(list == null ? new JsonArray() : list);
    }

    private String tagName(String id) {
        return str(ARentRoutes.find(data().getAsJsonObject("tags").getAsJsonArray("4"), "id", id), "name");
    }

    private JsonObject advisor(String id) {
        return ARentRoutes.find(data().getAsJsonArray("advisors"), "id", id);
    }

    /** A community member: a consultant (user_type 2) or an app user (user_type 1); null if unknown. */
    private JsonObject person(String id) {
        JsonObject adv = advisor(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        if (adv != null) {
            out.addProperty("user_name", str(adv, "user_name"));
            out.addProperty("avatar", str(adv, "avatar"));
            out.addProperty("user_type", "2");
            out.addProperty("introduce", str(adv, "introduce"));
            out.add("tags", adv.getAsJsonArray("tags"));
            return out;
        }
        JsonObject user = server.user("id", id);
        if (user == null) {
            return null;
        }
        out.addProperty("user_name", str(user, "nickname"));
        out.addProperty("avatar", str(user, "avatar"));
        out.addProperty("user_type", "1");
        out.addProperty("introduce", str(user, "introduce"));
        out.add("tags", new JsonArray());
        return out;
    }

    private JsonArray tagNames(JsonArray ids, boolean objects) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            if (objects) {
                JsonObject t = new JsonObject();
                t.addProperty("name", tagName(e.getAsString()));
                out.add(t);
            } else {
                out.add(tagName(e.getAsString()));
            }
        }
        return out;
    }

    /** Name, avatar, introduction, answers given, likes received and fields. */
    private JsonObject profile(JsonObject p) {
        int answers = 0, likes = 0;
        for (JsonObject r : objects(data().getAsJsonArray("replies"))) {
            if (str(p, "id").equals(str(r, "user_id"))) {
                answers++;
                likes += likes(str(r, "id"));
            }
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "user_name", "avatar", "introduce"}) {
            out.addProperty(k, str(p, k));
        }
        out.addProperty("answer_num", String.valueOf(answers));
        out.addProperty("like_num", String.valueOf(likes));
        out.add("tag", tagNames(p.getAsJsonArray("tags"), true));
        return out;
    }

    private Object advisorList(StubServer.Call call) throws ARentRoutes.Refused {
        ARentRoutes.user(server, call, false);
        Set<String> field = ARentRoutes.ids(ARentRoutes.text(call, "industryId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject adv : objects(data().getAsJsonArray("advisors"))) {
            if (field.isEmpty() || !java.util.Collections.disjoint(field, ARentRoutes.ids(adv.getAsJsonArray("tags")))) {
                rows.add(profile(person(str(adv, "id"))));
            }
        }
        return StubServer.ok(ARentRoutes.pageOf(rows, call));
    }

    private Object advisorDetail(StubServer.Call call) throws ARentRoutes.Refused {
        ARentRoutes.user(server, call, false);
        JsonObject p = person(ARentRoutes.text(call, "uid"));
        if (p == null) {
            throw refused("用户不存在");
        }
        return StubServer.ok(profile(p));
    }

    // ---- questions ----

    private JsonObject question(String id) {
        return ARentRoutes.find(data().getAsJsonArray("questions"), "id", id);
    }

    private List<JsonObject> replies(String qid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objects(data().getAsJsonArray("replies"))) {
            if (qid.equals(str(r, "qid"))) {
                out.add(r);
            }
        }
        return out;
    }

    private int likes(String replyId) {
        int n = 0;
        for (JsonObject l : objects(data().getAsJsonArray("likes"))) {
            if (replyId.equals(str(l, "reply_id"))) {
                n++;
            }
        }
        return n;
    }

    private boolean liked(String replyId, String uid) {
        for (JsonObject l : objects(data().getAsJsonArray("likes"))) {
            if (replyId.equals(str(l, "reply_id")) && str(l, "user_id").equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** A list row: the question, its fields and its most liked reply (the earliest on a tie). */
    private JsonObject questionRow(JsonObject q) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "create_time"}) {
            row.addProperty(k, str(q, k));
        }
        List<JsonObject> replies = replies(str(q, "id"));
        row.addProperty("answer_num", String.valueOf(replies.size()));
        row.add("industry_name", tagNames(q.getAsJsonArray("tags"), false));
        JsonObject best = null;
        for (JsonObject r : replies) {
            if (best == null || likes(str(r, "id")) > likes(str(best, "id"))
                    || likes(str(r, "id")) == likes(str(best, "id")) && time(r) < time(best)) {
                best = r;
            }
        }
        if (best != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("content", str(best, "content"));
            JsonObject p = person(str(best, "user_id"));
            if (p != null) {
                p.remove("introduce");
                p.remove("tags");
                reply.add("user", p);
            }
            row.add("reply", reply);
        }
        return row;
    }

    /** Questions of a field (none: all); order 1 most answered first, 2 newest first; with the consultants. */
    private Object faqList(StubServer.Call call) {
        Set<String> tag = ARentRoutes.ids(ARentRoutes.text(call, "tag"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : objects(data().getAsJsonArray("questions"))) {
            if (tag.isEmpty() || !java.util.Collections.disjoint(tag, ARentRoutes.ids(q.getAsJsonArray("tags")))) {
                rows.add(q);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong(ACommunityRoutes::time).reversed();
        if ("2".equals(ARentRoutes.text(call, "order"))) {
            rows.sort(newest);
        } else {
            rows.sort(Comparator.comparingInt((JsonObject q) -> replies(str(q, "id")).size()).reversed().thenComparing(newest));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : rows) {
            list.add(questionRow(q));
        }
        JsonObject out = ARentRoutes.pageOf(list, call);
        JsonArray export = new JsonArray();
        for (JsonObject adv : objects(data().getAsJsonArray("advisors"))) {
            JsonObject p = profile(person(str(adv, "id")));
            p.remove("introduce");
            p.remove("answer_num");
            p.remove("like_num");
            export.add(p);
        }
        out.add("export", export);
        return StubServer.ok(out);
    }

    private JsonObject askedQuestion(StubServer.Call call) throws ARentRoutes.Refused {
        JsonObject q = question(ARentRoutes.text(call, "qid"));
        if (q == null) {
            throw refused("问题不存在");
        }
        return q;
    }

    /** is_collect and is_myself are -1 for a visitor. */
    private Object detail(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, false));
        JsonObject q = askedQuestion(call);
        JsonObject out = questionRow(q);
        out.remove("reply");
        out.addProperty("is_collect", uid == null ? -1 : ACollectRoutes.collected(server, uid, "4", str(q, "id")) ? 1 : 0);
        out.addProperty("is_myself", uid == null ? -1 : uid.equals(str(q, "user_id")) ? 1 : 0);
        JsonObject user = new JsonObject();
        JsonObject p = person(str(q, "user_id"));
        user.addProperty("user_name", p == null ? "" : str(p, "user_name"));
        out.add("user", user);
        return StubServer.ok(out);
    }

    /** The replies, newest first, with their likes and whether the caller liked each. */
    private Object replyList(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, false));
        List<JsonObject> replies = replies(str(askedQuestion(call), "id"));
        replies.sort(Comparator.comparingLong(ACommunityRoutes::time).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : replies) {
            JsonObject p = person(str(r, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(r, "id"));
            row.addProperty("user_name", p == null ? "" : str(p, "user_name"));
            row.addProperty("avatar", p == null ? "" : str(p, "avatar"));
            row.add("tag", p == null ? new JsonArray() : tagNames(p.getAsJsonArray("tags"), false));
            row.addProperty("content", str(r, "content"));
            row.addProperty("create_time", str(r, "create_time"));
            row.addProperty("dz_num", String.valueOf(likes(str(r, "id"))));
            row.addProperty("is_dz", uid != null && liked(str(r, "id"), uid) ? 1 : 0);
            rows.add(row);
        }
        return StubServer.ok(ARentRoutes.pageOf(rows, call));
    }

    private Object addUp(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, true));
        String id = ARentRoutes.text(call, "id");
        if (ARentRoutes.find(data().getAsJsonArray("replies"), "id", id) == null) {
            throw refused("回答不存在");
        }
        if (liked(id, uid)) {
            throw refused("您已经点过赞了");
        }
        JsonObject like = new JsonObject();
        like.addProperty("reply_id", id);
        like.addProperty("user_id", uid);
        data().getAsJsonArray("likes").add(like);
        return StubServer.ok(new JsonObject());
    }

    private Object reply(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, true));
        JsonObject q = askedQuestion(call);
        String content = ARentRoutes.text(call, "content");
        if (content == null) {
            throw refused("请输入回答内容");
        }
        if (uid.equals(str(q, "user_id"))) {
            throw refused("不能回答自己的问题");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId("replies", 600));
        r.addProperty("qid", str(q, "id"));
        r.addProperty("user_id", uid);
        r.addProperty("content", content);
        r.addProperty("create_time", now());
        data().getAsJsonArray("replies").add(r);
        return StubServer.ok(new JsonObject());
    }

    /** A question to everyone (type 1) or to one consultant (type 2, advId); the title goes as mTitle. */
    private Object ask(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, true));
        String title = ARentRoutes.text(call, "mTitle");
        if (title == null) {
            throw refused("请输入问题标题");
        }
        Set<String> tags = ARentRoutes.ids(ARentRoutes.text(call, "industryId"));
        if (tags.isEmpty()) {
            throw refused("请选择问题领域");
        }
        JsonArray tagIds = new JsonArray();
        for (String t : tags) {
            if (tagName(t).isEmpty()) {
                throw refused("问题领域不存在");
            }
            tagIds.add(t);
        }
        String advId = ARentRoutes.text(call, "advId");
        if ("2".equals(ARentRoutes.text(call, "type")) && advisor(advId) == null) {
            throw refused("顾问不存在");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", nextId("questions", 500));
        q.addProperty("user_id", uid);
        q.addProperty("title", title);
        q.addProperty("content", ARentRoutes.text(call, "content") == null ? "" : ARentRoutes.text(call, "content"));
        q.add("tags", tagIds);
        if (advisor(advId) != null) {
            q.addProperty("adv_id", advId);
        }
        q.addProperty("create_time", now());
        data().getAsJsonArray("questions").add(q);
        JsonObject out = StubServer.ok(new JsonObject());
        out.addProperty("msg", "提问成功");
        return out;
    }

    // ---- one user's questions and answers ----

    private List<JsonObject> asksOf(String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : objects(data().getAsJsonArray("questions"))) {
            if (str(q, "user_id").equals(uid)) {
                JsonObject row = questionRow(q);
                row.remove("reply");
                row.remove("industry_name");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong(ACommunityRoutes::time).reversed());
        return rows;
    }

    private List<JsonObject> answersOf(String uid) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject r : objects(data().getAsJsonArray("replies"))) {
            if (str(r, "user_id").equals(uid)) {
                replies.add(r);
            }
        }
        replies.sort(Comparator.comparingLong(ACommunityRoutes::time).reversed());
        return replies;
    }

    /** cate 1 the user's questions, 2 the user's answers (with their question), newest first. */
    private Object userFaqList(StubServer.Call call) throws ARentRoutes.Refused {
        ARentRoutes.user(server, call, false);
        String uid = ARentRoutes.text(call, "uid");
        if (uid == null || person(uid) == null) {
            throw refused("用户不存在");
        }
        if ("1".equals(ARentRoutes.text(call, "cate"))) {
            return StubServer.ok(ARentRoutes.pageOf(asksOf(uid), call));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : answersOf(uid)) {
            JsonObject row = new JsonObject();
            row.addProperty("qid", str(r, "qid"));
            row.addProperty("question", str(question(str(r, "qid")), "title"));
            row.addProperty("answer", str(r, "content"));
            row.addProperty("create_time", str(r, "create_time"));
            rows.add(row);
        }
        return StubServer.ok(ARentRoutes.pageOf(rows, call));
    }

    /** The caller's questions (type 1) or answers (type 2: the question's id and title, the answer as content). */
    private Object myFaq(StubServer.Call call) throws ARentRoutes.Refused {
        String uid = ARentRoutes.userId(ARentRoutes.user(server, call, true));
        List<JsonObject> asks = asksOf(uid);
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject r : answersOf(uid)) {
            JsonObject q = question(str(r, "qid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(q, "id"));
            row.addProperty("title", str(q, "title"));
            row.addProperty("content", str(r, "content"));
            row.addProperty("create_time", str(r, "create_time"));
            row.addProperty("answer_num", String.valueOf(replies(str(q, "id")).size()));
            answers.add(row);
        }
        JsonObject out = ARentRoutes.pageOf("2".equals(ARentRoutes.text(call, "type")) ? answers : asks, call);
        out.remove("total");
        out.addProperty("question_total", String.valueOf(asks.size()));
        out.addProperty("answer_total", String.valueOf(answers.size()));
        return StubServer.ok(out);
    }

    // ---- search ----

    /** type 1 guides (articles), 2 questions, whose title or text holds the keyword. */
    private Object search(StubServer.Call call) throws ARentRoutes.Refused {
        String sk = ARentRoutes.text(call, "sk");
        if (sk == null) {
            throw refused("请输入搜索内容");
        }
        List<JsonObject> rows = new ArrayList<>();
        boolean articles = "1".equals(ARentRoutes.text(call, "type"));
        for (JsonObject o : objects(articles ? server.data("a-main").getAsJsonArray("news") : data().getAsJsonArray("questions"))) {
            String text = str(o, "title") + " " + str(o, articles ? "h5_content" : "content");
            if (text.toLowerCase().contains(sk.toLowerCase())) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(o, "id"));
                row.addProperty("title", str(o, "title"));
                row.addProperty("h5_url", str(o, "h5_url"));
                rows.add(row);
            }
        }
        return StubServer.ok(ARentRoutes.pageOf(rows, call));
    }
}
