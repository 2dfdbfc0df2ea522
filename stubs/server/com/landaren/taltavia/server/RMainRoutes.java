// Generation R's start and main-screen endpoints: countries and cities, the home feed of a city,
// the search filter of a city's country, the Q&A categories and questions, the update check, the
// app config and the Mine tab's user info, and the pages that the home links, questions and agreements
// open. Data in r-main.json.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RMainRoutes {

    public static void register(final StubServer server) {
        server.route("/reborn/common/cities", call -> StubServer.ok(countries(server, false)));

        server.route("/reborn/common/apply-cities", call -> StubServer.ok(countries(server, true)));

        server.route("/reborn/home/index", call -> {
            String cityId = call.param("id");
            if (country(server, cityId) == null) {
                return StubServer.fail(1, "请先选择城市");
            }
            JsonElement sections = data(server).getAsJsonObject("home").get(cityId);
            return StubServer.ok(sections == null ? new JsonArray() : sections);
        });

        server.route("/reborn/building/filter", call -> {
            JsonObject country = country(server, call.param("cityId"));
            if (country == null) {
                return StubServer.fail(1, "请先选择城市");
            }
            JsonElement filter = data(server).getAsJsonObject("filters").get(country.get("id").getAsString());
            return filter == null ? StubServer.fail(1, "该城市暂无房源") : StubServer.ok(filter);
        });

        for (Map.Entry<String, JsonElement> city : data(server).getAsJsonObject("home").entrySet()) {
            for (JsonElement section : city.getValue().getAsJsonArray()) {
                server.pages(section.getAsJsonObject().getAsJsonArray("data"), "appUrl", "name", "title");
            }
        }
        server.pages(data(server).getAsJsonArray("qa"), "jumpUrl", "title", "answer");
        server.pages(data(server).getAsJsonArray("agreements"), "url", "title", "text");

        server.route("/reborn/qa/categories", call -> {
            JsonObject result = new JsonObject();
            result.add("list", data(server).get("qaCategories"));
            return StubServer.ok(result);
        });

        server.route("/reborn/qa/list", call -> {
            String cateId = call.param("cateId");
            if (!hasId(data(server).getAsJsonArray("qaCategories"), cateId)) {
                return StubServer.fail(1, "分类不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : data(server).getAsJsonArray("qa")) {
                JsonObject qa = e.getAsJsonObject();
                if (qa.get("cateId").getAsString().equals(cateId)) {
                    JsonObject item = new JsonObject();
                    item.add("id", qa.get("id"));
                    item.add("title", qa.get("title"));
                    item.add("jumpUrl", qa.get("jumpUrl"));
                    list.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return StubServer.ok(result);
        });

        // 1 up to date, 2 a newer version is offered, 3 the installed one is below the minimum
        server.route("/reborn/common/version", call -> {
            JsonObject latest = data(server).getAsJsonObject("version");
            int installed;
            try {
                installed = Integer.parseInt(call.param("versionCode"));
            } catch (NumberFormatException e) {
                return StubServer.fail(1, "版本号错误");
            }
            int status = installed < latest.get("minVersionCode").getAsInt() ? 3
                    : installed < latest.get("versionCode").getAsInt() ? 2 : 1;
            JsonObject result = new JsonObject();
            result.addProperty("status", status);
            result.addProperty("message", status == 1 ? "已是最新版本" : latest.get("message").getAsString());
            result.add("version", latest.get("version"));
            return StubServer.ok(result);
        });

        server.route("/reborn/common/config", call -> StubServer.ok(data(server).get("config")));

        server.route("/reborn/user/info", call -> {
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                return StubServer.fail(3, "登录已过期，请重新登录");
            }
            return StubServer.ok(RUserRoutes.loginResult(server, user));
        });
    }

    private static JsonObject data(StubServer server) {
        return server.data("r-main");
    }

    /** Countries with their cities ("son"), grouped by first letter as the picker's index needs. */
    private static JsonArray countries(StubServer server, boolean forApply) {
        JsonArray applyIds = data(server).getAsJsonArray("applyCountries");
        JsonArray result = new JsonArray();
        for (JsonElement e : data(server).getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            if (forApply && !applyIds.contains(country.get("id"))) {
                continue;
            }
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement c : country.getAsJsonArray("cities")) {
                cities.add(c.getAsJsonObject());
            }
            cities.sort(Comparator.comparing(c -> c.get("firstWord").getAsString()));
            JsonArray son = new JsonArray();
            cities.forEach(son::add);
            JsonObject item = new JsonObject();
            item.add("id", country.get("id"));
            item.add("name", country.get("name"));
            item.add("son", son);
            result.add(item);
        }
        return result;
    }

    /** The country holding the city, or null. */
    private static JsonObject country(StubServer server, String cityId) {
        for (JsonElement e : data(server).getAsJsonArray("countries")) {
            if (hasId(e.getAsJsonObject().getAsJsonArray("cities"), cityId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
