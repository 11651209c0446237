// Part of the backend stand-in (BackendServer): the endpoints of modules/topic/repository/TopicApi (and VideoFeedApi's /Topic/TopicFeed, /Topic/TopicDetail).
package backend;

final class TopicApiRoutes {
    private TopicApiRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
