// Part of the backend stand-in (BackendServer): the endpoints of modules/task/repository/TaskApi (the task centre's
// page, its daily-task rewards and reward windows) and /ImpressForVideo/Settle, the settlement of a watched rewarded
// video that TaskApi, TreasureApi, ZenteLorApi and RoseApi share.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskApiRoutes {
    /** The quick-earn tasks of the page (TaskQuicklyModel: name, icon, link, taskType); none by default. */
    public static final List<Map<String, Object>> quickTasks = new CopyOnWriteArrayList<>();
    public static String quickTitle = "Earn quickly";
    /** The page's banners (BannerModel: picture, link, taskType); none by default. */
    public static final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    /** The page's side-bar chest (reward2.BoxConfig: taskType, level, duration, coin, status, rewardModuleName); none. */
    public static Map<String, Object> sidebarChest;
    /**
     * The reward windows of /task/RewardModule by rewardModuleName (app.dialog.DailyTaskRewardModule without its
     * amounts: title, desc, doubleTitle, doubleDesc, buttons, opButtons, closeTimeSec, doubleCloseTimeSec). A window
     * whose first button is not of type "click" offers the double reward: the answer then carries a settlement (tid)
     * worth the reward once more, paid by /ImpressForVideo/Settle after the rewarded video.
     */
    public static final Map<String, Map<String, Object>> rewardModules = new ConcurrentHashMap<>();
    /**
     * The content-incentive (publish) tasks of /ContentIncentive/TaskList (publish3.TaskMeta without the account's
     * progress: taskType, title, desc, buttonTxt, buttonLink, rewardType, rewardAmount, taskValue: the goal); none by
     * default. Their progress (targetValue) is the account's taskProgress under their taskType.
     */
    public static final List<Map<String, Object>> publishTasks = new CopyOnWriteArrayList<>();
    /** The settlements not yet paid, by tid: what a watched video pays to whom. */
    public static final Map<String, Settlement> settlements = new ConcurrentHashMap<>();
    /** The settlements paid, by account, task type and day ("uid taskType yyyy-mm-dd"). */
    public static final Map<String, Integer> settledPerDay = new ConcurrentHashMap<>();

    /** A rewarded video's pay: the coins or roses it adds to the account once settled. */
    public static final class Settlement {
        public final long uid;
        public final String taskType;
        public final int coins;
        public final int roses;
        /** The times a day its task pays (the settlement pays again until the day's count reaches it); 0: once. */
        public final int daily;
        /** Run each time the video is settled (a chest's or rose task's own state); may be null. */
        final Runnable then;

        Settlement(long uid, String taskType, int coins, int roses, int daily, Runnable then) {
            this.uid = uid;
            this.taskType = taskType;
            this.coins = coins;
            this.roses = roses;
            this.daily = daily;
            this.then = then;
        }

        String today() {
            return uid + " " + taskType + " " + LocalDate.now();
        }
    }

    private TaskApiRoutes() {
    }

    /** Issues a settlement for the account: the tid that /ImpressForVideo/Settle takes with the task type. */
    static String settlement(BackendServer.Account account, String taskType, int coins, int roses, int daily,
            Runnable then) {
        String tid = UUID.randomUUID().toString();
        settlements.put(tid, new Settlement(account.uid, taskType, coins, roses, daily, then));
        return tid;
    }

    static int number(Object value) {
        if (value instanceof Number n) {
            return n.intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void register(BackendServer backend) {
        backend.route("/task/getPageInfo", r -> page(backend, backend.signedIn(r)));
        // POST /task/DailyTaskReward (taskType): pays a finished daily task's reward once; answers the task, done.
        backend.route("/task/DailyTaskReward", r -> {
            BackendServer.Account account = backend.signedIn(r);
            String type = r.fields.getOrDefault("taskType", "");
            synchronized (backend.accounts) {
                for (Map<String, Object> task : backend.tasks) {
                    if (!type.equals(String.valueOf(task.get("taskType")))) {
                        continue;
                    }
                    if (account.tasksRewarded.contains(type)) {
                        throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "The reward was already taken");
                    }
                    int target = task.containsKey("taskValue") ? number(task.get("taskValue")) : 1;
                    if (account.taskProgress.getOrDefault(type, 0) < target) {
                        throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "The task is not finished yet");
                    }
                    account.coins += number(task.get("rewardAmount"));
                    account.tasksRewarded.add(type);
                    return dailyTask(account, task);
                }
            }
            throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "No such task: " + type);
        });
        // POST /task/RewardModule (rewardModuleName, rewardAmount): the reward window of that name for the amount.
        backend.route("/task/RewardModule", r -> {
            BackendServer.Account account = backend.signedIn(r);
            String name = r.fields.getOrDefault("rewardModuleName", "");
            Map<String, Object> module = rewardModules.get(name);
            if (module == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "No such reward module: " + name);
            }
            String amount = r.fields.getOrDefault("rewardAmount", "0");
            return rewardWindow(account, module, name, amount);
        });
        // POST /ContentIncentive/TaskList: the publish tasks with the account's progress (TaskMetaList).
        backend.route("/ContentIncentive/TaskList", r -> {
            BackendServer.Account account = backend.signedIn(r);
            List<Object> list = new ArrayList<>();
            synchronized (backend.accounts) {
                for (Map<String, Object> task : publishTasks) {
                    list.add(dailyTask(account, task));
                }
            }
            return BackendServer.obj("taskList", list);
        });
        // POST /ImpressForVideo/Settle (task_type, tid): pays a watched rewarded video's settlement: once, or while
        // the account's count of its task today is below the task's daily limit.
        backend.route("/ImpressForVideo/Settle", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Settlement settlement = settlements.get(r.fields.getOrDefault("tid", ""));
            if (settlement == null || settlement.uid != account.uid
                    || !settlement.taskType.equals(r.fields.getOrDefault("task_type", ""))
                    || settlement.daily > 0 && settledPerDay.getOrDefault(settlement.today(), 0) >= settlement.daily) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "No reward to settle for this video");
            }
            synchronized (backend.accounts) {
                if (settlement.daily == 0) {
                    settlements.remove(r.fields.get("tid"));
                }
                settledPerDay.merge(settlement.today(), 1, Integer::sum);
                account.coins += settlement.coins;
                account.roseCoins += settlement.roses;
                if (settlement.then != null) {
                    settlement.then.run();
                }
            }
            return BackendServer.obj("taskId", settlement.taskType, "status", 1);
        });
    }

    /** A reward window (DailyTaskRewardModule) for the amount; a double-reward window carries its settlement. */
    static Map<String, Object> rewardWindow(BackendServer.Account account, Map<String, Object> module, String taskType,
            String amount) {
        Map<String, Object> json = new LinkedHashMap<>(module);
        json.put("rewardAmount", amount);
        Object buttons = module.get("buttons");
        boolean doubles = buttons instanceof List<?> list && !list.isEmpty() && list.get(0) instanceof Map<?, ?> first
                && !"click".equals(((Map<?, ?>) first).get("buttonType"));
        if (doubles) {
            String tid = settlement(account, taskType, number(amount), 0, 0, null);
            json.put("doubleVideoRewardAmount", amount);
            json.put("doubleVideoGroup", BackendServer.obj("adGroupId", "", "adId", "", "scene", "double",
                    "paramExt", BackendServer.obj("taskType", taskType, "tid", tid, "uid", String.valueOf(account.uid))));
        }
        return json;
    }

    /** A daily task (TaskDailyModel) with the account's progress and its status as the page reads it. */
    static Map<String, Object> dailyTask(BackendServer.Account account, Map<String, Object> task) {
        String type = String.valueOf(task.get("taskType"));
        int target = task.containsKey("taskValue") ? number(task.get("taskValue")) : 1;
        int progress = account.taskProgress.getOrDefault(type, 0);
        Map<String, Object> item = new LinkedHashMap<>(task);
        item.put("targetValue", progress);
        // the page: 0 and 2 open the task's link (2: under way), 1 takes the reward, 3 is done
        item.put("progressStatus", account.tasksRewarded.contains(type) ? 3
                : progress >= target ? 1 : progress > 0 ? 2 : 0);
        return item;
    }

    // POST /task/getPageInfo: TaskPageModel. The account's coins, the daily tasks with its progress, and the modules
    // configured here (quick-earn, banners, side-bar chest) and in ZenteLorApiRoutes (the chests); a module nothing
    // configures is left out, which the page shows as hidden.
    private static Object page(BackendServer backend, BackendServer.Account account) {
        synchronized (backend.accounts) {
            List<Object> daily = new ArrayList<>();
            for (Map<String, Object> task : backend.tasks) {
                daily.add(dailyTask(account, task));
            }
            Map<String, Object> page = BackendServer.obj(
                    "myInfo", BackendServer.obj("content", BackendServer.obj("coin", String.valueOf(account.coins))),
                    "taskList", BackendServer.obj("moduleTitle", backend.taskModuleTitle, "content", daily),
                    "quicklyGame", quickTasks.isEmpty() ? null
                            : BackendServer.obj("moduleTitle", quickTitle, "content", new ArrayList<>(quickTasks)),
                    "banner", banners.isEmpty() ? null : BackendServer.obj("content", new ArrayList<>(banners)),
                    "sidebarChestInfo", sidebarChest,
                    "chest", ZenteLorApiRoutes.pageChests(account));
            return page;
        }
    }
}
