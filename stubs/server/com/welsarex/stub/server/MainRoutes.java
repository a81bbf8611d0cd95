package com.welsarex.stub.server;

/**
 * The main screen and splash: voice settings, guide page, platform settings, notifications.
 */
class MainRoutes {
    static void register(AppServer server) {
    }
}
