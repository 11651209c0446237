// Part of the backend stand-in (BackendServer): the endpoints of modules/publish/repository/PostApi.
package backend;

final class PostApiRoutes {
    private PostApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
