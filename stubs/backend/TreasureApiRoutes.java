// Part of the backend stand-in (BackendServer): the endpoints of modules/treasure/impl/data/repo/remote/TreasureApi, the
// home feed's treasure box and its card game: the day's cards are unlocked one by one (by watching videos for a card's
// seconds, or at once by a rewarded video), an unlocked card is opened for its coins, and a rewarded video doubles them.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TreasureApiRoutes {
    /**
     * The day's cards, in order (app.task2.ChestEntity's names): coin (what opening it pays), doubleCoin (what a
     * rewarded video adds after), taskValue (seconds of watching that unlock it), status "1" for a card unlocked from
     * the start. None by default.
     */
    public static final List<Map<String, Object>> cards = new CopyOnWriteArrayList<>();
    /** The rewarded videos a day that unlock the counting card at once (rest_unlock_count). */
    public static int unlocks = 1;
    /** Each account's cards by uid. */
    public static final Map<Long, List<Card>> cardStates = new ConcurrentHashMap<>();

    public static final String UNLOCK = "treasure_unlock";
    public static final String DOUBLE = "treasure_double";

    /** An account's card: "0" not yet unlocked, "1" unlocked, "2" opened, "3" opened and doubled. */
    public static final class Card {
        public final String id;
        public final Map<String, Object> config;
        public String status;

        Card(String id, Map<String, Object> config) {
            this.id = id;
            this.config = config;
            this.status = "1".equals(String.valueOf(config.get("status"))) ? "1" : "0";
        }
    }

    /** Each account's rewarded-video unlocks used, by uid. */
    private static final Map<Long, Integer> unlocked = new ConcurrentHashMap<>();

    private TreasureApiRoutes() {
    }

    public static List<Card> cards(BackendServer.Account account) {
        return cardStates.computeIfAbsent(account.uid, uid -> {
            List<Card> list = new CopyOnWriteArrayList<>();
            for (Map<String, Object> config : cards) {
                list.add(new Card("card" + uid + "-" + list.size(), config));
            }
            return list;
        });
    }

    /** The card that counts now: the first not yet unlocked, or null. */
    private static Card counting(List<Card> list) {
        for (Card card : list) {
            if ("0".equals(card.status)) {
                return card;
            }
        }
        return null;
    }

    private static Map<String, Object> chestJson(Card card) {
        return BackendServer.obj("id", card.id, "type", "countdown_time", "status", card.status, "level", 1,
                "coin", TaskApiRoutes.number(card.config.get("coin")),
                "doubleCoin", TaskApiRoutes.number(card.config.get("doubleCoin")),
                "taskValue", TaskApiRoutes.number(card.config.get("taskValue")), "targetValue", 0,
                "duration", TaskApiRoutes.number(card.config.get("taskValue")));
    }

    /** The box and its cards (UpdateEntity) for the account; the videos it offers carry their settlements. */
    static Map<String, Object> info(BackendServer.Account account, int rewardCoin) {
        List<Card> list = cards(account);
        if (list.isEmpty()) {
            return BackendServer.obj("chestList", List.of());
        }
        List<Object> chestList = new ArrayList<>();
        boolean allOpened = true;
        for (Card card : list) {
            chestList.add(chestJson(card));
            allOpened &= card.status.compareTo("2") >= 0;
        }
        Card now = counting(list);
        Map<String, Object> chestInfo;
        if (now != null) {
            chestInfo = chestJson(now);
        } else {
            // every card unlocked: the box waits for its cards to be opened (status 99 once all are)
            Card last = list.get(list.size() - 1);
            chestInfo = BackendServer.obj("id", last.id, "type", "countdown_time", "status", allOpened ? "99" : "1",
                    "taskValue", list.size(), "targetValue", list.size());
        }
        String unlockTid = TaskApiRoutes.settlement(account, UNLOCK, 0, 0, 0, () -> {
            Card card = counting(list);
            if (card != null) {
                card.status = "1";
                unlocked.merge(account.uid, 1, Integer::sum);
            }
        });
        return BackendServer.obj("chestInfo", chestInfo, "chestList", chestList,
                "restUnlockCount", Math.max(0, unlocks - unlocked.getOrDefault(account.uid, 0)),
                "preUnlockVideoGroup", video(account, "treasureUnlock", UNLOCK, unlockTid),
                "doubleVideoGroup", video(account, "treasureDouble", DOUBLE, ""),
                "rewardInfo", BackendServer.obj("rewardCoin", rewardCoin),
                "serverTzDate", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
    }

    private static Map<String, Object> video(BackendServer.Account account, String scene, String taskType, String tid) {
        return BackendServer.obj("scene", scene, "adId", "", "adGroupId", "",
                "paramExt", BackendServer.obj("taskType", taskType, "tid", tid, "uid", String.valueOf(account.uid)));
    }

    static void register(BackendServer backend) {
        // POST /Chest/GetInfo: the box now and the day's cards.
        backend.route("/Chest/GetInfo", r -> info(backend.signedIn(r), 0));
        // POST /Chest/ChestProgress: the counting card's seconds were watched: it is unlocked; answers the box now.
        backend.route("/Chest/ChestProgress", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Card card = counting(cards(account));
            if (card == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "All cards are unlocked");
            }
            card.status = "1";
            return info(account, 0);
        });
        // POST /Chest/GetReward (id): opens an unlocked card and pays its coins; a rewarded video then doubles them
        // (settled by /ImpressForVideo/Settle with the card's id as its tid).
        backend.route("/Chest/GetReward", r -> {
            BackendServer.Account account = backend.signedIn(r);
            String id = r.fields.getOrDefault("id", "");
            for (Card card : cards(account)) {
                if (card.id.equals(id)) {
                    synchronized (card) {
                        if (!"1".equals(card.status)) {
                            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST,
                                    "0".equals(card.status) ? "The card is not unlocked yet" : "The card was already opened");
                        }
                        card.status = "2";
                    }
                    int coin = TaskApiRoutes.number(card.config.get("coin"));
                    synchronized (backend.accounts) {
                        account.coins += coin;
                    }
                    TaskApiRoutes.settlements.put(card.id, new TaskApiRoutes.Settlement(account.uid, DOUBLE,
                            TaskApiRoutes.number(card.config.get("doubleCoin")), 0, 0, () -> card.status = "3"));
                    return BackendServer.obj("coin", coin);
                }
            }
            throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "No such card: " + id);
        });
    }
}
