/*
 * One event callback whose kind picks the action: kind 0 hands the stored record and index, along
 * with the listener, to a_2.n; any other kind calls j0 on the listener alone and ignores both
 * stored values.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.l.p_2;

public final class c0_2 implements p_2.a_2, o6.p_2.a_2 {
    public final int a;
    public final Object c;
    public final int b;

    public c0_2(int index, int kind, Object state) {
        this.a = kind;
        this.c = state;
        this.b = index;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                a_2.n((b_2.a_2) this.c, this.b, (b_2) obj);
                return;
            default:
                ((p4.b_2) obj).j0();
                return;
        }
    }
}
