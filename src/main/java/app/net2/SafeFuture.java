/*
 * Wraps a Runnable or Callable in a FutureTask whose get methods never throw InterruptedException.
 * Task failures and timeouts still reach the caller as ExecutionException and TimeoutException,
 * and done() adds no completion action.
 */
package app.net2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeFuture<T> extends FutureTask<T> {
    @Override
    public final void done() {

    }

    // An interrupted wait restores the interrupt flag and yields null.
    @Override
    @Nullable
    public final T get() throws ExecutionException {
        Object result;
        try {
            result = super.get();
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            // Catching InterruptedException clears the flag, so setting it again lets code further
            // up the waiting thread's stack still see the interrupt.
            Thread.currentThread().interrupt();
            // A Runnable task also completes with null, so callers must check the thread's
            // interrupt status to tell an interrupted wait from a finished task.
            result = null;
        }

        return (T)result;
    }

    @Override
    @Nullable
    public final T get(long timeout, @NonNull TimeUnit unit) throws ExecutionException, TimeoutException {
        Object result;
        try {
            // Example: get(5, SECONDS) on an unfinished task throws TimeoutException after five
            // seconds, while the task keeps running.
            result = super.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            Thread.currentThread().interrupt();
            result = null;
        }

        return (T)result;
    }

    public SafeFuture(Runnable runnable) {
        // The null result means get returns null after normal completion of a Runnable.
        super(runnable, null);
        new AtomicBoolean(false);
    }

    public SafeFuture(java.util.concurrent.Callable<T> callable) {
        super(callable);
        new AtomicBoolean(false);
    }

}
