package com.welsarex.stub.server;

/**
 * Sign-in and accounts: tokens, verification codes, registration and password reset.
 */
class AccountRoutes {
    static void register(AppServer server) {
        // A known token is swapped for a fresh one; any other gets 401.
        server.route("PUT", "authorizations/current", call -> {
            String phone = server.tokens.remove(call.token());
            if (phone == null || !server.users.containsKey(phone)) {
                return Reply.message(401, "Unauthenticated.");
            }
            return Reply.json(server.tokenAnswer(phone));
        });
    }
}
