/*
 * Base for tasks whose initialize runs until it first succeeds. ensureInitialized uses
 * double-checked locking on the volatile flag, so calls after success skip the lock.
 */
package app.collections;

/**
 * 一次性初始化任务
 */
public abstract class RunOnce {
    /**
     * Volatile, so a thread that reads true also sees the writes initialize made before the flag
     * was set.
     */
    public volatile boolean initialized = false;

    /**
     * 一次性初始化任务
     *
     * @param name 名称（未使用）
     */
    public RunOnce(String name) {
    }

    /**
     * 执行初始化任务（仅成功一次），初始化过程中发生的异常会被忽略，下次调用时会重新尝试
     */
    public final void ensureInitialized() {
        if (initialized == false) {
            synchronized (this) {
                if (initialized == false) {
                    try {
                        initialize();
                        initialized = true;
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * 调用 ensureInitialized 且尚未初始化成功时会进入此方法
     */
    public abstract void initialize();

}
