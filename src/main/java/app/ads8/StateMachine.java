/*
 * Runs two values, a mode and a state, under one read-write lock and pushes work onto a SyncLock
 * executor. restore moves the mode to MODE_ONE and start moves the state to MODE_IDLE, and each
 * queues a task only when the value actually changes. refreshState checks whether mode and state
 * together allow completion, then calls transition. transition records the pending state and
 * queues an ActionRunnable with a snapshot of activeSet. findConfig looks up a ConfigKey by name,
 * environment and country, with fallbacks.
 */
package app.ads8;

import android.text.TextUtils;

import app.ad.ConfigKey;
import app.crypto.AppUtils;
import app.log.AppLogger;
import sync.SyncLock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class StateMachine {
    public StreamParser backupTimer;
    public StreamParser timer;
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public HashSet activeSet;

    public HashMap aliasesByName;
    public int currentMode;
    public int currentState;
    public SyncLock executor;
    public HashMap pendingByName;
    public HashMap configsByName;

    public StateNameMap stateNames;
    public HashMap tagsByName;
    public int pendingState;
    public static int STATE_PAUSED = 3;

    public static String activeKey;
    public ReentrantReadWriteLock lock;
    public static String defaultKey = null;
    public static String initialKey = null;
    public static String fallbackKey = null;

    public static int STATE_STARTED = 2;

    /**
     * Values stored in currentState. MODE_ACTIVE and MODE_DONE are the states that refreshState
     * accepts for completion.
     */
    public static int MODE_IDLE = 20;
    public static int STATE_READY = 1;
    public static int MODE_ACTIVE = 21;
    public static int MODE_THREE = 12;
    public static int MODE_DONE = 22;

    public StateMachine() {
        this.pendingState = 0;
        this.currentMode = 0;
        this.currentState = 0;
        this.pendingByName = new HashMap();
        this.configsByName = new HashMap();
        this.tagsByName = new HashMap();
        this.aliasesByName = new HashMap();
        this.activeSet = new HashSet();
        this.lock = new ReentrantReadWriteLock();
        this.timer = new StreamParser();
        this.backupTimer = new StreamParser();
        this.executor = new SyncLock();
        this.stateNames = new StateNameMap();
    }

    /**
     * MODE_ONE is the mode that restore sets. MODE_TWO and MODE_THREE are the modes under which
     * refreshState can complete.
     */
    public static int MODE_ONE = 10;

    public static int MODE_TWO = 11;

    public static int STATE_STOPPED = 4;

    static {
        // The keys are decoded once when the class loads. activeKey and initialKey both start
        // equal to defaultKey, which findConfig uses as the fallback at its lower two levels.
        StateMachine.defaultKey = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        StateMachine.fallbackKey = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        StateMachine.activeKey = StateMachine.defaultKey;
        StateMachine.initialKey = StateMachine.activeKey;
    }

    public static void logMessage(String message) {
        StringBuilder builder = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, builder, message, false);
    }


    public void refreshState() {
        // Mode, state and pending state are read together under the write lock, so the completion
        // check sees a consistent set. The lock is released before transition, which takes it
        // again itself.
        this.lock.writeLock().lock();
        int pending = this.pendingState;
        boolean canComplete = false;
        int mode = this.currentMode;
        if (mode == MODE_TWO || mode == MODE_THREE) {
            int state = this.currentState;
            if (state == MODE_ACTIVE || state == MODE_DONE) {
                canComplete = true;
            }
        }
        logMessage(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ) + canComplete
                        + AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + (String) stateNames.get(currentMode)
                        + AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + (String) stateNames.get(currentState));

        this.lock.writeLock().unlock();
        if (canComplete) {

            // The target alternates. If the last pending state was STATE_PAUSED (3) the next is
            // STATE_STOPPED (4), otherwise STATE_PAUSED. For example, pending 0 after construction
            // gives 3, a second completion gives 4, then 3 again.
            int target = pending == STATE_PAUSED ? STATE_STOPPED : STATE_PAUSED;
            transition(target);
        }
    }

    public void start() {
        logMessage(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // The state is read under the read lock, which is released before setState takes the write
        // lock. ReentrantReadWriteLock cannot upgrade a held read lock to a write lock. Calling
        // start while already in MODE_IDLE only logs and queues nothing.
        this.lock.readLock().lock();
        int state = this.currentState;
        this.lock.readLock().unlock();
        if (MODE_IDLE == state) {
            logMessage(
                    AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{}
                )
            );
        } else {
            setState(MODE_IDLE);
            executor.execute(new androidx.constraintlayout.helper.widget.a_2(this, 1));
        }
    }

    public void setState(int mode) {
        this.lock.writeLock().lock();
        this.currentState = mode;
        logMessage(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + (String) stateNames.get(mode));
        this.lock.writeLock().unlock();
    }


    public void restore() {
        AppLogger.debug(AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ), false);
        // Same pattern as start, on the mode track: if the mode is already MODE_ONE this only
        // logs, otherwise the mode is set and a task is queued on the executor.
        if (StateMachine.MODE_ONE == this.getMode()) {
            AppLogger.debug(
                    AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{}
                    ), false
            );
        } else {
            this.setMode(StateMachine.MODE_ONE);
            this.executor.execute(new androidx.core.app.a_2(this, 2));
        }
    }


    public void setMode(int mode) {
        this.lock.writeLock().lock();
        this.currentMode = mode;
        logMessage(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + (String) stateNames.get(mode));
        this.lock.writeLock().unlock();
    }

    public void transition(int mode) {
        this.lock.writeLock().lock();
        // pendingState is written under the write lock because refreshState reads it there to
        // choose the next target.
        this.pendingState = mode;
        this.lock.writeLock().unlock();
        logMessage(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + (String) stateNames.get(mode)
        );
        // activeSet is copied before it is handed to the executor, so the queued ActionRunnable
        // works on a snapshot together with the target and 0.
        ArrayList copy = new ArrayList(this.activeSet);
        this.executor.execute(new ActionRunnable(mode, 0, copy));
    }

    public int getMode() {
        this.lock.readLock().lock();
        int mode = this.currentMode;
        this.lock.readLock().unlock();
        return mode;
    }

    public ConfigKey findConfig(String name, String environment, String country) {
        // Matching ignores case on all three inputs, and an empty name gives null. For example,
        // name "Banner", no environment and country "US" looks in configsByName["banner"], then in
        // its defaultKey entry because the environment is empty. There it returns the "us" entry,
        // or the defaultKey entry when "us" is absent. A missing name map gives null.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String lowerName = name.toLowerCase();
        String lowerEnv = environment == null ? null : environment.toLowerCase();
        String lowerCountry = country == null ? null : country.toLowerCase();
        Map byName = (Map) this.configsByName.get(lowerName);
        if (byName != null && byName.size() > 0) {
            if (TextUtils.isEmpty(lowerEnv)) {
                lowerEnv = StateMachine.defaultKey;
            }
            Map byEnv = (Map) byName.get(!byName.containsKey(lowerEnv) ? StateMachine.defaultKey : lowerEnv);
            if (byEnv != null && byEnv.size() > 0) {
                if (TextUtils.isEmpty(lowerCountry)) {
                    lowerCountry = StateMachine.defaultKey;
                }
                return (ConfigKey) (byEnv.containsKey(lowerCountry)
                        ? byEnv.get(lowerCountry)
                        : byEnv.get(StateMachine.defaultKey));
            }
        }
        return null;
    }

    // A loaded config that matches the default country runs the mode track, any other the state track.
    public void applyDefault() {
        restore();
    }

    public void applyCustom() {
        start();
    }

    public interface Callback {
        void onComplete();
    }

    /** Told of every transition; the machine keeps its listeners in activeSet. */
    public interface Listener {
        void onUpdate();
    }
}
