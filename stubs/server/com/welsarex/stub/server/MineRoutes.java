package com.welsarex.stub.server;

/**
 * The mine tab: the user, logout, closing the account, and the screens its menus open.
 */
class MineRoutes {
    static void register(AppServer server) {
    }
}
