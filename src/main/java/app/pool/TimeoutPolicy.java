package app.pool;

import java.util.concurrent.TimeUnit;

/** How long an idle pool entry lives (app.context.ResponseHandler mode 6). */
public final class TimeoutPolicy {
    public final long timeout;
    public final TimeUnit unit;

    public TimeoutPolicy(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }

    public long toMillis() {
        return unit.toMillis(timeout);
    }
}
