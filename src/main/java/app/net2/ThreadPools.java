/*
 * Builds the shared executors once, when the class is first initialized: a network pool sized to
 * the processor count, a single-thread disk executor and a main-thread executor. The network and
 * disk executors each get their own named thread factory. ExecutorProvider hands them out by
 * ThreadPoolKind.
 */
package app.net2;

import java.util.concurrent.ExecutorService;

import threading.ExecutorFactory;

public final class ThreadPools {

    public static final  ExecutorService networkExecutor;

    public static final ExecutorFactory.ExecutorConfig diskExecutor;

    public static final MainThreadExecutor mainExecutor;

    static {
        // Example: on an 8-core device, the network and scheduled pools both receive 8 as their
        // size argument.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        networkExecutor = ExecutorFactory.newThreadPool(availableProcessors, new NamedThreadFactory("io"), "\u200bio.adjoe.protection.core.c");

        diskExecutor = ExecutorFactory.newSingleThreadExecutor(new NamedThreadFactory("diskIO"), "\u200bio.adjoe.protection.core.c");

        ExecutorFactory.newScheduledThreadPool(availableProcessors, new NamedThreadFactory("scheduled"), "\u200bio.adjoe.protection.core.c");

        mainExecutor = new MainThreadExecutor();
    }
}
