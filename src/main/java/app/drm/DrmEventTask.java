/*
 * Carries a dispatcher, a listener and an event type so that the listener's two acquired-session
 * callbacks can be posted and run later. The window index and period id are read from the
 * dispatcher when run executes, not when the task is built. The constructor stores the references
 * it is given.
 */
package app.drm;

/**
 * Calls session.onDrmSessionAcquired with the callback's window index and period id, first without
 * and then with eventType.
 */
public final class DrmEventTask implements Runnable {
    public final int eventType;
    public final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher callback;
    public final com.google.android.exoplayer2.drm.DrmSessionEventListener session;

    @Override
    public final void run() {
        com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher cb = callback;
        com.google.android.exoplayer2.drm.DrmSessionEventListener sess = session;
        int type = this.eventType;
        int callbackId = cb.windowIndex;
        sess.onDrmSessionAcquired(cb.windowIndex, cb.mediaPeriodId);
        sess.onDrmSessionAcquired(cb.windowIndex, cb.mediaPeriodId, type);
    }

    public DrmEventTask(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher callback, com.google.android.exoplayer2.drm.DrmSessionEventListener session, int eventType) {
        this.callback = callback;
        this.session = session;
        this.eventType = eventType;
    }
}
