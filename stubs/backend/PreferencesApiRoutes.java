// Part of the backend stand-in (BackendServer): the endpoints of modules/preferences/api/PreferencesApi.
package backend;

final class PreferencesApiRoutes {
    private PreferencesApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
