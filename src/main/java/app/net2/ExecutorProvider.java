/*
 * Keeps one lazily created ExecutorProvider and maps a ThreadPoolKind to one of the static
 * executors held by ThreadPools. NETWORK maps to the network pool, MAIN to the main-thread
 * executor, and every other kind to the single-thread disk executor.
 */
package app.net2;

import java.util.concurrent.ExecutorService;

public final class ExecutorProvider {

    public static volatile ExecutorProvider instance;
    public final ThreadPools pools = new ThreadPools();


    public static ExecutorProvider getInstance() {
        if (ExecutorProvider.instance == null) {
            ExecutorProvider.instance = new ExecutorProvider();
        }

        return ExecutorProvider.instance;
    }

    public final ExecutorService getExecutor(ThreadPoolKind kind) {

            // The switch uses ordinals, so the cases follow ThreadPoolKind's declaration order
            // (NETWORK 0, IO 1, MAIN 2). Reordering the enum changes which executor a kind
            // receives.
            switch (kind.ordinal()){
                case 0:
                    // pools.getClass() only throws if pools is null; the returned executors are
                    // static and do not depend on this instance.
                    pools.getClass();
                    return ThreadPools.networkExecutor;

                case 2:
                    pools.getClass();
                    return ThreadPools.mainExecutor;

                default:
                    pools.getClass();
                    return ThreadPools.diskExecutor;
            }
    }
}
