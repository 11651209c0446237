// Part of the backend stand-in (BackendServer): the endpoints of modules/treasure_task/impl/data/ZenteLorApi, the
// task centre's treasure chests (started, counted down, opened round by round) and its side-bar chest's coins.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ZenteLorApiRoutes {
    /**
     * The chests of the task page, in order (app.task.model.ChestModel's names): id, type ("video", "free" or
     * "sign_in"), tip_coin (the coins an opening pays), countDown (seconds from a start or an opening until the chest
     * can be opened), rounds (the openings it allows; 1 by default), videoCoin and videoButtonTxt (the extra a
     * rewarded video pays after an opening; none without them), message. None by default.
     */
    public static final List<Map<String, Object>> chests = new CopyOnWriteArrayList<>();
    /** Each account's chests by uid and chest id. */
    public static final Map<Long, Map<String, Chest>> chestStates = new ConcurrentHashMap<>();
    /** The side-bar chest's coins paid, by uid. */
    public static final Map<Long, Integer> sidebarCoins = new ConcurrentHashMap<>();

    /** An account's chest: 1 not started, 2 counting down to readyAt, 3 ready to open, 4 done; its openings. */
    public static final class Chest {
        public int status = 1;
        public long readyAt;
        public int opened;

        int status() {
            return status == 2 && System.currentTimeMillis() >= readyAt ? 3 : status;
        }
    }

    private ZenteLorApiRoutes() {
    }

    static Chest chest(BackendServer.Account account, String id) {
        return chestStates.computeIfAbsent(account.uid, uid -> new ConcurrentHashMap<>()).computeIfAbsent(id, i -> new Chest());
    }

    private static Map<String, Object> config(String id) throws BackendServer.ApiError {
        for (Map<String, Object> chest : chests) {
            if (String.valueOf(chest.get("id")).equals(id)) {
                return chest;
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "No such chest: " + id);
    }

    private static int rounds(Map<String, Object> config) {
        return config.containsKey("rounds") ? TaskApiRoutes.number(config.get("rounds")) : 1;
    }

    /** Counts the chest down from now for the configured seconds (none: ready at once). */
    private static void countDown(Chest chest, Map<String, Object> config) {
        chest.status = 2;
        chest.readyAt = System.currentTimeMillis() + 1000L * TaskApiRoutes.number(config.get("countDown"));
    }

    /** The chest as ChestModel (the page) and ChestEntity (/task/getChestById) read it, for the account. */
    static Map<String, Object> chestJson(BackendServer.Account account, Map<String, Object> config) {
        Chest chest = chest(account, String.valueOf(config.get("id")));
        int status = chest.status();
        long left = Math.max(0, (chest.readyAt - System.currentTimeMillis() + 999) / 1000);
        return BackendServer.obj("id", String.valueOf(config.get("id")), "type", config.get("type"), "status", status,
                "countDown", status == 2 ? (int) left : null, "tip_coin", String.valueOf(config.get("tip_coin")),
                "currentDay", chest.opened, "totalDay", rounds(config), "round", chest.opened + 1,
                "message", config.get("message"));
    }

    /** The task page's chest module (ChestModelWrap) for the account, or null when no chest is configured. */
    static Map<String, Object> pageChests(BackendServer.Account account) {
        if (chests.isEmpty()) {
            return null;
        }
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> config : chests) {
            content.add(chestJson(account, config));
        }
        return BackendServer.obj("content", content);
    }

    static void register(BackendServer backend) {
        // POST /task/getChestById (id): the chest now (ChestEntity).
        backend.route("/task/getChestById", r -> chestJson(backend.signedIn(r), config(r.fields.getOrDefault("id", ""))));
        // POST /task/initChest (id): starts a chest not yet started; answers InitChestEntity.
        backend.route("/task/initChest", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Map<String, Object> config = config(r.fields.getOrDefault("id", ""));
            Chest chest = chest(account, String.valueOf(config.get("id")));
            synchronized (chest) {
                if (chest.status != 1) {
                    throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "The chest was already started");
                }
                countDown(chest, config);
            }
            Map<String, Object> json = chestJson(account, config);
            json.putIfAbsent("countDown", 0);
            return json;
        });
        // POST /task/receiveChestReward (id): opens a ready chest and pays its coins (ReceiveChestRewardEntity); a
        // rewarded video may add videoCoin, settled by /ImpressForVideo/Settle.
        backend.route("/task/receiveChestReward", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Map<String, Object> config = config(r.fields.getOrDefault("id", ""));
            Chest chest = chest(account, String.valueOf(config.get("id")));
            int coin = TaskApiRoutes.number(config.get("tip_coin"));
            int remaining;
            synchronized (chest) {
                if (chest.status() != 3) {
                    throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "The chest is not ready yet");
                }
                chest.opened++;
                remaining = Math.max(0, rounds(config) - chest.opened);
                if (remaining == 0) {
                    chest.status = 4;
                } else {
                    countDown(chest, config);
                }
            }
            synchronized (backend.accounts) {
                account.coins += coin;
            }
            int videoCoin = TaskApiRoutes.number(config.get("videoCoin"));
            Map<String, Object> video = null;
            if (videoCoin > 0) {
                String tid = TaskApiRoutes.settlement(account, "chest", videoCoin, 0, 0, null);
                video = BackendServer.obj("scene", "chestVideo", "adId", "", "adGroupId", "",
                        "param_ext", BackendServer.obj("task_type", "chest", "tid", tid, "uid", String.valueOf(account.uid)));
            }
            return BackendServer.obj("coin", coin, "remainingChestCount", remaining,
                    "videoCoin", videoCoin > 0 ? videoCoin : null,
                    "videoButtonTxt", videoCoin > 0 ? config.get("videoButtonTxt") : null, "videoAdInfo", video);
        });
        // POST /Task/SendSidebarChestCoin: pays the side-bar chest's coins (TaskApiRoutes.sidebarChest) when it is
        // on (status 1) and answers it at its next level (reward2.BoxConfig).
        backend.route("/Task/SendSidebarChestCoin", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Map<String, Object> box = TaskApiRoutes.sidebarChest;
            if (box == null || TaskApiRoutes.number(box.get("status")) != 1) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "The chest is not ready yet");
            }
            int coin = TaskApiRoutes.number(box.get("coin"));
            synchronized (backend.accounts) {
                account.coins += coin;
                sidebarCoins.merge(account.uid, coin, Integer::sum);
            }
            Map<String, Object> next = new java.util.LinkedHashMap<>(box);
            next.put("level", TaskApiRoutes.number(box.get("level")) + 1);
            return next;
        });
    }
}
