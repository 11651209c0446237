// Part of the backend stand-in (BackendServer): the endpoints of modules/profile/ui/update/repository/UpdateUserApi.
package backend;

final class UpdateUserApiRoutes {
    private UpdateUserApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
