package app.web;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The task sources still waiting on one web view's work; app.config2.EventReporter.onComplete takes
 * each out, under lock, once its task has completed.
 */
public final class WebViewHolder {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> tasks = new HashSet<>();
}
