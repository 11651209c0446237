// Part of the backend stand-in (BackendServer): the endpoints of modules/task/repository/TaskApi.
package backend;

final class TaskApiRoutes {
    private TaskApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
