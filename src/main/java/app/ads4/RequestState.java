/*
 * Tracks one request by its id and CleanGroup callback. Atomic counters and flags allow updates
 * from several threads without locking. A new state starts active and unpaused, with both counts
 * at zero.
 */
package app.ads4;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestState {
    public AtomicInteger attemptCount = new AtomicInteger();
    public CleanGroup callback;
    public AtomicBoolean active = new AtomicBoolean(true);
    public AtomicBoolean paused = new AtomicBoolean(false);
    public AtomicInteger retryCount = new AtomicInteger(0);
    public String requestId;

    public RequestState(String requestId, CleanGroup callback) {
        this.requestId = requestId;
        this.callback = callback;
    }
}
