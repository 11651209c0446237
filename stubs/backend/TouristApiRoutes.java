// Part of the backend stand-in (BackendServer): the endpoints of launch/TouristApi (/Passport/touristLogin, /Home/BindGaid).
package backend;

final class TouristApiRoutes {
    private TouristApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
