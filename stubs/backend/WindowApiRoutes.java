// Part of the backend stand-in (BackendServer): the endpoints of modules/globaldialog/WindowApi (/Window/Windows, /PushFeed/Push, /PushFeed/Callback).
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowApiRoutes {
    /** The push ads of /PushFeed/Push in turn (pushType; durationLimit: the seconds before it is due). None by default. */
    public static final List<Map<String, Object>> pushes = new CopyOnWriteArrayList<>();
    /** Each account's current push ad (its index in pushes), by uid: a push reported shown moves it on. */
    public static final Map<Long, Integer> pushTurns = new ConcurrentHashMap<>();
    /** What /PushFeed/Callback was told, in order (push_type, is_success). */
    public static final List<Map<String, Object>> pushCallbacks = new CopyOnWriteArrayList<>();

    private WindowApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /PushFeed/Push: the account's current push ad and the one after it (calvivel.PushAdModel); none past
        // the last
        backend.route("/PushFeed/Push", r -> {
            int turn = pushTurns.getOrDefault(backend.signedIn(r).uid, 0);
            return BackendServer.obj("currentPush", turn < pushes.size() ? pushes.get(turn) : null,
                    "nextPush", turn + 1 < pushes.size() ? pushes.get(turn + 1) : null);
        });
        // POST /PushFeed/Callback (push_type, is_success): records the outcome; the account's current push, shown,
        // makes the next one current
        backend.route("/PushFeed/Callback", r -> {
            BackendServer.Account account = backend.signedIn(r);
            String type = r.fields.getOrDefault("push_type", "");
            int success = BackendServer.intField(r, "is_success", 0);
            if (type.isEmpty()) {
                throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "push_type is empty");
            }
            pushCallbacks.add(BackendServer.obj("push_type", type, "is_success", success));
            int turn = pushTurns.getOrDefault(account.uid, 0);
            if (success == 1 && turn < pushes.size() && type.equals(pushes.get(turn).get("pushType"))) {
                pushTurns.put(account.uid, turn + 1);
            }
            return new LinkedHashMap<String, Object>();
        });
    }
}
