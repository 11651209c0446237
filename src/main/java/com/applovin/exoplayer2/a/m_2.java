/*
 * Captures three objects and a kind, then replays one listener call later through invoke, serving
 * as an event for both p_2 and ListenerGroup. Kind 0 forwards the captured objects to a_2.l with
 * the listener appended; every other kind ignores them and notifies a PlaybackListener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import analytics.PlaybackListener;

import util.ListenerGroup;

public final class m_2 implements p_2.a_2, ListenerGroup.Event {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    // The kind in field a selects which captured call runs.
    @Override
    public final void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.l((b_2.a_2) b, (v_2) c, (h_2) d, (b_2) listener);
                return;
            default:
                {
                    // Any kind other than 0 casts the listener to PlaybackListener, so another
                    // listener type throws ClassCastException.
                    PlaybackListener playbackListener = (PlaybackListener) listener;
                    playbackListener.onAudioPlaybackStarted();
                    playbackListener.onUpstreamDiscarded();
                    playbackListener.onLoadStart();
                    return;
                }
        }
    }

    /**
     * first goes to b, second to c and third to d.
     */
    public m_2(Object first, Object second, Object third, int kind) {
        a = kind;
        b = first;
        c = second;
        d = third;
    }
}
