// Part of the backend stand-in (BackendServer): the endpoints of modules/login/repository/LoginApi.
package backend;

final class LoginApiRoutes {
    private LoginApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
