/*
 * Base for components that add themselves to the TaskQueue returned by createRegistry while
 * holding that queue's write lock. Each one takes a snapshot of the queue's first, second and
 * third values and delivers them once through onResult.
 */
package app.ui;

import java.util.HashSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Registers itself with its queue on construction and receives the queue's
 * current values once registered.
 */
public abstract class RegisteredComponent implements ResultCallback2 {

    public TaskQueue registry;
    public HashSet listeners = new HashSet();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public RegisteredComponent() {
        TaskQueue queue = createRegistry();
        this.registry = queue;
        ((ReadWriteLock) queue.lock).writeLock().lock();
        if (!queue.callbacks.contains(this)) {
            queue.callbacks.add(this);
            int first = queue.first;
            int second = queue.second;
            int third = queue.third;
            ((ReadWriteLock) queue.lock).writeLock().unlock();
            // Runs after the unlock, using the values captured while the lock was held.
            onResult(first, second, third);
        }
    }

    /**
     * Called from the base constructor before any subclass field initialisers run, so
     * implementations must not depend on subclass fields.
     */
    public abstract TaskQueue createRegistry();
}
