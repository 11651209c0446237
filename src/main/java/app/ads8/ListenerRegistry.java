/*
 * Keeps listeners per string key and hands requests to PermissionManager handlers. register adds a
 * listener under the first non-empty key, then asks the handler stored under 0 to request all the
 * given keys. dispatchEvent maps a code to one key through CodeTable and asks the handler stored
 * under that same code. getListeners and removeListener read and change the shared listeners map,
 * guarded by the static read-write lock.
 */
package app.ads8;

import android.app.Activity;
import android.text.TextUtils;

import app.codes.CodeTable;
import app.context.AppState;
import app.crypto.AppUtils;
import app.permission.PermissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ListenerRegistry {
    public static final HashMap<Integer, Integer> codeMap;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static final HashMap<String, List<Listener>> listeners = new HashMap<>();

    static {
        new HashMap<Integer, String>() {
            {
                this.put(9006, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                this.put(9007, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        };
        codeMap = new HashMap<Integer, Integer>() {
            {
                this.put(9006, 2);
                this.put(9007, 3);
            }
        };
    }

    public interface Listener {
        void onError(final ArrayList arrayList);

        void onSuccess(final ArrayList arrayList);
    }

    public ListenerRegistry() {
    }

    public static void dispatchEvent(final int code) {
        final Activity currentActivity = AppState.getCurrentActivity();
        // With no current activity nothing is requested, since every handler call below needs one.
        if (currentActivity == null) {
            return;
        }
        final String s = CodeTable.CODE_MAP.get(code);
        PermissionManager.getInstance();
        String[] array = new String[]{s};
        // The handler is looked up by the same code used for the key. With no handler registered
        // for that code, the event is dropped without notice.
        final PermissionManager.Handler handler = PermissionManager.handlers.get(code);
        if (handler != null) {
            handler.request(currentActivity, array);
        }
    }

    public static void register(final Listener listener, final String... array) {
        final Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // An empty key list skips registration, but the handler under 0 is still asked below with
        // the empty array.
        if (array.length != 0) {
            ListenerRegistry.lock.writeLock().lock();
            // Only the first non-empty key gets the listener.
            for (int length = array.length, j = 0; j < length; ++j) {
                final String s = array[j];
                if (TextUtils.isEmpty(s)) {
                    continue;
                } else {
                    final HashMap<String, List<Listener>> listeners = ListenerRegistry.listeners;
                    List<Listener> value;
                    if ((value = listeners.get(s)) == null) {
                        value = new ArrayList<>();
                        listeners.put(s, (List<Listener>) value);
                    }
                    // A listener already present under that key is not added a second time. Either
                    // way the loop stops after this key.
                    if (!value.contains(listener)) {
                        ListenerRegistry.listeners.get(s).add(listener);
                        break;
                    }
                    break;
                }
            }
            ListenerRegistry.lock.writeLock().unlock();
        }
        PermissionManager.getInstance();
        final PermissionManager.Handler handler = PermissionManager.handlers.get(0);
        if (handler != null) {
            handler.request(currentActivity, array);
        }
    }

    /**
     * Returns a copy taken under the read lock, so callers can iterate while other threads
     * register or remove. An empty key returns null rather than a list, and an unknown key returns
     * an empty list.
     */
    public static ArrayList getListeners(final String s) {
        if (!TextUtils.isEmpty(s)) {
            final ArrayList<Listener> list = new ArrayList<>();
            ListenerRegistry.lock.readLock().lock();
            final List<Listener> value = ListenerRegistry.listeners.get(s);
            if (value != null && !value.isEmpty()) {
                list.addAll(value);
            }
            ListenerRegistry.lock.readLock().unlock();
            return list;
        }
        final ArrayList<Listener> list = null;
        return list;
    }

    public static void removeListener(final String key, final Listener listener) {
        if (!TextUtils.isEmpty(key)) {
            ListenerRegistry.lock.writeLock().lock();
            final List<Listener> list;
            // Removes one occurrence of the listener. The key's list stays in the map even when it
            // becomes empty.
            if ((list = ListenerRegistry.listeners.get(key)) != null && list.contains(listener)) {
                list.remove(listener);
            }
            ListenerRegistry.lock.writeLock().unlock();
        }
    }
}
