/*
 * Shared holder of offer-task state, plus static helpers that find an Offer by matching text
 * against two regex patterns and that filter offers by target type. parseTask takes a name from
 * the first ITEM_PATTERN match, lists the offers with that name from TaskRegistry, takes a code
 * from the first CODE_PATTERN match, and returns the offer whose bundle id equals the code.
 * getInstance hands out a shared instance that carries flags, a cache, a lock, a pending list and
 * the TaskService sender.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads7.TaskRegistry;
import app.crypto.AppUtils;
import app.model.Offer;
import app.util.EmptyUtils;
import sync.SyncLock;

public final class TaskManager {
    public static TaskManager sInstance;
    public AtomicBoolean refreshing = new AtomicBoolean(false);
    public AtomicBoolean syncing = new AtomicBoolean(false);
    public HashMap cache = new HashMap();

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Regex for the bundle code in parseTask, compiled anew on each call.
     */
    public static final String CODE_PATTERN = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String ITEM_PATTERN = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public SyncLock syncLock = new SyncLock();
    public ArrayList pending = new ArrayList();
    /**
     * Default interval of 2000 ms, i.e. 2 s.
     */
    public int intervalMs = 2000;
    /** The impression sender (RewardVideoView sends an offer's impression link through it). */
    public app.task.TaskService service = new app.task.TaskService();

    /**
     * Returns null for empty text, when either pattern finds nothing, or when no listed offer has
     * that bundle id. The first offer that matches wins: e.g. with name "x" and code "y", offers
     * named "x" are scanned for bundle id "y".
     */
    public static Offer parseTask(String sonic) {
        if (EmptyUtils.isEmptyCharSequence(sonic)) {
            return null;
        }
        Matcher matcher = Pattern.compile(TaskManager.ITEM_PATTERN).matcher(sonic);
        String _tk = null;
        String name;
        if (!EmptyUtils.isEmptyCharSequence(sonic) && matcher.find()) {
            name = matcher.group();
        } else {
            name = null;
        }
        if (EmptyUtils.isEmptyCharSequence(name)) {
            return null;
        }

        List<Offer> _tks = TaskRegistry.listByName(name);
        matcher = Pattern.compile(TaskManager.CODE_PATTERN).matcher(sonic);
        if (!EmptyUtils.isEmptyCharSequence(sonic) && matcher.find()) {
            _tk = matcher.group();
        }
        if (EmptyUtils.isEmptyCharSequence(_tk)) {
            return null;
        }
        Offer _t = null;
        String id;
        for (Offer offer : _tks) {
            id = offer.getBundleId();
            if (id.equals(_tk)) {
                _t = offer;
                break;
            }
        }
        return _t;
    }

    /**
     * Returns an existing instance without locking; otherwise it creates one under the class lock.
     */
    public static TaskManager getInstance() {
        if (TaskManager.sInstance != null) {
            return TaskManager.sInstance;
        }
        synchronized (TaskManager.class) {
            TaskManager.sInstance = new TaskManager();
        }
        return TaskManager.sInstance;
    }

    /**
     * Returns false for target types 5, 6, 7, 8, 9, 10, 12, 15, 19 and 20, and true for any other
     * type.
     */
    public static boolean isTypeAllowed(Offer offer) {
        int type = offer.getTarget().targetType;
        return !(type == 12 || type == 19 || type == 15 || type == 6 || type == 9 || type == 8 || type == 7 || type == 5 || type == 20 || type == 10);
    }
}
