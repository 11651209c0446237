/*
 * A FutureTask whose blocking get methods absorb interruption. The waiting thread logs a warning,
 * sets its interrupt flag again and receives null instead of an InterruptedException. Failures
 * inside the task and timeouts still propagate as ExecutionException and TimeoutException. A task
 * can wrap either a Runnable, whose result is always null, or a Callable.
 */
package network;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoggingFutureTask<T> extends FutureTask<T> {

    public final static String TAG = LoggingFutureTask.class.getSimpleName();

    {
        new AtomicBoolean(false);
    }

    public LoggingFutureTask(Runnable runnable) {
        super(runnable, null);
    }

    public LoggingFutureTask(java.util.concurrent.Callable<T> requestTask) {
        super(requestTask);
    }

    @Override
    public final void done() {
    }

    @Nullable
    @Override
    public final T get() throws ExecutionException {
        T result = null;
        try {
            result = super.get();
        } catch (InterruptedException e) {
            Log.w(TAG, "future.get() Interrupted on Thread " + Thread.currentThread().getName());
            // Setting the flag again lets callers further up still see the interruption, because a
            // null result alone cannot be told apart from a task that returned null.
            Thread.currentThread().interrupt();
        }
        return result;
    }

    @Nullable
    @Override
    public final T get(long timeout, @NonNull TimeUnit unit) throws ExecutionException, TimeoutException {
        T result = null;
        try {
            result = super.get(timeout, unit);
        } catch (InterruptedException e) {
            Log.w(TAG, "future.get() Interrupted on Thread " + Thread.currentThread().getName());
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
