package com.welsarex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab: the user, logout, closing the account, and the screens its menus open.
 */
class MineRoutes {
    static void register(AppServer server) {
        // The signed-in user without its password; the counts come from the stored collections.
        server.route("GET", "user", call -> {
            JsonObject user = call.requireUser().deepCopy();
            user.remove("password");
            user.addProperty("collection_count", collections(server, "user_id", user.get("id").getAsString()).size());
            user.addProperty("be_collection_count", collections(server, "company_id", user.get("company_id").getAsString()).size());
            return Reply.json(user);
        });
        // Logout: this token is forgotten.
        server.route("DELETE", "authorizations/current", call -> {
            call.requireUser();
            server.tokens.remove(call.token());
            return Reply.message(200, "退出成功");
        });
        // Closing the account: the user and all its tokens are forgotten.
        server.route("DELETE", "logoff", call -> {
            JsonObject user = call.requireUser();
            String phone = user.get("phone").getAsString();
            server.users.remove(phone);
            server.data.getAsJsonArray("users").remove(user);
            server.tokens.values().removeIf(phone::equals);
            return Reply.message(200, "注销成功");
        });
        // The station's company; it becomes the user's company.
        server.route("POST", "companies", call -> {
            JsonObject user = call.requireUser();
            if (!user.get("company_id").getAsString().isEmpty()) {
                throw Reply.refuse(422, "已有公司");
            }
            for (String field : new String[]{"name", "address", "tel"}) {
                if (call.param(field).isEmpty()) {
                    throw Reply.refuse(422, "请填写公司名称、地址和电话");
                }
            }
            JsonObject company = AppServer.GSON.fromJson("{\"logo\":\"\",\"main_line\":\"\",\"is_top\":100,\"labels\":[],\"exclusive_label\":[],"
                    + "\"company_ext\":{\"view_times\":0,\"support_times\":0,\"share_times\":0,\"collection_times\":0},"
                    + "\"company_galleries\":{\"outside_photos\":[],\"inside_photos\":[],\"storage_photos\":[],\"car_photos\":[]},"
                    + "\"company_subs\":[],\"transfer_line\":[]}", JsonObject.class);
            int id = server.nextId();
            company.addProperty("id", id);
            company.addProperty("name", call.param("name"));
            company.addProperty("short_name", call.param("name"));
            company.addProperty("address", call.param("address"));
            company.addProperty("tel", call.param("tel"));
            company.addProperty("owner", user.get("phone").getAsString());
            server.data.getAsJsonArray("companies").add(company);
            user.addProperty("company_id", String.valueOf(id));
            user.addProperty("company_name", call.param("name"));
            return Reply.json(201, company);
        });
        // The user's collections as company rows, or (type=be) who collected the user's company.
        server.route("GET", "collections", call -> {
            JsonObject user = call.requireUser();
            JsonArray rows = new JsonArray();
            if ("be".equals(call.param("type"))) {
                for (JsonObject collection : collections(server, "company_id", user.get("company_id").getAsString())) {
                    for (JsonObject collector : server.users.values()) {
                        if (collector.get("id").getAsString().equals(collection.get("user_id").getAsString())) {
                            JsonObject row = new JsonObject();
                            row.add("name", collector.get("name"));
                            row.add("phone", collector.get("phone"));
                            rows.add(row);
                        }
                    }
                }
            } else {
                for (JsonObject collection : collections(server, "user_id", user.get("id").getAsString())) {
                    rows.add(HomeRoutes.company(server, collection.get("company_id").getAsInt()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", rows);
            return Reply.json(answer);
        });
        // A proposal is kept with its author.
        server.route("POST", "proposals", call -> {
            JsonObject user = call.requireUser();
            if (call.param("content").isEmpty()) {
                throw Reply.refuse(422, "请输入您的意见与建议");
            }
            if (!server.data.has("proposals")) {
                server.data.add("proposals", new JsonArray());
            }
            JsonObject proposal = new JsonObject();
            proposal.add("user_id", user.get("id"));
            proposal.addProperty("content", call.param("content"));
            server.data.getAsJsonArray("proposals").add(proposal);
            return Reply.message(201, "提交成功");
        });
    }

    /** The stored collections whose field (user_id or company_id) has this value. */
    private static List<JsonObject> collections(AppServer server, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement collection : server.data.getAsJsonArray("collections")) {
            if (collection.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(collection.getAsJsonObject());
            }
        }
        return found;
    }
}
