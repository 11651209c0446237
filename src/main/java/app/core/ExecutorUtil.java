/*
 * Holds one static pool, configured once in the static initializer, and callers submit background
 * work to it through execute.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import threading.NamedThreadPoolExecutor;

/** 通用线程池执行工具。 */
public final class ExecutorUtil {

    public static final NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(
            10, "\u200bkuaiyin.tick.kypolaris.comm.ExecutorUtil");

    static {
        // Idle threads are reclaimed after 60 seconds, and tasks the pool refuses go to
        // ExecutorRejectHandler, which only logs them.
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        executor.setRejectedExecutionHandler(new ExecutorRejectHandler());
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
