package com.welsarex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The home tab: float ad, config, ads, companies, collections, counters, logistics, call notices.
 */
class HomeRoutes {
    static void register(AppServer server) {
        // One company with all its parts (company_ext, galleries, subs, lines), whatever include asks.
        server.route("GET", "companies/(\\d+)", call -> Reply.json(company(server, Integer.parseInt(call.path.group(1)))));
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
}
