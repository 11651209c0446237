// Part of the backend stand-in (BackendServer): the endpoints of modules/rose/impl/data/remote/RoseApi, the roses an
// account earns by its rose tasks (a watched video, a shared link) and gives to a video, and their records.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RoseApiRoutes {
    /**
     * The rose tasks of /RoseCoin/MyRose (task_type "watch_video" or "share_invite_link", title, sub_title, rose_coin,
     * limit: the times a day it pays). None by default.
     */
    public static final List<Map<String, Object>> roseTasks = new CopyOnWriteArrayList<>();
    /** The roses a video can be given (/Reward/GetRewardInfo's reward_rose_list: id, cnt). */
    public static final List<Map<String, Object>> rewardAmounts = new CopyOnWriteArrayList<>(List.of(
            Map.of("id", "r1", "cnt", 1), Map.of("id", "r5", "cnt", 5), Map.of("id", "r10", "cnt", 10)));
    /** The roses a rewarded video on the reward sheet pays. */
    public static int watchVideoRoses = 1;
    /** Each account's rose tasks done, by uid and task type. */
    public static final Map<Long, Map<String, Integer>> tasksDone = new ConcurrentHashMap<>();
    /**
     * Each account's rose records, newest first: the roses others gave its videos (CoinListEntity.Item: coin, type,
     * comments (the video's code), source_user_nickname (the giver)).
     */
    public static final Map<Long, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    /** The roses each video (by content code) was given. */
    public static final Map<String, Integer> videoRoses = new ConcurrentHashMap<>();

    private RoseApiRoutes() {
    }

    static void record(BackendServer.Account account, int coin, String type, String comments, String source) {
        records.computeIfAbsent(account.uid, uid -> new CopyOnWriteArrayList<>()).add(0,
                BackendServer.obj("coin", coin, "type", type, "comments", comments, "source_user_nickname", source,
                        "source_user_avatar", ""));
    }

    private static int done(BackendServer.Account account, String type) {
        return tasksDone.computeIfAbsent(account.uid, uid -> new ConcurrentHashMap<>()).getOrDefault(type, 0);
    }

    /** Pays a rose task once more, or refuses it past its daily limit. */
    private static void payTask(BackendServer.Account account, Map<String, Object> task) throws BackendServer.ApiError {
        String type = String.valueOf(task.get("task_type"));
        if (done(account, type) >= TaskApiRoutes.number(task.get("limit"))) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "No more roses from this task today");
        }
        int roses = TaskApiRoutes.number(task.get("rose_coin"));
        account.roseCoins += roses;
        tasksDone.get(account.uid).merge(type, 1, Integer::sum);
    }

    private static Map<String, Object> task(String type) throws BackendServer.ApiError {
        for (Map<String, Object> task : roseTasks) {
            if (type.equals(String.valueOf(task.get("task_type")))) {
                return task;
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "No such rose task: " + type);
    }

    /** An ad_info (AdInfoEntity) whose tid settles the run (a rewarded video), daily times a day (0: once). */
    private static Map<String, Object> adInfo(BackendServer.Account account, String taskType, int daily, Runnable then) {
        String tid = TaskApiRoutes.settlement(account, taskType, 0, 0, daily, then);
        return BackendServer.obj("scene", taskType, "adId", "", "adGroupId", "",
                "param_ext", BackendServer.obj("task_type", taskType, "tid", tid, "uid", String.valueOf(account.uid)));
    }

    static void register(BackendServer backend) {
        // POST /RoseCoin/MyRose: the account's roses and its rose tasks (MyRoseEntity); a watch_video task's video is
        // paid by /ImpressForVideo/Settle.
        backend.route("/RoseCoin/MyRose", r -> {
            BackendServer.Account account = backend.signedIn(r);
            List<Object> list = new ArrayList<>();
            synchronized (backend.accounts) {
                for (Map<String, Object> task : roseTasks) {
                    String type = String.valueOf(task.get("task_type"));
                    int limit = TaskApiRoutes.number(task.get("limit"));
                    boolean video = "watch_video".equals(type);
                    Map<String, Object> content = video
                            ? BackendServer.obj("watch_video_cnt", done(account, type), "total_video_cnt", limit)
                            : BackendServer.obj("share_cnt", done(account, type), "total_share_cnt", limit);
                    list.add(BackendServer.obj("task_type", type, "title", task.get("title"), "sub_title",
                            task.get("sub_title"), "rose_coin", TaskApiRoutes.number(task.get("rose_coin")),
                            "content", content, "ad_info", video ? adInfo(account, type, limit, () -> {
                                try {
                                    payTask(account, task);
                                } catch (BackendServer.ApiError e) {
                                    // past the day's limit the video pays nothing
                                }
                            }) : null));
                }
                return BackendServer.obj("rose_coin_cnt", account.roseCoins, "task_list", list);
            }
        });
        // POST /RoseCoin/ReceiveRoseReward (task_type): pays a rose task done in the app (a shared link).
        backend.route("/RoseCoin/ReceiveRoseReward", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Map<String, Object> task = task(r.fields.getOrDefault("task_type", ""));
            synchronized (backend.accounts) {
                payTask(account, task);
            }
            return BackendServer.obj("rose_coin_cnt", account.roseCoins);
        });
        // POST /RoseCoin/RoseCoinList (uid, page, page_size): the account's rose records, a page at a time.
        backend.route("/RoseCoin/RoseCoinList", r -> {
            BackendServer.Account account = backend.signedIn(r);
            int page = Math.max(1, BackendServer.intField(r, "page", 1));
            int size = BackendServer.intField(r, "page_size", 20);
            List<Map<String, Object>> all = records.getOrDefault(account.uid, List.of());
            List<Object> rows = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size),
                    Math.min(all.size(), page * size)));
            return BackendServer.obj("user_info", BackendServer.obj("avatarSmall", account.avatar, "nickname",
                    account.nickName, "rose_coin_cnt", account.roseCoins), "reward_people_number", 0,
                    "coin_data", BackendServer.obj("current_page", page, "rows", rows));
        });
        // POST /Reward/GetRewardInfo (content_code): what the account can give the video (RewardInfoEntity): its
        // roses, the amounts, and a rewarded video that pays watchVideoRoses.
        backend.route("/Reward/GetRewardInfo", r -> {
            BackendServer.Account account = backend.signedIn(r);
            return BackendServer.obj("reward_status", 1, "rose_coin_cnt", (int) account.roseCoins,
                    "reward_rose_list", new ArrayList<>(rewardAmounts), "watch_video_rose_cnt", watchVideoRoses,
                    "ad_info", adInfo(account, "reward_video", 0, () -> account.roseCoins += watchVideoRoses));
        });
        // POST /Reward/RewardWork (content_code, reward_id): gives the video the amount's roses from the account's;
        // its publisher receives them (a record of its rose list).
        backend.route("/Reward/RewardWork", r -> {
            BackendServer.Account account = backend.signedIn(r);
            String id = r.fields.getOrDefault("reward_id", "");
            String code = r.fields.getOrDefault("content_code", "");
            for (Map<String, Object> amount : rewardAmounts) {
                if (id.equals(amount.get("id"))) {
                    int cnt = TaskApiRoutes.number(amount.get("cnt"));
                    synchronized (backend.accounts) {
                        if (account.roseCoins < cnt) {
                            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "Not enough roses");
                        }
                        account.roseCoins -= cnt;
                        videoRoses.merge(code, cnt, Integer::sum);
                        for (BackendServer.Video video : backend.videos) {
                            BackendServer.Account publisher = backend.accounts.get(video.publisherUid);
                            if (video.code.equals(code) && publisher != null) {
                                publisher.roseCoins += cnt;
                                record(publisher, cnt, "reward", code, account.nickName);
                            }
                        }
                    }
                    return BackendServer.obj("rose_coin_cnt", account.roseCoins);
                }
            }
            throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "No such reward: " + id);
        });
    }
}
