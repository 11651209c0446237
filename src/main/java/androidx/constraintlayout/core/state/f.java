/*
 * Groups callbacks of several unrelated interfaces in one class, with an integer variant fixed at
 * construction choosing what each shared method does, and any variant without its own case taking
 * the default branch. The bundle-restoring method rebuilds value objects from keyed fields and
 * substitutes empty arrays for absent ones. Any throwable raised while doing so is rethrown
 * unchanged through a generic helper. The reporting toggle registers three handlers only when it
 * is enabled and a separate SDK check passes.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.x_2;
import com.facebook.internal.s_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.ads4.u0_2;

import java.util.ArrayList;
import java.util.Map;

import k4.o_2;

import o4.m_2;
import o4.p0_2;

import o6.p_2;

import q5.i_2;

import v4.h_2;

import w2.h0_2;
import w2.q_2;

public final class f implements Interpolator, g_2.a_2, l_2, s_2.a_2, o_2.a_2, o4.f.a_2, v4.l_2,
        LibraryVersionComponent.VersionExtractor, p_2.a_2 {
    // Selects which behaviour the shared callback methods perform.
    public final int variant;

    public f(int variant) {
        this.variant = variant;
    }

    @Override
    public h_2[] b(Uri uri, Map map) {
        return d();
    }

    @Override
    public Object apply(Object o) {
        Throwable cause = (Throwable) o;
        z3.b_2 defaultValue = o_2.f;
        // Every call throws, with the given Throwable as the cause of an l4.a_2 carrying the
        // timeout message, so this never returns a value.
        throw new l4.a_2("Timed out while trying to open db.", cause);
    }

    @Override
    public void invoke(Object obj) {
        p4.b_2 listener = (p4.b_2) obj;
        // Variant 0 calls x0 and any other variant calls b0 on the listener.
        switch (this.variant) {
            case 0:
                listener.x0();
                return;
            default:
                listener.b0();
                return;
        }
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.a((Context) context);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Variants 1 to 4 and 8 have their own factories; every other variant restores through
        // x_2.b.
        switch (this.variant) {
            case 1:
                return ab_2.c_2.a(bundle);
            case 2:
                return an_2.a_2.a(bundle);
            case 3:
                return com.applovin.exoplayer2.b.d_2.a(bundle);
            case 4:
                return ba_2.a_2.a(bundle);
            case 8:
                return com.applovin.exoplayer2.j.c_2.c_3.b(bundle);
            default:
                return x_2.b(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Variants 5 and 6 pick their own extractor sets; all other variants get the array from
        // w_2.a.
        switch (this.variant) {
            case 5:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 6:
                return com.applovin.exoplayer2.e.g.e_2.a();
            default:
                return w_2.a();
        }
    }

    @Override
    public void c(boolean enabled) {
        q_2 sdk = q_2.a;
        // Nothing is registered when disabled or when h0_2.b() returns false; otherwise a newly
        // created handler is attached to each of the crash, error and ANR categories.
        if (enabled && h0_2.b()) {
            s_2 manager = s_2.a;
            s_2.a(new c_2(10), s_2.b_2.CrashReport);
            s_2.a(new d_2(8), s_2.b_2.ErrorReport);
            s_2.a(new u0_2(10), s_2.b_2.AnrReport);
        }
    }

    public h_2[] d() {
        return new h_2[]{new f5.e_2()};
    }

    @Override
    public float getInterpolation(float f11) {
        return Transition.e(f11);
    }

    @Override
    public o4.f fromBundle_2(Bundle bundle) {
        // The whole switch sits inside this try, so any throwable from the bundle reads or the
        // constructors leaves through rethrowUnchecked as the same object.
        try {
            switch (this.variant) {
                case 12:
                    return new m_2(bundle);
                case 13:
                    // Absent keys "0" to "4" give -9223372036854775807L for the three longs and
                    // -Float.MAX_VALUE for the two floats.
                    return new p0_2.e_2(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
                default:
                    long timeValue = bundle.getLong(r5.a_2.a_3.b(0));
                    // Both counts default to -1 when absent, while the time and the offset default
                    // to 0.
                    int count = bundle.getInt(r5.a_2.a_3.b(1), -1);
                    int secondCount = bundle.getInt(r5.a_2.a_3.b(7), -1);
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(r5.a_2.a_3.b(2));
                    int[] intArray = bundle.getIntArray(r5.a_2.a_3.b(3));
                    long[] longArray = bundle.getLongArray(r5.a_2.a_3.b(4));
                    long offsetValue = bundle.getLong(r5.a_2.a_3.b(5));
                    boolean flag = bundle.getBoolean(r5.a_2.a_3.b(6));
                    // The int array, the URI list and, below, the long array are all replaced with
                    // empty ones when null, so a sparse bundle still yields non-null arrays.
                    if (intArray == null) {
                        intArray = new int[0];
                    }
                    if (parcelableArrayList == null) {
                        parcelableArrayList = new ArrayList();
                    }
                    // The list is copied into a Uri array, so any element that is not a Uri makes
                    // toArray throw ArrayStoreException.
                    return new r5.a_2.a_3(timeValue, count, secondCount, intArray, (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, offsetValue, flag);
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    public f(p4.b_2.a_2 eventTime, i_2 info, q5.l_2 data, int variant) {
        // Only the variant is stored from these arguments.
        this.variant = variant;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same delegating call with this instance, so the variant does not
        // change which method is called here.
        switch (this.variant) {
            case 5:
                return b0_2.a(this, uri, map);
            case 6:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th2) throws T {
        // Erasure makes this cast unchecked, so the original throwable, checked or not, is thrown
        // as is; the declared return type only lets callers write throw in front of the call.
        throw (T) th2;
    }
}
