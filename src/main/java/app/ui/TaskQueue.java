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
        androidx.core.content.res.a_2 task = new androidx.core.content.res.a_2(index, 3, this);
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
}
