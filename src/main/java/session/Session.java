package session;

/** A session holding a native handle until it is released. */
public final class Session {
    public volatile Object handle;

    public Session(Object handle) {
        this.handle = handle;
    }

    public synchronized void release() {
        handle = null;
    }

    /** A callback of a session; this$0 is the session it belongs to. */
    public static final class Callback {
        public final Session this$0;

        public Callback(Session session) {
            this.this$0 = session;
        }
    }
}
