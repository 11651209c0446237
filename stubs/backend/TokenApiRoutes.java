// Part of the backend stand-in (BackendServer): the endpoints of foundation/http/repository/TokenApi (/Passport/GetToken).
package backend;

final class TokenApiRoutes {
    private TokenApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
