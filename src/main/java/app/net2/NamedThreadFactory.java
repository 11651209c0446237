/*
 * Lets a TaggedThreadFactory from ExecutorFactory create each thread, then renames it to the
 * prefix plus "-th-" plus a running count, passed through ThreadNames.makeName with a fixed tag.
 * ThreadPools builds one factory per pool, so each pool numbers its threads separately.
 */
package app.net2;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threading.ExecutorFactory;
import threading.TaggedThreadFactory;
import threading.ThreadNames;

public final class NamedThreadFactory
        implements ThreadFactory {

    public final TaggedThreadFactory delegate;
    public final AtomicInteger threadCount;
    public final String namePrefix;

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.delegate.newThread(r);
        // incrementAndGet gives each concurrent call a distinct number starting at 1, so a factory
        // made with "io" produces io-th-1, io-th-2 and so on before makeName applies the tag.
        thread.setName(ThreadNames.makeName(namePrefix + "-th-" + threadCount.incrementAndGet(), "\u200bio.adjoe.protection.core.e"));
        return thread;
    }

    public NamedThreadFactory(@NonNull String namePrefix) {
        this.namePrefix = namePrefix;
        // The same tag string is given to the delegate here and to makeName in newThread.
        this.delegate = ExecutorFactory.newThreadFactory("\u200bio.adjoe.protection.core.e");
        this.threadCount = new AtomicInteger(0);
    }
}
