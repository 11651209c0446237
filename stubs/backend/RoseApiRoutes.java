// Part of the backend stand-in (BackendServer): the endpoints of modules/rose/impl/data/remote/RoseApi.
package backend;

final class RoseApiRoutes {
    private RoseApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
