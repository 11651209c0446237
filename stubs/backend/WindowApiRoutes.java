// Part of the backend stand-in (BackendServer): the endpoints of modules/globaldialog/WindowApi (/Window/Windows, /PushFeed/Push, /PushFeed/Callback).
package backend;

final class WindowApiRoutes {
    private WindowApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
