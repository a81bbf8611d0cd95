package com.welsarex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Sign-in and accounts: tokens, verification codes, registration and password reset.
 */
class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(AppServer server) {
        // A known token is swapped for a fresh one; any other gets 401.
        server.route("PUT", "authorizations/current", call -> {
            String phone = server.tokens.remove(call.token());
            if (phone == null || !server.users.containsKey(phone)) {
                return Reply.message(401, "Unauthenticated.");
            }
            return Reply.json(server.tokenAnswer(phone));
        });

        // A code goes to the phone by SMS (printed here); the answer's key names it later.
        server.route("POST", "verificationCodes", call -> {
            String phone = call.param("phone");
            String type = call.param("sms_type");
            if (phone.length() != 11) {
                throw Reply.refuse(422, "手机号码格式不正确");
            }
            if ("add_user".equals(type) && server.users.containsKey(phone)) {
                throw Reply.refuse(422, "该手机号已注册");
            }
            if ("forget_password".equals(type) && !server.users.containsKey(phone)) {
                throw Reply.refuse(422, "该手机号未注册");
            }
            if (!"add_user".equals(type) && !"forget_password".equals(type)) {
                throw Reply.refuse(422, "短信类型不正确");
            }
            JsonObject issued = new JsonObject();
            issued.addProperty("phone", phone);
            issued.addProperty("sms_type", type);
            issued.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            String key = "verificationCode_" + UUID.randomUUID().toString().replace("-", "");
            codes(server).add(key, issued);
            System.out.println("SMS to " + phone + ": 验证码 " + issued.get("code").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            return Reply.json(201, answer);
        });

        server.route("POST", "users", call -> {
            String phone = checkCode(server, call, "add_user");
            if (server.users.containsKey(phone)) {
                throw Reply.refuse(422, "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", server.nextId());
            user.addProperty("phone", phone);
            user.addProperty("password", call.param("password"));
            user.addProperty("name", call.param("name"));
            user.addProperty("type", Integer.parseInt(call.param("type")));
            user.addProperty("avatar", "");
            user.addProperty("company_id", "");
            user.addProperty("company_name", "");
            user.add("auth_type", JsonNull.INSTANCE);
            user.add("auth_status", JsonNull.INSTANCE);
            user.addProperty("has_been_authenticated", 100);
            user.addProperty("has_been_platform_authenticated_tips", "");
            user.addProperty("purchase_platform_auth_count", 0);
            user.add("labels", new JsonArray());
            user.addProperty("notification_count", 0);
            user.addProperty("collection_count", 0);
            user.addProperty("be_collection_count", 0);
            server.data.getAsJsonArray("users").add(user);
            server.users.put(phone, user);
            codes(server).remove(call.param("verification_key"));
            JsonObject answer = user.deepCopy();
            answer.remove("password");
            return Reply.json(201, answer);
        });

        server.route("PATCH", "forgetPassword", call -> {
            String phone = checkCode(server, call, "forget_password");
            if (!call.param("password").equals(call.param("password_confirmation"))) {
                throw Reply.refuse(422, "两次密码不一致");
            }
            JsonObject user = server.users.get(phone);
            if (user == null) {
                throw Reply.refuse(422, "该手机号未注册");
            }
            user.addProperty("password", call.param("password"));
            codes(server).remove(call.param("verification_key"));
            return Reply.empty();
        });

        server.route("POST", "authorizations", call -> {
            JsonObject user = server.users.get(call.param("phone"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                return Reply.message(401, "手机号或密码错误");
            }
            return Reply.json(201, server.tokenAnswer(call.param("phone")));
        });
    }

    /** Issued codes by key, kept in the server's state under "verification_codes". */
    static JsonObject codes(AppServer server) {
        if (!server.data.has("verification_codes")) {
            server.data.add("verification_codes", new JsonObject());
        }
        return server.data.getAsJsonObject("verification_codes");
    }

    /** The phone whose code of this type the request's key and code name; refuses otherwise. */
    private static String checkCode(AppServer server, Call call, String type) {
        JsonObject issued = codes(server).getAsJsonObject(call.param("verification_key"));
        if (issued == null || !type.equals(issued.get("sms_type").getAsString())) {
            throw Reply.refuse(422, "验证码已失效，请重新获取");
        }
        if (!issued.get("code").getAsString().equals(call.param("verification_code"))) {
            throw Reply.refuse(422, "验证码错误");
        }
        return issued.get("phone").getAsString();
    }
}
