package app.ui;

import threading.NamedThreadPoolExecutor;

import app.executor.SerialExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class TaskQueue {
    public int pending = 0;
    public int state = 0;
    public HashMap groups = new HashMap();
    public int serial = 0;
    public HashSet keys = new HashSet();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public boolean serialMode = false;
    /** The ResultCallback2 listeners (RegisteredComponent) told of each state change. */
    public HashSet callbacks = new HashSet();
    /** The last change: the state before it, the state after it and the group that was posted. */
    public int first = 0;
    public int second = 0;
    public int third = 0;

    public abstract void setup();

    public TaskQueue() {
        state = 0;
        serialMode = true;
        setup();
    }

    public final void add(int groupId, int key, int value) {
        Size entry = new Size(key, value);
        List list = (List) groups.get(groupId);
        if (list == null) {
            list = new ArrayList();
            groups.put(groupId, list);
        }
        list.add(entry);
    }

    public final void post(final int index) {
        Runnable task = () -> transition(index);
        if (serialMode) {
            SerialExecutors registry;
            synchronized (SerialExecutors.class) {
                if (SerialExecutors.instance == null) {
                    SerialExecutors.instance = new SerialExecutors();
                }
                registry = SerialExecutors.instance;
            }
            // one single-threaded executor per queue, created on first use
            ThreadPoolExecutor executor;
            synchronized (registry.lock) {
                if (!((HashMap) registry.executors).containsKey(this)) {
                    ((HashMap) registry.executors)
                            .put(this,
                            new NamedThreadPoolExecutor(1, 1, 1000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(),
                            "\u200bkuaiyin.tick.kypolaris.utils.thread.SerialThread"));
                }
                executor = (ThreadPoolExecutor) ((HashMap) registry.executors).get(this);
            }
            if (executor != null) {
                executor.execute(task);
            }
        } else {
            task.run();
        }
    }

    /**
     * Runs a posted group: the first rule of that group (added by add(group, from, to)) whose
     * from-state is the current state moves the queue to its to-state, and every registered
     * callback is told (old state, new state, group). A group with no matching rule changes nothing.
     */
    public final void transition(int index) {
        lock.writeLock().lock();
        int old = state;
        boolean moved = false;
        List list = (List) groups.get(index);
        if (list != null) {
            for (Object o : list) {
                Size rule = (Size) o;
                if (rule.width == old) {
                    state = rule.height;
                    moved = true;
                    break;
                }
            }
        }
        if (!moved) {
            lock.writeLock().unlock();
            return;
        }
        first = old;
        second = state;
        third = index;
        ArrayList targets = new ArrayList(callbacks);
        lock.writeLock().unlock();
        for (Object callback : targets) {
            ((ResultCallback2) callback).onResult(old, second, index);
        }
    }
}
