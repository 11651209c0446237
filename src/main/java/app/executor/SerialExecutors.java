package app.executor;

import java.util.HashMap;

/**
 * The serial executors of the SDK's task queues (app.ui.TaskQueue.post): one single-threaded
 * executor per queue, created on first use and kept under the queue as key.
 */
public final class SerialExecutors {
    public static SerialExecutors instance;

    public final Object lock = new Object();

    public final HashMap executors = new HashMap();
}
