/*
 * Hands use cases to a background executor. dispatch wraps the use case, its input, this runner
 * and the result callback in a UseCaseTask. The task goes to an executor that the shared
 * ParallelTaskRunner creates the first time it is needed.
 */
package app.crash;

import kotlin.Unit;
import app.usecase.UseCase;
import kotlin.jvm.functions.Function1;

public final class BackgroundRunner {
    public static BackgroundRunner instance;
    public static ParallelTaskRunner executorHolder;

    public final ParallelTaskRunner dispatcher;

    public BackgroundRunner(ParallelTaskRunner parallelTaskRunner) {
        this.dispatcher = parallelTaskRunner;
    }

    public final <P, R> void dispatch(
            UseCase processor,
            P input,
            final Function1<? super Diagnostics<? extends R>, Unit> callback
    ) {
        ParallelTaskRunner runner = this.dispatcher;
        // dispatch never calls the callback itself; it goes to the task together with this runner.
        UseCaseTask runnable = new UseCaseTask(processor, input, this, callback);
        // The first call assigns runner.factory; later calls reuse it.
        try {
            if (runner.factory == null) {
                runner.factory = threading.ExecutorFactory.newSingleThreadExecutor(threading.ExecutorFactory.newThreadFactory("\u200bcom.pollfish.internal.j4"), "\u200bcom.pollfish.internal.j4");
            }
            // If creating the executor or submitting the task throws, the task is dropped and the
            // callback is never reached.
            runner.factory.execute(runnable);
        } catch (Exception e) {
            // Scheduling failures are ignored
        }
    }
}
