/*
 * Tracks one session's state, timestamps and tag, and reports to its listener, which is cast to
 * CacheCopier. setState records the time of every change and forwards the new state, id and tag to
 * the listener, except for state 5. report logs the start, pause and stop times followed by the
 * session id.
 */
package app.ads8;

import app.crypto.AppUtils;

public final class Session {
    public String sessionId;
    public int state;
    public long startMillis;
    public long pausedMillis;
    public long stoppedMillis;
    public long updatedMillis;
    public String sessionTag;
    public Handler2 listener;

    public void setState(int newState) {
        state = newState;
        updatedMillis = System.currentTimeMillis();
        if (newState != 5 && listener != null) {
            ((CacheCopier) listener).handleEvent(state, sessionId, sessionTag);
        }
    }

    public void report() {
        if (listener != null) {
            Logger2 reporter = ((CacheCopier) listener).logger;
            String message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + startMillis
                    + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + pausedMillis
                    + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + stoppedMillis + " " + sessionId;
            Logger2.log(message);
        }
    }

    /**
     * A new session starts in state 0 without notifying the listener, because the constructor
     * assigns the field directly instead of calling setState.
     */
    public Session(String sessionId, String sessionTag, Handler2 listener) {
        this.state = 0;
        this.sessionId = sessionId;
        this.sessionTag = sessionTag;
        this.listener = listener;
    }
}
