package com.welsarex.stub.server;

/**
 * Member certification: storing and reading the record.
 */
class CertificationRoutes {
    static void register(AppServer server) {
    }
}
