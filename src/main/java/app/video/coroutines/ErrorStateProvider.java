package app.video.coroutines;

import ll.Function0;
import app.crypto.Lambda;

/**
 * Wraps the captured throwable in a new DownloadError event each time it is invoked.
 */
public final class ErrorStateProvider extends Lambda implements Function0 {
    public final Throwable throwable;

    public ErrorStateProvider(Throwable th2) {
        super(0);
        this.throwable = th2;
    }

    @Override // ll.Function0
    public final Object invoke() {
        return new VideoEvent.DownloadError(this.throwable);
    }
}
