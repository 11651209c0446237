/*
 * Runs a batch of Diagnostics-returning tasks on a thread pool built for each call and reduces
 * their results to one Diagnostics<Unit>. The pool is stored in executor while the call runs,
 * awaited with invokeAll, then shut down and cleared. Interruption or a missing pool yields Empty,
 * and any other exception thrown while combining becomes Failed wrapping it.
 */
package app.crash;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ParallelTaskRunner {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public threading.ExecutorFactory.ExecutorConfig factory;
    /**
     * Non-null only while runAllAndCombine is running.
     */
    public ExecutorService executor;

    /**
     * Runs every task at once and folds the results in priority order: any Empty wins, then
     * all-Success gives Success(kotlin.Unit.INSTANCE), otherwise the Events returned.
     */
    public final <R> Diagnostics<kotlin.Unit> runAllAndCombine(List<? extends Callable<Diagnostics<R>>> tasks) {
        // One thread per task, so every task can run at the same time.
        ExecutorService service = threading.ExecutorFactory.newThreadPool(tasks.size(), threading.ExecutorFactory.newThreadFactory("\u200bcom.pollfish.internal.j4"), "\u200bcom.pollfish.internal.j4");
        this.executor = service;
        Diagnostics result;
        try {
            if (service == null) {
                result = null;
            } else {
                // Blocks until every task has finished, so each get below returns without waiting.
                List<Future<Diagnostics<R>>> invokeAll = service.invokeAll(tasks);

                boolean hasEmpty = false;
                for (Future<Diagnostics<R>> future : invokeAll) {
                    boolean isEmpty = false;
                    try {
                        isEmpty = future.get() instanceof Diagnostics.Event.Empty;
                    } catch (Exception e) {
                        // a task that failed to deliver a result is not counted as empty
                    }
                    if (isEmpty) {
                        hasEmpty = true;
                        break;
                    }
                }

                if (hasEmpty) {
                    result = Diagnostics.Event.Empty.INSTANCE;
                } else {
                    boolean allSucceeded = true;
                    for (Future<Diagnostics<R>> future : invokeAll) {
                        Object value = null;
                        try {
                            Diagnostics<R> diagnostics = future.get();
                            if (diagnostics instanceof Diagnostics.Success) {
                                value = ((Diagnostics.Success) diagnostics).value;
                            }
                        } catch (Exception e2) {
                            // a task that failed to deliver a result is not counted as a success
                        }
                        // A Success that carries a null value also ends the all-success run.
                        if (value == null) {
                            allSucceeded = false;
                            break;
                        }
                    }

                    if (allSucceeded) {
                        result = new Diagnostics.Success<>(kotlin.Unit.INSTANCE);
                    } else {
                        // Keep only the futures whose results are Events; Success results drop out
                        // here.
                        List<Future<Diagnostics<R>>> arrayList = new ArrayList<>();
                        for (Future<Diagnostics<R>> future : invokeAll) {
                            // This get is not guarded, so a task that threw makes it throw
                            // ExecutionException, which the outer handler turns into Failed.
                            if (((Diagnostics) future.get()) instanceof Diagnostics.Event) {
                                arrayList.add(future);
                            }
                        }
                        List<Diagnostics.Event> events = new ArrayList<>();
                        for (Future<Diagnostics<R>> future : arrayList) {
                            Object obj2 = future.get();
                            Diagnostics.Event event = obj2 instanceof Diagnostics.Event ? (Diagnostics.Event) obj2 : null;
                            if (event != null) {
                                events.add(event);
                            }
                        }
                        // Equal events collapse in the set: [X, X] returns X alone, [X, Y] gives a
                        // CompositeFailure of the full list, and no events at all, such as only
                        // Successes with null values, gives a CompositeFailure of an empty list.
                        Set<Diagnostics.Event> eventSet = new HashSet<>(events);
                        if (eventSet.size() == 1) {
                            result = (Diagnostics.Event) kotlin.collections.CollectionsKt.first(eventSet);
                        } else {
                            result = new Diagnostics.Event.CompositeFailure(events);
                        }
                    }
                }
            }
            // a missing executor is reported the same way as an interruption
            if (result == null) {
                throw new InterruptedException();
            }
        } catch (InterruptedException e4) {
            result = Diagnostics.Event.Empty.INSTANCE;
        } catch (Exception e5) {
            result = new Diagnostics.Event.Failed(e5);
        }
        // Reached on every path that built a pool, including the Empty and Failed outcomes.
        if (service != null) {
            service.shutdown();
        }
        this.executor = null;
        return result;
    }
}
