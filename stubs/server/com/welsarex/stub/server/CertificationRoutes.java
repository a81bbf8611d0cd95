package com.welsarex.stub.server;

import com.google.gson.JsonObject;

/**
 * Member certification: storing and reading the record. Records are kept in
 * data.authentications by phone; the *_id fields name uploaded images, kept with their paths.
 */
class CertificationRoutes {
    static void register(AppServer server) {
        // A new record puts the user under review (auth_status 100) with its auth_type.
        server.route("POST", "authentication", call -> {
            JsonObject user = call.requireUser();
            int type;
            try {
                type = Integer.parseInt(call.param("auth_type"));
            } catch (NumberFormatException e) {
                throw Reply.refuse(422, "认证类型错误");
            }
            JsonObject record = new JsonObject();
            record.addProperty("auth_type", type);
            if (type == 100) {
                record.addProperty("name", required(call, "name", "请输入姓名"));
                record.addProperty("card_number", required(call, "card_number", "请输入身份证号码"));
                pictures(server, call, record, "card_hand_hold", "card_front", "card_reverse");
            } else if (type == 101 || type == 102) {
                record.addProperty("company_name", required(call, "company_name", "请输入公司名称"));
                pictures(server, call, record, "business_license", "others");
            } else {
                throw Reply.refuse(422, "认证类型错误");
            }
            server.data.getAsJsonObject("authentications").add(user.get("phone").getAsString(), record);
            user.addProperty("auth_type", type);
            user.addProperty("auth_status", 100);
            return Reply.json(record);
        });
        server.route("GET", "authentication", call -> {
            JsonObject record = server.data.getAsJsonObject("authentications")
                    .getAsJsonObject(call.requireUser().get("phone").getAsString());
            if (record == null) {
                throw Reply.refuse(404, "未提交认证");
            }
            return Reply.json(record);
        });
    }

    /** Keeps each field's uploaded image id (field_id) and the address it is served at (field). */
    private static void pictures(AppServer server, Call call, JsonObject record, String... fields) {
        for (String field : fields) {
            record.addProperty(field + "_id", call.param(field + "_id"));
            record.addProperty(field, PhotoRoutes.path(server, call.param(field + "_id")));
        }
    }

    private static String required(Call call, String name, String message) {
        String value = call.param(name).trim();
        if (value.isEmpty()) {
            throw Reply.refuse(422, message);
        }
        return value;
    }
}
