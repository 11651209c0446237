/*
 * Declares the callback contract for analytics listeners. Almost every method takes an a_2 record
 * first and the event's data after it. Overloads that share a name differ only in parameter types,
 * so an implementation must match each signature exactly. b_3 bundles a flag set with the a_2
 * record for each id in that set, and a(an_2, b_3) receives that bundle together with the player.
 * a_2 is an immutable value type compared field by field.
 */
package com.applovin.exoplayer2.analytics;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {

    /**
     * Holds a flag set and, keyed by the ids in that set, just the matching a_2 records taken from
     * the caller's array.
     */
    public static final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 gH;
        private final SparseArray<a_2> ja;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> times) {
            this.gH = flags;
            // Sized to the flag count because exactly one entry is added per flag; ids in times
            // that are absent from flags are dropped.
            SparseArray<a_2> eventTimes = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int id = flags.fn(i);
                // fn(i) yields the i-th id, and the looked-up record passes through checkNotNull
                // before it is stored. SparseArray.append is cheapest when ids arrive in ascending
                // order and otherwise falls back to a sorted insert.
                eventTimes.append(id, com.applovin.exoplayer2.l.a_2.checkNotNull(times.get(id)));
            }
            this.ja = eventTimes;
        }
    }

    /**
     * Ten final fields set once in the constructor; only jj and jn are marked nullable, so
     * equality and hashing must tolerate null there.
     */
    public static final class a_2 {
        public final long ji;
        public final ba_2 ci;
        public final int cN;
        @Nullable
        public final p_2.a_2 jj;
        public final long jk;
        public final ba_2 jl;
        public final int jm;
        @Nullable
        public final p_2.a_2 jn;
        public final long jo;
        public final long jp;

        public a_2(long ji, ba_2 ci, int cN, @Nullable p_2.a_2 jj, long jk, ba_2 jl, int jm, @Nullable p_2.a_2 jn, long jo, long jp) {
            this.ji = ji;
            this.ci = ci;
            this.cN = cN;
            this.jj = jj;
            this.jk = jk;
            this.jl = jl;
            this.jm = jm;
            this.jn = jn;
            this.jo = jo;
            this.jp = jp;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires an exact class match; because a_2 is final, this behaves like an instanceof
            // check.
            if (obj == null || a_2.class != obj.getClass()) {
                return false;
            }
            a_2 other = (a_2) obj;
            // Primitive fields are compared first so a mismatch exits before the reference
            // comparisons. Those go through Objects.equal, so two null jj or jn values count as
            // equal.
            return this.ji == other.ji && this.cN == other.cN && this.jk == other.jk && this.jm == other.jm && this.jo == other.jo && this.jp == other.jp && Objects.equal(this.ci, other.ci) && Objects.equal(this.jj, other.jj) && Objects.equal(this.jl, other.jl) && Objects.equal(this.jn, other.jn);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Hashes the same ten fields that equals compares, so equal records hash alike; a
            // field added to one method must be added to the other. Primitives are boxed to pass
            // through the varargs call.
            return Objects.hashCode(Long.valueOf(this.ji), this.ci, Integer.valueOf(this.cN), this.jj, Long.valueOf(this.jk), this.jl, Integer.valueOf(this.jm), this.jn, Long.valueOf(this.jo), Long.valueOf(this.jp));
        }
    }

    /**
     * Deprecated overloads remain declared, so every implementing class must still provide them
     * alongside their replacements.
     */
    @Deprecated
    void a(a_2 state);

    void a(a_2 state, float f);

    void a(a_2 state, int i);

    void a(a_2 state, int i, int i2);

    @Deprecated
    void a(a_2 state, int i, int i2, int i3, float f);

    void a(a_2 state, int i, long j);

    void a(a_2 state, int i, long j, long j2);

    @Deprecated
    void a(a_2 state, int i, com.applovin.exoplayer2.c.e_2 value);

    @Deprecated
    void a(a_2 state, int i, v_2 value);

    @Deprecated
    void a(a_2 state, int i, String str, long j);

    void a(a_2 state, long j);

    void a(a_2 state, long j, int i);

    void a(a_2 state, @Nullable ab_2 value, int i);

    void a(a_2 state, ac_2 value);

    void a(a_2 state, ak_2 value);

    void a(a_2 state, am_2 value);

    void a(a_2 state, an_2.a_2 value);

    void a(a_2 state, an_2.e_2 first, an_2.e_2 second, int i);

    void a(a_2 state, com.applovin.exoplayer2.c.e_2 value);

    void a(a_2 state, com.applovin.exoplayer2.g.a_2 value);

    void a(a_2 state, ad_2 first, h_2 second);

    void a(a_2 state, j_2 first, com.applovin.exoplayer2.h.m_2 second);

    void a(a_2 state, j_2 first, com.applovin.exoplayer2.h.m_2 second, IOException iOException, boolean z);

    void a(a_2 state, com.applovin.exoplayer2.h.m_2 value);

    void a(a_2 state, com.applovin.exoplayer2.m.o_2 value);

    @Deprecated
    void a(a_2 state, v_2 value);

    void a(a_2 state, v_2 value, @Nullable com.applovin.exoplayer2.c.h_2 decoderReuse);

    void a(a_2 state, Exception exc);

    void a(a_2 state, Object obj, long j);

    void a(a_2 state, String str);

    @Deprecated
    void a(a_2 state, String str, long j);

    void a(a_2 state, String str, long j, long j2);

    void a(a_2 state, boolean z);

    @Deprecated
    void a(a_2 state, boolean z, int i);

    /**
     * The one method not led by an a_2: it gets the player and a b_3 bundle whose records are
     * keyed by the ids in its flag set.
     */
    void a(an_2 player, b_3 events);

    @Deprecated
    void b(a_2 state);

    void b(a_2 state, int i);

    void b(a_2 state, int i, long j, long j2);

    @Deprecated
    void b(a_2 state, int i, com.applovin.exoplayer2.c.e_2 value);

    void b(a_2 state, com.applovin.exoplayer2.c.e_2 value);

    void b(a_2 state, j_2 first, com.applovin.exoplayer2.h.m_2 second);

    @Deprecated
    void b(a_2 state, v_2 value);

    void b(a_2 state, v_2 value, @Nullable com.applovin.exoplayer2.c.h_2 decoderReuse);

    void b(a_2 state, Exception exc);

    void b(a_2 state, String str);

    @Deprecated
    void b(a_2 state, String str, long j);

    void b(a_2 state, String str, long j, long j2);

    void b(a_2 state, boolean z);

    void b(a_2 state, boolean z, int i);

    @Deprecated
    void c(a_2 state);

    void c(a_2 state, int i);

    void c(a_2 state, com.applovin.exoplayer2.c.e_2 value);

    void c(a_2 state, j_2 first, com.applovin.exoplayer2.h.m_2 second);

    void c(a_2 state, Exception exc);

    void c(a_2 state, boolean z);

    void d(a_2 state);

    @Deprecated
    void d(a_2 state, int i);

    void d(a_2 state, com.applovin.exoplayer2.c.e_2 value);

    void d(a_2 state, Exception exc);

    @Deprecated
    void d(a_2 state, boolean z);

    void e(a_2 state);

    void e(a_2 state, int i);

    void e(a_2 state, boolean z);

    void f(a_2 state);

    void f(a_2 state, int i);

    void g(a_2 state);

    void h(a_2 state);
}
