package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

// Empty static bodies of the listener callbacks.
public final class g0_2 {
    /**
     * The evaluation may be null; the empty body reads neither it nor the format, so null passes
     * through with no effect.
     */
    public static void A(b_2 listener, b_2.a_2 eventTime, v_2 format, @Nullable h_2 evaluation) {}

    public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long timeMs) {}

    public static void D(b_2 listener, b_2.a_2 eventTime, String name) {}

    /**
     * Deprecated, but it can still be called; like its non-deprecated twin T, it ignores the name
     * and the duration.
     */
    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventTime, String name, long durationMs) {}

    public static void F(b_2 listener, b_2.a_2 eventTime, String name, long timestampMs, long durationMs) {}

    public static void G(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    /**
     * H and W take the same parameter types, a boolean and an int; only H is marked deprecated.
     */
    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventTime, boolean playWhenReady, int playbackState) {}

    /**
     * The only method without an event time: it takes the player and an events bundle instead, and
     * ignores both.
     */
    public static void I(b_2 listener, an_2 player, b_2.b_3 events) {}

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventTime) {}

    public static void K(b_2 listener, b_2.a_2 eventTime, int value) {}

    /**
     * L and g share this (int, long, long) shape, and both are empty.
     */
    public static void L(b_2 listener, b_2.a_2 eventTime, int value, long firstMs, long secondMs) {}

    /**
     * M and h share both this signature and the deprecation.
     */
    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventTime, int type, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void N(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    /**
     * O, a0 and v share this load-info-plus-media-data shape; w adds an IOException and a canceled
     * flag.
     */
    public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {}

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventTime, v_2 format) {}

    public static void Q(b_2 listener, b_2.a_2 eventTime, v_2 format, @Nullable h_2 evaluation) {}

    public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void S(b_2 listener, b_2.a_2 eventTime, String name) {}

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventTime, String name, long durationMs) {}

    public static void U(b_2 listener, b_2.a_2 eventTime, String name, long timestampMs, long durationMs) {}

    public static void V(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    public static void W(b_2 listener, b_2.a_2 eventTime, boolean playWhenReady, int reason) {}

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventTime) {}

    public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void Z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    /**
     * J, X and this method are the deprecated event-time-only forms; d0, i0, l0, n0 and o0 are the
     * non-deprecated ones.
     */
    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventTime) {}

    public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {}

    public static void b(b_2 listener, b_2.a_2 eventTime, float volume) {}

    public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void c(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void c0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    public static void d(b_2 listener, b_2.a_2 eventTime, int first, int second) {}

    public static void d0(b_2 listener, b_2.a_2 eventTime) {}

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventTime, int first, int second, int third, float ratio) {}

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void f(b_2 listener, b_2.a_2 eventTime, int count, long elapsedMs) {}

    public static void f0(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void g(b_2 listener, b_2.a_2 eventTime, int value, long firstMs, long secondMs) {}

    public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventTime, int type, com.applovin.exoplayer2.c.e_2 counters) {}

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventTime, int type, v_2 format) {}

    public static void i0(b_2 listener, b_2.a_2 eventTime) {}

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventTime, int type, String name, long durationMs) {}

    public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void k(b_2 listener, b_2.a_2 eventTime, long valueMs) {}

    public static void k0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    public static void l(b_2 listener, b_2.a_2 eventTime, long offsetUs, int count) {}

    public static void l0(b_2 listener, b_2.a_2 eventTime) {}

    /**
     * The media item may be null, and the body never reads it.
     */
    public static void m(b_2 listener, b_2.a_2 eventTime, @Nullable ab_2 mediaItem, int reason) {}

    public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void n(b_2 listener, b_2.a_2 eventTime, ac_2 mediaMetadata) {}

    public static void n0(b_2 listener, b_2.a_2 eventTime) {}

    public static void o(b_2 listener, b_2.a_2 eventTime, ak_2 error) {}

    public static void o0(b_2 listener, b_2.a_2 eventTime) {}

    public static void p(b_2 listener, b_2.a_2 eventTime, am_2 playbackParameters) {}

    public static void q(b_2 listener, b_2.a_2 eventTime, an_2.a_2 commands) {}

    /**
     * Takes the old position, the new position and a reason, and drops all three.
     */
    public static void r(b_2 listener, b_2.a_2 eventTime, an_2.e_2 oldPosition, an_2.e_2 newPosition, int reason) {}

    public static void s(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {}

    public static void u(b_2 listener, b_2.a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {}

    public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {}

    public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, IOException error, boolean wasCanceled) {}

    public static void x(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData) {}

    public static void y(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {}

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventTime, v_2 format) {}
}
