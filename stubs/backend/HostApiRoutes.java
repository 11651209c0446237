// Part of the backend stand-in (BackendServer): the endpoints of host/data/HostApi (/home/init, /Window/GetQuitWindow, /Window/GetQuitWindowReward).
package backend;

public final class HostApiRoutes {
    /**
     * While true, /home/init is out of reach: the connection is dropped with no answer, as when the network fails
     * (the client sees an I/O error, not a code). A test sets it.
     */
    public static volatile boolean initUnreachable;

    private HostApiRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("/home/init", r -> {
            if (initUnreachable) {
                throw new IllegalStateException("/home/init unreachable");
            }
            backend.signedIn(r);
            return backend.initConfig;
        });
    }
}
