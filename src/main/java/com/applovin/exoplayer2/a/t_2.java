/*
 * Captures an event time, load info, media load data, an IOException and a canceled flag, then
 * replays them to a listener in invoke. Kind 0 hands all five to a_2.C with the listener last.
 * Other kinds use only the third object, treating it as LoadInfo for onMediaLoadError.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;

import analytics.PlaybackListener;

import java.io.IOException;

import source.LoadInfo;

import util.ListenerGroup;

public final class t_2 implements p_2.a_2, ListenerGroup.Event {
    public final int a;
    public final Object d;
    public final Object e;
    public final Object f;
    public final IOException b;
    public final boolean c;

    public t_2(Object first, Object second, Object third, IOException error, boolean flag, int kind) {
        a = kind;
        d = first;
        e = second;
        f = third;
        b = error;
        c = flag;
    }

    // The kind in field a selects which captured call runs.
    @Override
    public final void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.C((b_2.a_2) d, (j_2) e, (com.applovin.exoplayer2.h.m_2) this.f, b, c, (b_2) listener);
                return;
            default:
                {
                    // For these kinds the third object must be a LoadInfo, not the media load data
                    // used by kind 0, or the cast throws.
                    LoadInfo info = (LoadInfo) this.f;
                    ((PlaybackListener) listener).onMediaLoadError(info);
                    return;
                }
        }
    }
}
