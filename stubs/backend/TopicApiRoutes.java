// Part of the backend stand-in (BackendServer): the endpoints of modules/topic/repository/TopicApi (and VideoFeedApi's /Topic/TopicFeed, /Topic/TopicDetail).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TopicApiRoutes {
    /**
     * The topics, each as TopicItemModel reads it (topicId, name, desc, cover, coinNum), in the order the lists show
     * them; none by default: the list PostApiRoutes serves to the publish screen (/Topic/TopicList, TopicItemResultModel
     * reads the same "topics"). A video is under a topic when its topics name the topicId (BackendServer.Video.topics).
     */
    public static final List<Map<String, Object>> topics = PostApiRoutes.topics;

    private TopicApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /Topic/TopicHome: TopicPageModel. The rules (descDetail), the topics (topicList), each topic's best
        // three videos by likes (topRanks) and the newest videos posted under a topic (featuredVideos).
        backend.route("/Topic/TopicHome", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            synchronized (backend.accounts) {
                List<Object> ranks = new ArrayList<>();
                for (Map<String, Object> topic : topics) {
                    List<Object> best = ranked(backend, viewer, String.valueOf(topic.get("topicId")));
                    ranks.add(BackendServer.obj("topicId", topic.get("topicId"), "name", topic.get("name"),
                            "coinNum", topic.get("coinNum"), "ranks", best.subList(0, Math.min(3, best.size()))));
                }
                List<Object> featured = featured(backend, viewer);
                return BackendServer.obj(
                        "descDetail", BackendServer.obj("title", "Topic rules", "subDetails", List.of()),
                        "topicList", BackendServer.obj("title", "Topics", "desc", topics.size() + " topics",
                                "content", List.copyOf(topics)),
                        "topRanks", BackendServer.obj("title", "Top ranks", "desc", "", "content", ranks),
                        "featuredVideos", BackendServer.obj("title", "Featured videos", "desc", "",
                                "content", featured.subList(0, Math.min(6, featured.size()))));
            }
        });
        // POST /Topic/FeaturedList: FeaturedListResultModel (list), the videos posted under a topic, newest first.
        backend.route("/Topic/FeaturedList", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            synchronized (backend.accounts) {
                return BackendServer.obj("list", featured(backend, viewer));
            }
        });
        // POST /Topic/TopRank (topicId): TopicRankListResultModel (rankList), the topic's videos by likes.
        backend.route("/Topic/TopRank", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String topicId = topic(r).get("topicId").toString();
            synchronized (backend.accounts) {
                return BackendServer.obj("rankList", ranked(backend, viewer, topicId));
            }
        });
        // POST /Topic/TopicDetail (topicId): TopicHeaderData, the topic with its counts of videos and publishers.
        backend.route("/Topic/TopicDetail", r -> {
            backend.signedIn(r);
            Map<String, Object> topic = topic(r);
            String topicId = topic.get("topicId").toString();
            int contents = 0;
            Set<Long> users = new HashSet<>();
            synchronized (backend.accounts) {
                for (BackendServer.Video video : backend.videos) {
                    if (video.topics.containsKey(topicId)) {
                        contents++;
                        users.add(video.publisherUid);
                    }
                }
            }
            return BackendServer.obj("topicId", topicId, "name", topic.get("name"), "desc", topic.get("desc"),
                    "cover", topic.get("cover"), "contentNum", String.valueOf(contents),
                    "userNum", String.valueOf(users.size()), "ruleTitle", "Topic rules",
                    "descDetail", BackendServer.obj("title", "Topic rules", "subDetails", List.of()));
        });
        // POST /Topic/TopicFeed (topicId, lastId, limit): VideoListData, the topic's videos as the home feed pages them.
        backend.route("/Topic/TopicFeed", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            String topicId = topic(r).get("topicId").toString();
            return backend.videoPage(viewer, v -> v.topics.containsKey(topicId), r);
        });
    }

    private static Map<String, Object> topic(BackendServer.Request r) throws BackendServer.ApiError {
        String topicId = r.fields.getOrDefault("topicId", "");
        for (Map<String, Object> topic : topics) {
            if (topicId.equals(String.valueOf(topic.get("topicId")))) {
                return topic;
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such topic: " + topicId);
    }

    private static List<Object> ranked(BackendServer backend, BackendServer.Account viewer, String topicId) {
        List<BackendServer.Video> videos = new ArrayList<>();
        for (BackendServer.Video video : backend.videos) {
            if (video.topics.containsKey(topicId)) {
                videos.add(video);
            }
        }
        videos.sort(Comparator.comparingInt((BackendServer.Video v) -> v.likedBy.size()).reversed());
        List<Object> json = new ArrayList<>();
        for (BackendServer.Video video : videos) {
            json.add(backend.videoJson(viewer, video));
        }
        return json;
    }

    private static List<Object> featured(BackendServer backend, BackendServer.Account viewer) {
        List<Object> json = new ArrayList<>();
        for (int i = backend.videos.size() - 1; i >= 0; i--) {
            if (!backend.videos.get(i).topics.isEmpty()) {
                json.add(backend.videoJson(viewer, backend.videos.get(i)));
            }
        }
        return json;
    }
}
