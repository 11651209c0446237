/*
 * Provides two shared named pools, both built once in the static initializer: highPriorityPool
 * constructed with 12 and lowPriorityPool, a scheduled pool, constructed with 5. Both let idle
 * threads expire after 60 seconds and replace the default rejection behavior with a debug log. A
 * rejected task is therefore dropped without an exception reaching the caller. execute submits
 * only to the high-priority pool.
 */
package app.context;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.AppUtils;
import app.log.AppLogger;

import threading.NamedScheduledThreadPoolExecutor;
import threading.NamedThreadPoolExecutor;

/**
 * 任务池
 */
public final class WorkExecutors {

    /**
     * 任务执行器
     */
    public static final NamedThreadPoolExecutor highPriorityPool;

    /**
     * 任务执行器
     */
    public static final NamedScheduledThreadPoolExecutor lowPriorityPool;

    /**
     * Both pools are built with this same name string.
     */
    private static final String name__ = "\u200bkuaiyin.tick.kypolaris.core.utils.WorkExecutor";

    static {
        highPriorityPool = new NamedThreadPoolExecutor(12, name__);
        //空闲的线程存活时间
        highPriorityPool.setKeepAliveTime(60, TimeUnit.SECONDS);
        //设置任务队列满的执行策略
        highPriorityPool.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                // Only logs, so the rejected runnable is never run or retried.
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
        });

        lowPriorityPool = new NamedScheduledThreadPoolExecutor(5, name__);
        lowPriorityPool.setKeepAliveTime(60, TimeUnit.SECONDS);
        lowPriorityPool.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
        });
    }

    /**
     * Routes to highPriorityPool; if that pool rejects the runnable, the rejection is logged and
     * the runnable never runs.
     */
    public static void execute(Runnable runnable) {
        highPriorityPool.execute(runnable);
    }
}
