package com.welsarex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The main screen and splash: voice settings, guide page, platform settings, notifications.
 */
class MainRoutes {
    static void register(AppServer server) {
        server.route("GET", "voice_settings", call -> Reply.json(server.data.get("voice_settings")));
        server.route("GET", "guide_page", call -> Reply.json(server.data.get("guide_page")));
        // The whole stored object: version, update text, download address and service_tel.
        server.route("GET", "platform", call -> Reply.json(server.data.get("platform")));
        // The user's notifications; listing marks them read, so the count of unread ones that GET
        // user answers falls to 0.
        server.route("GET", "notifications", call -> {
            JsonObject user = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (notification.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    notification.addProperty("read", true);
                    list.add(notification);
                }
            }
            user.addProperty("notification_count", 0);
            JsonObject answer = new JsonObject();
            answer.add("data", list);
            return Reply.json(answer);
        });
    }
}
