/*
 * Forwards each MediaDrm event to the event handler's Handler as a message whose what is the event
 * type and whose obj is the session id, so the event is handled on that Handler's thread. The
 * extra and data arguments are dropped.
 */
package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventListener implements MediaDrm.OnEventListener {

    public final com.google.android.exoplayer2.drm.j_2 owner;
    public final com.google.android.exoplayer2.drm.i_2.b_2 eventHandler;

    public DrmEventListener(com.google.android.exoplayer2.drm.j_2 owner, com.google.android.exoplayer2.drm.b_2.a_2 eventHandler) {
        this.owner = owner;
        this.eventHandler = eventHandler;
    }

    @Override
    public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        // getClass is called here only as a null check: a null owner throws NullPointerException.
        owner.getClass();
        Handler handler = ((com.google.android.exoplayer2.drm.b_2.a_2) eventHandler).this$0.y;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
