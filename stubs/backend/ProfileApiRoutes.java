// Part of the backend stand-in (BackendServer): the endpoints of modules/profile/repository/ProfileApi (profiles,
// their video lists, follow and fan lists, block, user report; UgcApiRoutes serves the follow itself).
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProfileApiRoutes {
    /**
     * What each account has blocked (/Me/AddBlack, /Me/RemoveBlack), by the blocker's uid: "type:objectId" (type 1 a
     * user's uid, 2 a video's code, 3 a comment's id).
     */
    public static final Map<Long, Set<String>> blocked = new ConcurrentHashMap<>();
    /** The user reports of /Me/UserReport: reporter, uid, type and desc of each. */
    public static final List<Map<String, Object>> userReports = new CopyOnWriteArrayList<>();
    /** The own profile's banners (ProfileBanner: img, link) and tool-centre icons (ProfileIcon: text, icon, link). */
    public static final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> icons = new CopyOnWriteArrayList<>();
    /** The own profile's ad group (ProfileEntity.profileAdAb): "b" shows the banners, "c" the ad in their place. */
    public static volatile String profileAdAb = "a";

    private ProfileApiRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("/Me/Profile", r -> profile(backend, backend.signedIn(r), backend.signedIn(r), true));
        backend.route("/Other/Info", r -> profile(backend, backend.signedIn(r), other(backend, r), false));
        backend.route("/Other/Opuses", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            long uid = other(backend, r).uid;
            return backend.videoPage(viewer, v -> v.publisherUid == uid, r);
        });
        backend.route("/Other/LikeList", r -> {
            BackendServer.Account viewer = backend.signedIn(r);
            long uid = other(backend, r).uid;
            return backend.videoPage(viewer, v -> v.likedBy.contains(uid), r);
        });
        backend.route("/Me/FollowList", r -> users(backend, r, backend.signedIn(r), true));
        backend.route("/Me/FansList", r -> users(backend, r, backend.signedIn(r), false));
        backend.route("/Other/FollowList", r -> users(backend, r, other(backend, r), true));
        backend.route("/Other/FansList", r -> users(backend, r, other(backend, r), false));
        backend.route("/Me/AddBlack", r -> {
            BackendServer.Account me = backend.signedIn(r);
            blocked.computeIfAbsent(me.uid, k -> ConcurrentHashMap.newKeySet()).add(blockKey(r));
            return BackendServer.obj();
        });
        backend.route("/Me/RemoveBlack", r -> {
            BackendServer.Account me = backend.signedIn(r);
            blocked.getOrDefault(me.uid, new HashSet<>()).remove(blockKey(r));
            return BackendServer.obj();
        });
        backend.route("/Me/UserReport", r -> {
            BackendServer.Account me = backend.signedIn(r);
            userReports.add(BackendServer.obj("reporter", me.uid, "uid", uid(r, "uid"),
                    "type", r.fields.getOrDefault("type", ""), "desc", r.fields.getOrDefault("desc", "")));
            return BackendServer.obj();
        });
    }

    /** A registered account (what a sign-up stores): its own uid and tokens, the nick name given. */
    public static BackendServer.Account register(BackendServer backend, String nickName) {
        synchronized (backend.accounts) {
            long uid = 200001 + backend.accounts.size();
            BackendServer.Account account = new BackendServer.Account(uid, "");
            account.nickName = nickName;
            BackendServer.newTokens(account);
            backend.accounts.put(uid, account);
            return account;
        }
    }

    private static String blockKey(BackendServer.Request r) {
        return r.fields.getOrDefault("type", "") + ":" + r.fields.getOrDefault("objectId", "");
    }

    private static long uid(BackendServer.Request r, String field) throws BackendServer.ApiError {
        try {
            return Long.parseLong(r.fields.getOrDefault(field, ""));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "bad " + field);
        }
    }

    private static BackendServer.Account other(BackendServer backend, BackendServer.Request r) throws BackendServer.ApiError {
        BackendServer.Account account = backend.accounts.get(uid(r, "uid"));
        if (account == null) {
            throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such user");
        }
        return account;
    }

    // The follow list (the users the account follows) or the fan list (those following it) as FollowList reads it,
    // by uid, a page of limit after the lastId cursor (""/0: from the start); isMutualFollow: the viewer follows them.
    private static Object users(BackendServer backend, BackendServer.Request r, BackendServer.Account of, boolean follows)
            throws BackendServer.ApiError {
        BackendServer.Account viewer = backend.signedIn(r);
        long after = r.fields.getOrDefault("lastId", "").isEmpty() ? 0 : uid(r, "lastId");
        int limit = BackendServer.intField(r, "limit", 20);
        List<Object> list = new ArrayList<>();
        String last = r.fields.getOrDefault("lastId", "");
        synchronized (backend.accounts) {
            for (BackendServer.Account a : backend.accounts.values()) {
                boolean listed = follows ? of.following.contains(a.uid) : a.following.contains(of.uid);
                if (listed && a.uid > after && list.size() < limit) {
                    list.add(BackendServer.obj("uid", String.valueOf(a.uid), "nickname", a.nickName,
                            "avatarSmall", a.avatar, "isMutualFollow", viewer.following.contains(a.uid) ? 1 : 0));
                    last = String.valueOf(a.uid);
                }
            }
        }
        return BackendServer.obj("lastId", last, "list", list);
    }

    // The ProfileEntity of the account for the viewer: userInfo, stats (follows, fans, likes of its works), and on
    // the own profile the banners and tool-centre icons.
    private static Object profile(BackendServer backend, BackendServer.Account viewer, BackendServer.Account account, boolean own) {
        synchronized (backend.accounts) {
            int fans = 0;
            for (BackendServer.Account other : backend.accounts.values()) {
                fans += other.following.contains(account.uid) ? 1 : 0;
            }
            int likes = 0;
            for (BackendServer.Video video : backend.videos) {
                likes += video.publisherUid == account.uid ? video.likedBy.size() : 0;
            }
            Map<String, Object> userInfo = BackendServer.obj("nickname", account.nickName, "avatarSmall", account.avatar,
                    "avatarLarge", account.avatar, "sign", account.sign, "gender", String.valueOf(account.gender),
                    "birthday", account.birthday, "isFollowed", viewer.following.contains(account.uid) ? 1 : 0,
                    "rose_coin_cnt", account.roseCoins);
            Map<String, Object> stats = BackendServer.obj("follows", String.valueOf(account.following.size()),
                    "fans", String.valueOf(fans), "likes", String.valueOf(likes));
            return BackendServer.obj("userInfo", userInfo, "stats", stats, "rose_coin_cnt", account.roseCoins,
                    "banner", own ? banners : List.of(), "icons", own ? icons : List.of(), "profileAdAb", own ? profileAdAb : "");
        }
    }
}
