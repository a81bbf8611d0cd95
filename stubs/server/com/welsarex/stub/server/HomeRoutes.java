package com.welsarex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab: float ad, config, ads, companies, collections, counters, logistics, call notices.
 */
class HomeRoutes {
    static void register(AppServer server) {
        // One company with all its parts (company_ext, galleries, subs, lines), whatever include asks.
        server.route("GET", "companies/(\\d+)", call -> Reply.json(company(server, Integer.parseInt(call.path.group(1)))));
        // The city's float ad; the body null when it has none.
        server.route("GET", "floatAd", call -> Reply.json(server.data.getAsJsonObject("float_ads").get(call.param("city"))));
        server.route("GET", "system_config", call -> Reply.json(server.data.get("system_config")));
        server.route("GET", "ads", call -> {
            JsonObject answer = new JsonObject();
            answer.add("data", server.data.get("ads"));
            return Reply.json(answer);
        });
        server.route("GET", "companies", call -> companies(server, call));
        server.route("PATCH", "companies/(\\d+)/shareTimes", call -> count(server, call, "share_times"));
        server.route("PATCH", "companies/(\\d+)/supportTimes", call -> count(server, call, "support_times"));
        server.route("POST", "collections", call -> collect(server, call));
        server.route("GET", "logistics", call -> logistics(server, call.param("city")));
        server.route("POST", "(\\d+)/send_notify", call -> {
            JsonObject company = company(server, Integer.parseInt(call.path.group(1)));
            // The SMS text is only printed to standard output, while the reply still says the SMS
            // was sent.
            System.out.println("SMS to " + company.get("tel").getAsString() + ": " + call.param("phone") + " 刚刚通过平台拨打了您的电话");
            return Reply.message(200, "短信发送成功");
        });
    }

    /** The stored company with this id; 404 when there is none. */
    static JsonObject company(AppServer server, int id) {
        for (JsonElement company : server.data.getAsJsonArray("companies")) {
            if (company.getAsJsonObject().get("id").getAsInt() == id) {
                return company.getAsJsonObject();
            }
        }
        throw Reply.refuse(404, "公司不存在");
    }

    /**
     * One page (page_size long) of the companies that pass every filter given: city, start_city
     * before end_city on the main line, company_name, logistics_park. Other params are ignored.
     */
    static Reply companies(AppServer server, Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            String name = company.get("name").getAsString() + company.get("short_name").getAsString();
            if ((call.param("city").isEmpty() || call.param("city").equals(company.get("city").getAsString()))
                    && onLine(company.get("main_line").getAsString(), call.param("start_city"), call.param("end_city"))
                    && name.contains(call.param("company_name"))
                    && company.get("logistics_park").getAsString().contains(call.param("logistics_park"))) {
                found.add(company);
            }
        }
        int size = server.data.get("page_size").getAsInt();
        int page = call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            data.add(found.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", (found.size() + size - 1) / size);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return Reply.json(answer);
    }

    /** Whether the line "A-B-C" stops at start before it stops at end; a blank city is any stop. */
    static boolean onLine(String mainLine, String start, String end) {
        List<String> stops = Arrays.asList(mainLine.split("-"));
        int from = start.isEmpty() ? 0 : stops.indexOf(start);
        int to = end.isEmpty() ? stops.size() : stops.lastIndexOf(end);
        return from >= 0 && to > from;
    }

    /** Adds one to the company's counter and answers its company_ext. */
    static Reply count(AppServer server, Call call, String field) {
        JsonObject ext = company(server, Integer.parseInt(call.path.group(1))).getAsJsonObject("company_ext");
        ext.addProperty(field, ext.get(field).getAsInt() + 1);
        return Reply.json(ext);
    }

    /** The user collects the company once; its collection_times goes up. */
    static Reply collect(AppServer server, Call call) {
        JsonObject user = call.requireUser();
        JsonObject company = company(server, Integer.parseInt(call.param("company_id")));
        JsonObject collection = new JsonObject();
        collection.add("user_id", user.get("id"));
        collection.add("company_id", company.get("id"));
        JsonArray collections = server.data.getAsJsonArray("collections");
        if (collections.contains(collection)) {
            throw Reply.refuse(422, "已收藏");
        }
        collections.add(collection);
        JsonObject ext = company.getAsJsonObject("company_ext");
        ext.addProperty("collection_times", ext.get("collection_times").getAsInt() + 1);
        return Reply.json(201, collection);
    }

    /** The city's logistics parks with their company counts (lists), and its totals (statistics). */
    static Reply logistics(AppServer server, String city) {
        Map<String, Integer> parks = new LinkedHashMap<>();
        int companies = 0;
        for (JsonElement element : server.data.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            if (company.get("city").getAsString().equals(city)) {
                parks.merge(company.get("logistics_park").getAsString(), 1, Integer::sum);
                companies++;
            }
        }
        JsonArray lists = new JsonArray();
        for (Map.Entry<String, Integer> park : parks.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("logistics_park", park.getKey());
            item.addProperty("company_count", park.getValue());
            lists.add(item);
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("company_count", companies);
        statistics.addProperty("park_count", parks.size());
        JsonObject answer = new JsonObject();
        answer.add("lists", lists);
        answer.add("statistics", statistics);
        return Reply.json(answer);
    }
}
