package app.crash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.usecase.UseCase;

/**
 * The task BackgroundRunner.dispatch hands to its executor: runs the use case on the input on the
 * executor's thread, then gives the callback its result on the main thread (the runner's
 * ParallelTaskRunner.mainHandler).
 */
public final class UseCaseTask implements Runnable {
    public final UseCase processor;
    public final Object input;
    public final BackgroundRunner runner;
    public final Function1 callback;

    public UseCaseTask(UseCase processor, Object input, BackgroundRunner runner, Function1 callback) {
        this.processor = processor;
        this.input = input;
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Diagnostics result = this.processor.handle(this.input);
        this.runner.dispatcher.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UseCaseTask.this.callback.invoke(result);
            }
        });
    }
}
