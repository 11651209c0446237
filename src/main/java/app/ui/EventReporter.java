/*
 * Queues events and sends them in batches once a shared state reaches 2. The constructor registers
 * the reporter as a listener on the hub held by RequestHandler. State changes then arrive through
 * onResult and onCode. A move to state 2 in onResult, or retryIfNeeded seeing state 2 in the
 * TabSetup registry, calls submitPending. That method drains pendingQueue and hands the batch to a
 * TaskRunner2 on a worker, using the running flag so only one drain proceeds at a time. The static
 * dispatchMessage separately routes a JSON message to a named BridgeRouter handler on the main
 * thread.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

import org.json.JSONObject;

import app.ads8.TaskRunner2;
import app.callback2.CodeCallback;
import app.callback2.Mode;
import app.callback2.ValueLabels;
import app.context.MainThreadUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.log.AppLogger;

public final class EventReporter extends RegisteredComponent implements CodeCallback {

    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Events waiting to be sent; submitPending empties it in one batch.
     */
    public final SyncList pendingQueue = new SyncList(5);
    /**
     * Set by the one submitPending call that wins the compareAndSet; while it is true,
     * retryIfNeeded and later submitPending calls skip.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    @Override
    public final TaskQueue createRegistry() {
        return new TabSetup();
    }

    public EventReporter() {
        super();
        new AtomicReference<>(null);
        // Register this reporter with the shared listener hub under its write lock.
        RegisteredComponent hub = (RegisteredComponent) RequestHandler.getInstance().payload;
        ((ReadWriteLock) hub.lock).writeLock().lock();
        hub.listeners.add(this);
        ((ReadWriteLock) hub.lock).writeLock().unlock();
    }

    public static void dispatchMessage(String type, JSONObject obj) {
        if (type != null && obj != null
                && AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(type)) {
            CallbackRouter router = CallbackRouter.getInstance();
            SettingsModel model = new SettingsModel();
            model.readJson(obj);
            // The model is dropped unless its primary text equals the expected value, and then
            // nothing is dispatched.
            if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals((String) model.primaryText.value)) {
                model = null;
            }
            if (model != null) {
                BridgeRouter bridge = ((StateAdapter) router.target).state;
                String handlerName = (String) model.secondaryText.value;
                // A model without a handler name is ignored silently.
                if (handlerName != null) {
                    BridgeRouter.EventHandler handler = bridge.handlers.get(handlerName);
                    // An unknown handler name is reported back with the model's JSON instead of
                    // being dispatched.
                    if (handler == null) {
                        BridgeRouter.reportEvent(AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}) + model.toJsonString());
                    } else {
                        // A known handler runs on the main thread through a DispatchTask wrapping
                        // the handler and the model.
                        MainThreadUtils.runOnMainThread(new DispatchTask(handler, model, 0));
                    }
                }
            }
        }
    }

    @Override
    public final void onResult(@Mode int oldState, @Mode int newState, @Mode int reason) {
        String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                + Mode.labels.get(oldState)
                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + Mode.labels.get(newState)
                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ValueLabels.labels.get(reason);
        app.ui.AppUtils.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + msg);

        // Only a transition into state 2 flushes the queue, whatever the old state or reason.
        if (newState == 2) {
            submitPending();
        }
    }

    @Override
    public final void onCode(@Mode int state) {
        // State 2 is forwarded to the registry as a post of 2; other states are ignored.
        if (state == 2) {
            ((TabSetup) registry).post(2);
        }
    }

    public final void retryIfNeeded() {
        TabSetup registry = (TabSetup) this.registry;
        ((ReadWriteLock) registry.lock).readLock().lock();
        // The state is copied under the read lock and the lock is released before acting, so
        // submitPending never runs while this lock is held.
        int state = registry.state;
        ((ReadWriteLock) registry.lock).readLock().unlock();
        if (state == 2 && !running.get()) {
            WorkExecutors.execute(this::submitPending);
        }
    }

    public final void submitPending() {
        AppLogger.debugWithPrefix(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);

        // Nothing happens if the queue is empty or another caller already holds the running flag;
        // compareAndSet lets exactly one caller proceed.
        if (pendingQueue.isEmpty2() || !running.compareAndSet(false, true)) {
            AppLogger.debugWithPrefix(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);

        } else {
            List<Object> pending;
            // Snapshot and clear share the list's lock, so an event added concurrently lands
            // either in this batch or in the next, never in both.
            synchronized ((List) pendingQueue.list) {
                pending = pendingQueue.snapshot();
                if (!((List) pendingQueue.list).isEmpty()) {
                    ((List) pendingQueue.list).clear();
                }
            }
            // This re-asserts the value the compareAndSet above already set.
            running.set(true);
            WorkExecutors.execute(new TaskRunner2(this, pending, 29));
        }
    }
    /** The report task of one event (EventReporter2.newTask). */
    public static Runnable createTask(String eventName, java.util.HashMap<String, Object> params) {
        return EventReporter2.newTask(eventName, params);
    }
}
