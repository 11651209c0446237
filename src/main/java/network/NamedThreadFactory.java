/*
 * Creates threads through a delegate factory and names each one from the prefix plus a per-factory
 * counter, passed through ThreadNames.format. Threads are numbered 1, 2, 3 in creation order. The
 * AtomicInteger keeps the numbers unique when several threads call newThread at once.
 */
package network;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threading.ExecutorFactory;
import threading.ThreadFactoryDelegate;
import threading.ThreadNames;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;

    public final ThreadFactoryDelegate delegate;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(@NonNull String namePrefix) {
        this.namePrefix = namePrefix;
        this.delegate = ExecutorFactory.create("");
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        thread.setName(
                ThreadNames.format(namePrefix + "" + threadCounter.incrementAndGet(), ""));
        return thread;
    }
}
