package com.welsarex.stub.server;

/**
 * Company photos: image uploads and galleries.
 */
class PhotoRoutes {
    static void register(AppServer server) {
    }
}
