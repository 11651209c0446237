package app.drm;

/**
 * Calls session.o() first, then passes the callback's a and b fields with eventType to session.J.
 */
public final class DrmEventTask implements Runnable {
    public final int eventType;
    public final com.google.android.exoplayer2.drm.e_2.a_2 callback;
    public final com.google.android.exoplayer2.drm.e_2 session;

    @Override
    public final void run() {
        com.google.android.exoplayer2.drm.e_2.a_2 cb = callback;
        com.google.android.exoplayer2.drm.e_2 sess = session;
        int type = this.eventType;
        int callbackId = cb.a;
        sess.o();
        sess.J(cb.a, cb.b, type);
    }

    public DrmEventTask(com.google.android.exoplayer2.drm.e_2.a_2 callback, com.google.android.exoplayer2.drm.e_2 session, int eventType) {
        this.callback = callback;
        this.session = session;
        this.eventType = eventType;
    }
}
