/*
 * Stores an event time, an int and two position objects with a kind, and replays them to a
 * listener in invoke. Kind 0 passes them in a_2.f0's order with the listener last. Any other kind
 * uses only the int: it makes a no-argument discontinuity call and then passes the int to a
 * PlaybackListener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;

import analytics.PlaybackListener;

import util.ListenerGroup;

public final class o_2 implements p_2.a_2, ListenerGroup.Event {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;
    public final Object e;

    // The kind in field a selects which captured call runs.
    @Override
    public final void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.f0((b_2.a_2) c, this.b, (an_2.e_2) d, (an_2.e_2) e, (b_2) listener);
                return;
            default:
                {
                    int value = this.b;
                    PlaybackListener playbackListener = (PlaybackListener) listener;
                    playbackListener.onPositionDiscontinuity();
                    playbackListener.onPositionDiscontinuity(value);
                    return;
                }
        }
    }

    /**
     * The int lands in field b even though c is declared before it.
     */
    public o_2(Object first, int value, Object second, Object third, int kind) {
        a = kind;
        c = first;
        b = value;
        d = second;
        e = third;
    }
}
