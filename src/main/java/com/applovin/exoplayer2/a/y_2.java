/*
 * Acts as a callback that branches on the stored kind: kinds 0 and 1 pass the stored object, the
 * flag and the received listener to a_2.i or a_2.P, and any other kind calls g() then I() on the
 * received listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2, o6.p_2.a_2 {

    public final int a;
    public final Object b;
    public final boolean c;

    @Override
    public final void invoke(Object object) {
        switch (this.a) {
            default: {
                p4.b_2 analyticsListener = (p4.b_2) object;
                analyticsListener.g();
                analyticsListener.I();
                return;
            }
            case 1: {
                a_2.P((b_2.a_2) this.b, this.c, (b_2) object);
                return;
            }
            case 0: {
                a_2.i((b_2.a_2) this.b, this.c, (b_2) object);
                return;
            }
        }
    }

    public y_2(int kind, Object object, boolean flag) {
        this.a = kind;
        this.b = object;
        this.c = flag;
    }

}
