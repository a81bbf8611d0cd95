package com.welsarex.stub.server;

/**
 * The home tab: float ad, config, ads, companies, collections, counters, logistics, call notices.
 */
class HomeRoutes {
    static void register(AppServer server) {
    }
}
