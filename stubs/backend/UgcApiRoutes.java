// Part of the backend stand-in (BackendServer): the endpoints of modules/rose/impl/UgcApi.
package backend;

final class UgcApiRoutes {
    private UgcApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
