// Stand-in for the app's own backend (no such server exists here): one process on loopback that serves
// the endpoints the Retrofit interfaces name, with in-memory state built from the requests. start() sets the
// system property "backend.url" that the clients read in place of the hard-coded host. Answers use the envelope
// the app reads (repository.ApiResponse: code 0 is success, 10005 an expired access token, data the payload).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class BackendServer {
    public static final String URL_PROPERTY = "backend.url";
    public static final int CODE_TOKEN_EXPIRED = 10005;
    /** The stand-in's own failure codes (the app shows the message of any non-zero code). */
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;

    /** A request as the routes see it: method, path, headers (lower-case names) and form or query fields. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> fields;

        Request(String method, String path, Map<String, String> headers, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.fields = fields;
        }
    }

    /** A guest or registered account, as stored by the backend. */
    public static final class Account {
        public final long uid;
        public final String deviceId;
        public String accessToken;
        public String refreshToken;
        public String nickName;
        public String gaid;
        public final long registerTime = System.currentTimeMillis();
        /** Profile fields (empty until the user sets them) and counters (starting at 0). */
        public String avatar = "";
        public String sign = "";
        public String birthday = "";
        public int gender;
        public long coins;
        public long roseCoins;
        /** The uids this account follows. */
        public final Set<Long> following = new HashSet<>();
        /** Progress of the configured tasks by taskType, and the task types whose reward was taken. */
        public final Map<String, Integer> taskProgress = new HashMap<>();
        public final Set<String> tasksRewarded = new HashSet<>();
        /** Rounds of the home float's watch-video reward granted (/coin/sendCoinByWatchVideo). */
        public int videoRewards;
        /** When the account's current round began (its first /coin/getPackageInfo, then each grant), or 0. */
        long rewardRoundSince;

        Account(long uid, String deviceId) {
            this.uid = uid;
            this.deviceId = deviceId;
        }
    }

    /** A video the backend holds: stored by an endpoint that publishes one, or added by a test (addVideo). */
    public static final class Video {
        /** The feed cursor (lastId): ids grow with each video added, and pages run from the newest down. */
        public final int id;
        public final String code;
        public final long publisherUid;
        public String title = "";
        public String description = "";
        public String url = "";
        public String cover = "";
        public String width = "";
        public String height = "";
        public String duration = "";
        /** The channels besides "reco" (the home feed, which lists every video) whose feed lists this one. */
        public final Set<String> channels = new HashSet<>();
        public final Set<Long> likedBy = new HashSet<>();
        public int comments;
        /** The topics the video was posted under, topicId to name (VideoItemData.topics). */
        public final Map<String, String> topics = new LinkedHashMap<>();

        Video(int id, long publisherUid) {
            this.id = id;
            this.code = "video" + id;
            this.publisherUid = publisherUid;
        }
    }

    /** One endpoint: the data of a success answer, or an ApiError with the code and message of a failure. */
    interface Route {
        Object handle(Request request) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    /**
     * The app configuration sent by /home/init (repository InitData's names): the bottom tabs and the login and
     * sign-up methods; the A/B switches are off unless a test sets them.
     */
    public final Map<String, Object> initConfig = new LinkedHashMap<>();
    public int quitWindowRewardsGiven;
    /**
     * The quit window of /Window/GetQuitWindow (config3.QuitWindowData) besides isValid, which follows initConfig's
     * quit_window_ab: style "b" (the host's reward dialog; "a" is a native-ad dialog the ad stand-in cannot fill) and
     * its reward module (app.dialog.DailyTaskRewardModule). A module with a doubleVideoGroup (its rewarded video's ad
     * unit and scene) offers doubleVideoRewardAmount coins for the video: each window answered carries a settlement
     * of them (paramExt: task type "quit_window" and tid) for /ImpressForVideo/Settle. Tests may change it.
     */
    public final Map<String, Object> quitWindow = new LinkedHashMap<>(Map.of("windowType", "quit",
            "windowStyleType", "b", "adId", "", "adGroupId", "", "windowData", Map.of("title", "Leaving already?",
                    "desc", "Take today's coins with you", "rewardAmount", "100", "doubleVideoRewardAmount", "200",
                    "doubleTitle", "Coins doubled", "doubleDesc", "You got 200 coins",
                    "doubleVideoGroup", Map.of("adGroupId", "", "adId", "", "scene", "double"),
                    "buttons", List.of(Map.of("buttonTxt", "Double the coins", "buttonLink", ""),
                            Map.of("buttonTxt", "Accept and exit", "buttonLink", "")))));
    /** Guest logins answered (a new account, or the device's existing one). */
    public int touristLogins;
    /** The videos held, oldest first. */
    public final List<Video> videos = new ArrayList<>();
    /**
     * The windows configured per page of /Window/Windows ("home": calvivel.WindowModel, "task": the task page's
     * WindowModel), each the model as its page reads it (windowType and the module it names); none by default.
     */
    public final Map<String, Map<String, Object>> windows = new ConcurrentHashMap<>();
    /**
     * The daily tasks of /task/getPageInfo, each a TaskDailyModel without the user's progress (taskType, title, desc,
     * taskValue: the goal, rewardAmount, rewardType, rewardModuleName, buttonTxt, buttonLink ...); none by default.
     * The progress goes in targetValue.
     */
    public final List<Map<String, Object>> tasks = new CopyOnWriteArrayList<>();
    public String taskModuleTitle = "Daily tasks";
    /**
     * The home float's watch-video reward of /coin/getPackageInfo (app.reward2.InitialRewardInfo's names): status 1
     * turns the float on (0 off; 2, used up, leaves it empty and closed), each round lasts duration seconds of
     * watching and grants coin coins, targetUrl is the page a tap on the float opens; newBox picks the balance float
     * over the classic one, whose ring (enableRing), bubble seconds (balanceRuntime) and rounds between wealth popups
     * (rollCoinNum) follow. An account is granted at most rewardRounds rounds, then sees status 2. Tests may change
     * them.
     */
    public final Map<String, Object> rewardPackage = new LinkedHashMap<>(Map.of("status", 1, "duration", 30,
            "coin", 10, "targetUrl", "tickapp://task", "newBox", false, "enableRing", true, "balanceRuntime", 5,
            "rollCoinNum", 5));
    public int rewardRounds = 100;
    /** The challenge a round's answer opens, by the level the round reaches (an app.reward2.TaskCompleteInfo); none. */
    public final Map<Integer, Map<String, Object>> rewardChallenges = new ConcurrentHashMap<>();
    private long nextUid = 100001;
    private int nextVideoId = 1;
    private HttpServer server;

    private BackendServer() {
        initConfig.put("sectionMode", 1);
        initConfig.put("section", java.util.List.of(tab("Home", "/home", true), tab("Task", "/task", false),
                tab("Earn", "/selfTask", false), tab("Me", "/profile", false), tab("Invite", "/invite", false)));
        // the A/B groups the app reads as strings ("b" turns a variant on): every user in group "a"
        initConfig.put("reward_module_ab", "a");
        // the feed's native-ad slot (the ad service is a stand-in: no ad unit configured)
        initConfig.put("homeInformationAdInfo", Map.of("adGroupId", "", "adId", "", "adQueueLimit", 0, "adRetryLimit", 0));
        // login and sign-up by e-mail or phone; the Firebase sign-in service is not offered
        initConfig.put("loginConfig", Map.of("login", Map.of("email", 1, "mobile", 1, "mobilePassword", 1, "firebase", 0),
                "register", Map.of("email", 1, "mobile", 1, "firebase", 0)));
        routes.put("/passport/touristlogin", this::touristLogin);
        routes.put("/passport/gettoken", this::getToken);
        routes.put("/home/bindgaid", this::bindGaid);
        routes.put("/home/init", r -> { signedIn(r); return initConfig; });
        routes.put("/window/getquitwindow", r -> quitWindow(signedIn(r)));
        routes.put("/window/getquitwindowreward", r -> { signedIn(r); quitWindowRewardsGiven++; return new JsonObject(); });
        // the host screen and its tabs: the global windows, the home feed, the task page, the own profile
        routes.put("/window/windows", this::windowFor);
        routes.put("/home/videofeed", this::videoFeed);
        routes.put("/content/videodetail", this::videoDetail);
        routes.put("/task/getpageinfo", this::taskPage);
        routes.put("/me/profile", this::meProfile);
        routes.put("/me/opuses", r -> { Account a = signedIn(r); return videoPage(a, v -> v.publisherUid == a.uid, r); });
        routes.put("/me/likelist", r -> { Account a = signedIn(r); return videoPage(a, v -> v.likedBy.contains(a.uid), r); });
        // the home float's watch-video reward: its programme for the account, and a round watched to its end
        routes.put("/coin/getpackageinfo", this::rewardPackageFor);
        routes.put("/coin/sendcoinbywatchvideo", this::sendCoinByWatchVideo);
        // each API interface's endpoints, in its own file beside this one (a path registered there replaces the above)
        TokenApiRoutes.register(this);
        TouristApiRoutes.register(this);
        HostApiRoutes.register(this);
        WindowApiRoutes.register(this);
        LoginApiRoutes.register(this);
        PreferencesApiRoutes.register(this);
        ProfileApiRoutes.register(this);
        UpdateUserApiRoutes.register(this);
        UgcApiRoutes.register(this);
        VideoFeedApiRoutes.register(this);
        PostApiRoutes.register(this);
        StsRoutes.register(this);
        TopicApiRoutes.register(this);
        SearchApiRoutes.register(this);
        TaskApiRoutes.register(this);
        TreasureApiRoutes.register(this);
        ZenteLorApiRoutes.register(this);
        RoseApiRoutes.register(this);
        RewardApiRoutes.register(this);
        ReportApiRoutes.register(this);
    }

    /** Serves the path (matched without regard to case) with the route, in place of any route it had. */
    void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    private static Map<String, Object> tab(String name, String target, boolean selected) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("name", name);
        tab.put("target", target);
        tab.put("isSelect", selected);
        return tab;
    }

    /** Starts the server once per process on a free loopback port and points the clients at it. */
    public static synchronized BackendServer start() {
        if (running == null) {
            BackendServer backend = new BackendServer();
            try {
                backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not bind", e);
            }
            backend.server.createContext("/", backend::serve);
            backend.server.setExecutor(Executors.newFixedThreadPool(4));
            backend.server.start();
            running = backend;
        }
        System.setProperty(URL_PROPERTY, running.url());
        return running;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private Object touristLogin(Request r) {
        String deviceId = r.headers.getOrDefault("device-id", "");
        synchronized (accounts) {
            touristLogins++;
            for (Account account : accounts.values()) {
                if (!deviceId.isEmpty() && deviceId.equals(account.deviceId)) {
                    return accountJson(account);
                }
            }
            Account account = new Account(nextUid++, deviceId);
            account.nickName = "Guest" + account.uid;
            newTokens(account);
            accounts.put(account.uid, account);
            return accountJson(account);
        }
    }

    private Object getToken(Request r) throws ApiError {
        String refreshToken = r.fields.get("refreshToken");
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.refreshToken.equals(refreshToken)) {
                    newTokens(account);
                    JsonObject json = new JsonObject();
                    json.addProperty("accessToken", account.accessToken);
                    json.addProperty("refreshToken", account.refreshToken);
                    return json;
                }
            }
        }
        throw new ApiError(10004, "login expired");
    }

    private Object bindGaid(Request r) throws ApiError {
        Account account = signedIn(r);
        account.gaid = r.fields.get("gaid");
        return new JsonObject();
    }

    @SuppressWarnings("unchecked")
    private Object quitWindow(Account account) {
        Map<String, Object> json = new LinkedHashMap<>(quitWindow);
        json.put("isValid", Boolean.TRUE.equals(initConfig.get("quit_window_ab")));
        if (quitWindow.get("windowData") instanceof Map<?, ?> data && data.get("doubleVideoGroup") instanceof Map<?, ?> ad) {
            Map<String, Object> module = new LinkedHashMap<>((Map<String, Object>) data);
            Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) ad);
            String tid = TaskApiRoutes.settlement(account, "quit_window",
                    TaskApiRoutes.number(module.get("doubleVideoRewardAmount")), 0, 0, null);
            group.put("paramExt", obj("taskType", "quit_window", "tid", tid, "uid", String.valueOf(account.uid)));
            module.put("doubleVideoGroup", group);
            json.put("windowData", module);
        }
        return json;
    }

    /** Adds a video the account published (what a publishing endpoint stores); its other fields are public. */
    public Video addVideo(Account publisher, String title, String url, String cover) {
        synchronized (accounts) {
            Video video = new Video(nextVideoId++, publisher.uid);
            video.title = title;
            video.url = url;
            video.cover = cover;
            videos.add(video);
            return video;
        }
    }

    // POST /Window/Windows (page, is_cold_start): the window configured for the page; on "home", the reward window of
    // the posting tasks the account's posts finished comes first, once (PostApiRoutes.rewardWindow). Without one, a
    // model with an empty windowType, which both readers take as nothing to show (the host's reader needs a model).
    private Object windowFor(Request r) throws ApiError {
        Account account = signedIn(r);
        String page = r.fields.getOrDefault("page", "");
        Map<String, Object> window = "home".equals(page) ? PostApiRoutes.rewardWindow(account) : null;
        window = window != null ? window : windows.get(page);
        return window != null ? window : obj("windowType", "");
    }

    // POST /home/videoFeed (channel, lastId, limit): VideoListData; "reco" lists every video, another channel those
    // tagged with it.
    private Object videoFeed(Request r) throws ApiError {
        Account viewer = signedIn(r);
        String channel = r.fields.getOrDefault("channel", "reco");
        return videoPage(viewer, v -> "reco".equals(channel) || v.channels.contains(channel), r);
    }

    // POST /content/videoDetail (contentCode): VideoDetail, the video the home feed pins first when opened for it.
    private Object videoDetail(Request r) throws ApiError {
        Account viewer = signedIn(r);
        String code = r.fields.get("contentCode");
        synchronized (accounts) {
            for (Video video : videos) {
                if (video.code.equals(code)) {
                    return obj("videoInfo", videoJson(viewer, video));
                }
            }
        }
        throw new ApiError(CODE_NOT_FOUND, "no such content: " + code);
    }

    /**
     * One page of the matching videos, newest first, after the request's lastId cursor (0: from the newest), at most
     * limit of them, as VideoListData and ProfileVideoList read it: lastId is the cursor of the next page.
     */
    Map<String, Object> videoPage(Account viewer, Predicate<Video> matches, Request r) throws ApiError {
        int lastId = intField(r, "lastId", 0);
        int limit = intField(r, "limit", 20);
        List<Object> page = new ArrayList<>();
        int cursor = lastId;
        synchronized (accounts) {
            for (int i = videos.size() - 1; i >= 0 && page.size() < limit; i--) {
                Video video = videos.get(i);
                if ((lastId == 0 || video.id < lastId) && matches.test(video)) {
                    page.add(videoJson(viewer, video));
                    cursor = video.id;
                }
            }
        }
        return obj("lastId", cursor, "videoList", page);
    }

    /** A video as VideoItemData (and the profile's VideoItem) reads it, for the viewer; its share link is this server's. */
    Map<String, Object> videoJson(Account viewer, Video video) {
        Account publisher = accounts.get(video.publisherUid);
        Map<String, Object> basicInfo = obj("title", video.title, "description", video.description,
                "likes", String.valueOf(video.likedBy.size()), "comments", String.valueOf(video.comments),
                "isLiked", video.likedBy.contains(viewer.uid) ? 1 : 0);
        Map<String, Object> file = obj("url", video.url, "newStandardUrl", video.url, "downloadUrl", video.url,
                "cover", video.cover, "width", video.width, "height", video.height, "duration", video.duration);
        // type "1": a plain video (VideoViewModel2.refreshItemsWithUrl builds its feed items so; "offer" is an offer)
        return obj("code", video.code, "publisherUid", String.valueOf(video.publisherUid),
                "publisherName", publisher != null ? publisher.nickName : "",
                "publisherAvatar", publisher != null ? publisher.avatar : "",
                "isFollowed", viewer.following.contains(video.publisherUid) ? 1 : 0,
                "type", "1", "isValid", 1, "pvId", UUID.randomUUID().toString(),
                "basicInfo", basicInfo, "videoInfo", List.of(file), "topics", video.topics.entrySet().stream().map(t -> obj("topicId", t.getKey(), "name", t.getValue())).toList(),
                "shareInfo", url() + "/share/" + video.code);
    }

    // POST /task/getPageInfo: TaskPageModel. myInfo (the account's coins) and taskList (the configured tasks with the
    // account's progress); the modules nothing configures (banner, chest, quicklyGame, sidebarChestInfo) are left
    // out, which the page shows as hidden. The page's window comes from /Window/Windows (page "task").
    private Object taskPage(Request r) throws ApiError {
        Account account = signedIn(r);
        List<Object> content = new ArrayList<>();
        synchronized (accounts) {
            for (Map<String, Object> task : tasks) {
                String type = String.valueOf(task.get("taskType"));
                int target = task.get("taskValue") instanceof Number n ? n.intValue() : 1;
                int progress = account.taskProgress.getOrDefault(type, 0);
                Map<String, Object> item = new LinkedHashMap<>(task);
                item.put("targetValue", progress);
                // the page: 0 and 2 open the task's link (2: under way), 1 takes the reward, 3 is done
                item.put("progressStatus", account.tasksRewarded.contains(type) ? 3
                        : progress >= target ? 1 : progress > 0 ? 2 : 0);
                content.add(item);
            }
            return obj("myInfo", obj("content", obj("coin", String.valueOf(account.coins))),
                    "taskList", obj("moduleTitle", taskModuleTitle, "content", content));
        }
    }

    // GET /coin/getPackageInfo: InitialRewardInfo, the configured programme at the account's level (its next round);
    // status 1 turns to 2 once the account has had its rounds.
    private Object rewardPackageFor(Request r) throws ApiError {
        Account account = signedIn(r);
        synchronized (accounts) {
            Map<String, Object> json = new LinkedHashMap<>(rewardPackage);
            json.put("level", account.videoRewards + 1);
            json.put("status", rewardStatus(account));
            if (account.rewardRoundSince == 0) {
                account.rewardRoundSince = System.currentTimeMillis();
            }
            return json;
        }
    }

    // POST /coin/sendCoinByWatchVideo: grants the round's coins when the reward is on (status 1) and the round's
    // duration has passed since the round began (the account's first /coin/getPackageInfo, then its previous grant),
    // and adds the round, then answers the next round as RewardInfo reads it (level, duration, coin, status,
    // target_url and the taskCompleteInfo configured for the level the round reached). Earlier, off or used up, it
    // grants nothing and answers the current round or the status.
    private Object sendCoinByWatchVideo(Request r) throws ApiError {
        Account account = signedIn(r);
        synchronized (accounts) {
            int coin = rewardInt("coin");
            long now = System.currentTimeMillis();
            if (account.rewardRoundSince == 0) {
                account.rewardRoundSince = now;
            }
            boolean granted = rewardStatus(account) == 1 && now - account.rewardRoundSince >= rewardInt("duration") * 1000L;
            if (granted) {
                account.coins += coin;
                account.videoRewards++;
                account.rewardRoundSince = now;
            }
            int level = account.videoRewards + 1;
            return obj("level", level, "duration", rewardInt("duration"), "coin", coin, "status", rewardStatus(account),
                    "target_url", String.valueOf(rewardPackage.getOrDefault("targetUrl", "")),
                    "taskCompleteInfo", granted ? rewardChallenges.get(level) : null);
        }
    }

    private int rewardStatus(Account account) {
        int status = rewardInt("status");
        return status == 1 && account.videoRewards >= rewardRounds ? 2 : status;
    }

    private int rewardInt(String key) {
        return rewardPackage.get(key) instanceof Number n ? n.intValue() : 0;
    }

    // POST /Me/Profile (uid): the ProfileEntity of the account the access token names.
    private Object meProfile(Request r) throws ApiError {
        Account account = signedIn(r);
        synchronized (accounts) {
            int fans = 0;
            for (Account other : accounts.values()) {
                if (other.following.contains(account.uid)) {
                    fans++;
                }
            }
            int likes = 0;
            for (Video video : videos) {
                if (video.publisherUid == account.uid) {
                    likes += video.likedBy.size();
                }
            }
            Map<String, Object> userInfo = obj("nickname", account.nickName, "avatarSmall", account.avatar,
                    "avatarLarge", account.avatar, "sign", account.sign, "gender", String.valueOf(account.gender),
                    "birthday", account.birthday, "isFollowed", 0, "rose_coin_cnt", account.roseCoins);
            Map<String, Object> stats = obj("follows", String.valueOf(account.following.size()),
                    "fans", String.valueOf(fans), "likes", String.valueOf(likes));
            return obj("userInfo", userInfo, "stats", stats, "rose_coin_cnt", account.roseCoins,
                    "banner", List.of(), "icons", List.of());
        }
    }

    static int intField(Request r, String name, int absent) throws ApiError {
        String value = r.fields.get(name);
        if (value == null || value.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(CODE_BAD_REQUEST, "bad " + name + ": " + value);
        }
    }

    /** A JSON object with the keys in the given order; a null value leaves its key out (the models read it absent). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return json;
    }

    /** The account whose access token the request carries. */
    public Account signedIn(Request r) throws ApiError {
        String token = r.headers.get("access-token");
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.accessToken.equals(token)) {
                    return account;
                }
            }
        }
        throw new ApiError(CODE_TOKEN_EXPIRED, "token expired");
    }

    static void newTokens(Account account) {
        account.accessToken = UUID.randomUUID().toString();
        account.refreshToken = UUID.randomUUID().toString();
    }

    static JsonObject accountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", String.valueOf(account.uid));
        json.addProperty("accessToken", account.accessToken);
        json.addProperty("refreshToken", account.refreshToken);
        json.addProperty("nickName", account.nickName);
        json.addProperty("regSource", "tourist");
        json.addProperty("isRegister", "0");
        json.addProperty("registerTime", account.registerTime);
        return json;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path.toLowerCase(Locale.ROOT));
        JsonObject body = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            body.addProperty("code", 404);
            body.addProperty("message", "no such endpoint: " + path);
        } else {
            try {
                Object data = route.handle(new Request(exchange.getRequestMethod(), path, headers, fields));
                body.addProperty("code", 0);
                body.addProperty("message", "success");
                body.add("data", gson.toJsonTree(data));
            } catch (ApiError e) {
                body.addProperty("code", e.code);
                body.addProperty("message", e.getMessage());
            }
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " " + path + " -> " + status + " code " + body.get("code"));
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
