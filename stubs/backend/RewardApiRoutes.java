// Part of the backend stand-in (BackendServer): the endpoints of modules/reward/impl/repository/RewardApi.
package backend;

final class RewardApiRoutes {
    private RewardApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
