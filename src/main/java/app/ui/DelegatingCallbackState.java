/*
 * Reacts to result events. Event 1 first posts to the LocalStore and CallbackRouter registries,
 * and then every event is passed to each registered CodeCallback.
 */
package app.ui;

import app.callback2.CodeCallback;
import app.callback2.SessionStore;

import java.util.HashSet;
import java.util.concurrent.locks.ReadWriteLock;

public final class DelegatingCallbackState extends RegisteredComponent {

    public SessionStore callback;

    @Override
    public TaskQueue createRegistry() {
        return new PairedPlacement();
    }

    @Override
    public void onResult(int result, int event, int extra) {
        if (event == 1) {
            LocalStore store;
            // LocalStore is created lazily as a shared instance, guarded by the class lock so two
            // threads cannot both create it.
            synchronized (LocalStore.class) {
                if (LocalStore.instance == null) {
                    LocalStore.instance = new LocalStore(0);
                }
                store = LocalStore.instance;
            }
            ((EventReporter) store.store).registry.post(1);
            CallbackRouter router = CallbackRouter.getInstance();
            ListenerHolder delegate = new ListenerHolder(this);
            StateAdapter adapter = (StateAdapter) router.target;
            // A ListenerHolder wrapping this object is installed as host of the router's state
            // before anything is posted to that adapter or to this registry.
            adapter.state.host = delegate;
            adapter.registry.post(1);
            registry.post(2);
        }

        ((ReadWriteLock) lock).readLock().lock();
        // Listeners are copied under the read lock and called outside it, so a callback can add or
        // remove listeners without changing the set being iterated.
        HashSet<CodeCallback> callbackSet = new HashSet<>(listeners);
        ((ReadWriteLock) lock).readLock().unlock();

        for (CodeCallback callback : callbackSet) {
            callback.onCode(event);
        }
    }
}
