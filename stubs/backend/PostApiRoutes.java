// Part of the backend stand-in (BackendServer): the endpoints of modules/publish/repository/PostApi. The upload tokens
// (/Sts/GetVideoSts, /Sts/SourceSts) are StsRoutes'; /Me/saveVideo makes the posted video one of the core's videos
// and counts it for the account's posting tasks.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public final class PostApiRoutes {
    /** The topics a post may name (publish.PublishTopicModel: topicId, name, cover, desc); none unless a test adds. */
    public static final List<Map<String, Object>> topics = new CopyOnWriteArrayList<>();
    /** The tags a post may carry (PublishTagModel: tagId, tagName, outside 1 = shown on the post screen's bar). */
    public static final List<Map<String, Object>> tags = new CopyOnWriteArrayList<>();
    /** Whether the post screen offers tags (PublishTagResultModel.showTag). */
    public static volatile boolean showTag = true;
    /** The content guide of /Window/ContentPostGuide (ContentGuideDialogModel), or null when none is set. */
    public static volatile Map<String, Object> contentGuide;

    /** What a post sent besides the core's Video fields: its source type and the ids of its tags and topics. */
    public static final class Post {
        public final String sourceType;
        public final String tags;
        public final String topics;

        Post(String sourceType, String tags, String topics) {
            this.sourceType = sourceType;
            this.tags = tags;
            this.topics = topics;
        }
    }

    /** The posts saved, by the code of their video. */
    public static final Map<String, Post> posts = new ConcurrentHashMap<>();
    /**
     * The home window (calvivel.ContentIncentiveRewardModule) that tells of posting tasks finished: title, desc,
     * buttons and autoClose; its data (a row of title and coins per task) is the account's. Tests may change it.
     */
    public static final Map<String, Object> rewardModule = new LinkedHashMap<>(Map.of("title", "Task complete",
            "desc", "Your posts earned coins", "buttons", List.of(Map.of("buttonTxt", "Got it", "buttonLink", "")),
            "autoClose", 0));
    /** The rows of each account's reward window not yet answered (by uid): the posting tasks its posts finished. */
    public static final Map<Long, List<Map<String, Object>>> rewardRows = new ConcurrentHashMap<>();

    private PostApiRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("/Topic/TopicConfig", r -> { backend.signedIn(r); return BackendServer.obj("topics", topics); });
        backend.route("/Topic/TopicList", r -> { backend.signedIn(r); return BackendServer.obj("topics", topics); });
        backend.route("/Home/GetTag", r -> {
            backend.signedIn(r);
            return BackendServer.obj("allTags", tags, "showTag", showTag);
        });
        backend.route("/Window/ContentPostGuide", r -> {
            backend.signedIn(r);
            if (contentGuide == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no content guide");
            }
            return contentGuide;
        });
        backend.route("/Me/saveVideo", r -> saveVideo(backend, r));
    }

    // POST /Me/saveVideo (title, description, coverPath, sourceType, tags, topics): the account's new video with the
    // cover uploaded at coverPath (an OSS path the upload tokens gave), as VideoItemData; the video file follows
    // through /Sts/GetVideoSts with the answer's code. The post is one step of each unfinished posting task
    // (TaskApiRoutes.publishTasks); a task it finishes pays its rewardAmount and is a row of the next home window.
    private static Object saveVideo(BackendServer backend, BackendServer.Request r) throws BackendServer.ApiError {
        BackendServer.Account account = backend.signedIn(r);
        String coverPath = r.fields.getOrDefault("coverPath", "");
        String cover = StsRoutes.urlOfPath(coverPath);
        if (coverPath.isEmpty() || StsRoutes.bytesAt(cover) == null) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "no cover uploaded at " + coverPath);
        }
        BackendServer.Video video = backend.addVideo(account, r.fields.getOrDefault("title", ""), "", cover);
        video.description = r.fields.getOrDefault("description", "");
        posts.put(video.code, new Post(r.fields.getOrDefault("sourceType", ""), r.fields.getOrDefault("tags", ""),
                r.fields.getOrDefault("topics", "")));
        synchronized (backend.accounts) {
            for (Map<String, Object> task : TaskApiRoutes.publishTasks) {
                String type = String.valueOf(task.get("taskType"));
                int goal = task.containsKey("taskValue") ? TaskApiRoutes.number(task.get("taskValue")) : 1;
                int done = account.taskProgress.getOrDefault(type, 0) + 1;
                if (done <= goal) {
                    account.taskProgress.put(type, done);
                }
                if (done == goal && account.tasksRewarded.add(type)) {
                    int coins = TaskApiRoutes.number(task.get("rewardAmount"));
                    account.coins += coins;
                    rewardRows.merge(account.uid, List.of(BackendServer.obj("title", task.get("title"), "coin",
                            String.valueOf(coins))), (rows, row) -> Stream.concat(rows.stream(), row.stream()).toList());
                }
            }
            return backend.videoJson(account, video);
        }
    }

    /** The account's reward window for the home page, once (null when no posting task was finished since). */
    static Map<String, Object> rewardWindow(BackendServer.Account account) {
        List<Map<String, Object>> rows = rewardRows.remove(account.uid);
        if (rows == null) {
            return null;
        }
        Map<String, Object> module = new LinkedHashMap<>(rewardModule);
        module.put("data", rows);
        return BackendServer.obj("windowType", "contentIncentiveRewardModule", "contentIncentiveRewardModule", module);
    }
}
