/*
 * Holds a Throwable fixed at construction and wraps it in a new VideoEvent.DownloadError each time
 * the function is invoked.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateProvider extends Lambda implements Function0 {
    public final Throwable throwable;

    public ErrorStateProvider(Throwable th2) {
        super(0);
        this.throwable = th2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new VideoEvent.DownloadError(this.throwable);
    }
}
