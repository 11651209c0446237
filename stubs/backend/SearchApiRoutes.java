// Part of the backend stand-in (BackendServer): the endpoints of modules/search/api/SearchApi.
package backend;

final class SearchApiRoutes {
    private SearchApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
