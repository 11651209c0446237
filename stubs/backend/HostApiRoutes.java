// Part of the backend stand-in (BackendServer): the endpoints of host/data/HostApi (/home/init, /Window/GetQuitWindow, /Window/GetQuitWindowReward).
package backend;

final class HostApiRoutes {
    private HostApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
