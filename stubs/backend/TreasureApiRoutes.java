// Part of the backend stand-in (BackendServer): the endpoints of modules/treasure/impl/data/repo/remote/TreasureApi.
package backend;

final class TreasureApiRoutes {
    private TreasureApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
