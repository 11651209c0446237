// Part of the backend stand-in (BackendServer): the endpoints of modules/video/impl/repository/VideoFeedApi.
package backend;

final class VideoFeedApiRoutes {
    private VideoFeedApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
