/*
 * Adapts one event for a listener set: the stored record, selector and payload are handed,
 * together with each listener, to a static dispatch routine.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.l.p_2;

public final class a0_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final com.applovin.exoplayer2.c.e_2 c;

    public a0_2(b_2.a_2 state, int type, com.applovin.exoplayer2.c.e_2 arg) {
        this.a = type;
        this.b = state;
        this.c = arg;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        // Only selector 0 reaches H; every other value goes to j0.
        switch (this.a) {
            case 0:
                a_2.H(this.b, this.c, (b_2) obj);
                return;
            default:
                a_2.j0(this.b, this.c, (b_2) obj);
                return;
        }
    }
}
