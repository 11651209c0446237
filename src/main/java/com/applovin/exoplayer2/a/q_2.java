/*
 * Holds an int, a target and a kind. invoke sends the target and the int to a_2.x for kind 0 or to
 * a_2.a0 for kind 1. Other kinds ignore both and notify a PlaybackListener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import analytics.PlaybackListener;

import util.ListenerGroup;

public final class q_2 implements p_2.a_2, ListenerGroup.Event {
    public final int a;
    public final Object b;
    public final int c;

    /**
     * Unlike its sibling classes, this constructor takes kind in the middle, not last.
     */
    public q_2(int value, int kind, Object target) {
        a = kind;
        b = target;
        c = value;
    }

    // The kind in field a selects which captured call runs.
    @Override
    public final void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.x((b_2.a_2) b, c, (b_2) listener);
                return;
            case 1:
                a_2.a0((b_2.a_2) b, c, (b_2) listener);
                return;
            default:
                ((PlaybackListener) listener).onAvailableCommandsChanged();
                return;
        }
    }
}
