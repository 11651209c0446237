// Part of the backend stand-in (BackendServer): the endpoints of modules/treasure_task/impl/data/ZenteLorApi.
package backend;

import java.util.Map;

public final class ZenteLorApiRoutes {
    private ZenteLorApiRoutes() {
    }

    /** The task page's chest module (ChestModelWrap) for the account, or null when no chest is configured. */
    static Map<String, Object> pageChests(BackendServer.Account account) {
        return null;
    }

    static void register(BackendServer backend) {
    }
}
