// Part of the backend stand-in (BackendServer): the endpoints of modules/treasure_task/impl/data/ZenteLorApi.
package backend;

final class ZenteLorApiRoutes {
    private ZenteLorApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
