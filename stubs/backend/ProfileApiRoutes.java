// Part of the backend stand-in (BackendServer): the endpoints of modules/profile/repository/ProfileApi.
package backend;

final class ProfileApiRoutes {
    private ProfileApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
