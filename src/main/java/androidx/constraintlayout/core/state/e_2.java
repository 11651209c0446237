/*
 * Bundles many unrelated single-method callbacks into one class, with an integer variant fixed at
 * construction choosing what each shared method does. Any variant without its own case falls to
 * the default branch, so each instance only works for the methods its variant was chosen for. The
 * bundle-restoring methods read fields under keys made from small integers in base 36 and build
 * value objects from them. No state besides the variant is held, so one instance can serve
 * repeated calls.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.deeplink.AnalyticsManager;

import java.util.ArrayList;
import java.util.Map;

import m6.o_2;

import app.crypto.AppUtils;

import o4.p0_2;

import o6.p_2;

import p6.n_2;

public final class e_2 implements Interpolator, Function, t.b_2.b_3, g_2.a_2, h_2, l_2, z3.h_2, o4.f.a_2, o6.h_2,
        v4.l_2, n6.g_2, LibraryVersionComponent.VersionExtractor, z3.e_2, OnCompleteListener, p_2.a_2 {
    // Selects which behaviour the shared callback methods perform.
    public final int variant;

    /**
     * The variant is final, so an instance's behaviour never changes after construction.
     */
    public e_2(int variant) {
        this.variant = variant;
    }

    @Override
    public void a(Exception exception) {
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this instance itself as the first argument; the returned array comes entirely
        // from that call.
        return b0_2.a(this, uri, map);
    }

    @Override
    public void accept(Object o11) {
        // Variant 8 casts to the applovin type and every other variant to the other type, so an
        // argument that does not match the variant fails with ClassCastException.
        switch (this.variant) {
            case 8:
                ((com.applovin.exoplayer2.d.g_2.a_2) o11).hG();
                return;
            default:
                ((com.google.android.exoplayer2.drm.e_2.a_2) o11).c();
                return;
        }
    }

    @Override
    public Object apply(Object o11) {
        // Variants 1 and 2 expect a database and return its integrity result as a Boolean or its
        // path as a String, 3 expects a compiled statement whose single-value result is boxed to
        // Long, and any other variant serializes a messaging event extension to bytes.
        switch (this.variant) {
            case 1:
                return ((SupportSQLiteDatabase) o11).isDatabaseIntegrityOk();
            case 2:
                return ((SupportSQLiteDatabase) o11).getPath();
            case 3:
                return ((SupportSQLiteStatement) o11).simpleQueryForLong();
            default:
                return ((MessagingClientEventExtension) o11).toByteArray();
        }
    }

    @Override
    public v4.h_2[] b(Uri uri, Map map) {
        return d();
    }

    public String c(o_2 source) {
        // Uses h when it is set; only when h is null does the key fall back to the string form of
        // a_5.
        String key = source.h;
        return key == null ? source.a_5.toString() : key;
    }

    @Override
    public void invoke(Object obj) {
        p4.b_2 listener = (p4.b_2) obj;
        // Variant 0 calls T, variant 1 onSeekProcessed, and any other variant l0, all on the same
        // cast listener.
        switch (this.variant) {
            case 0:
                listener.T();
                return;
            case 1:
                listener.onSeekProcessed();
                return;
            default:
                listener.l0();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task is never inspected, so success and failure log the same warning under the
        // analytics tag.
        Log.w(AnalyticsManager.TAG, AppUtils.xorDecrypt(new byte[0], new byte[0]));
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.d((Context) context);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Variants 5, 6, 7 and 10 each have their own factory; every other variant, including 0,
        // restores through v_2.a.
        switch (this.variant) {
            case 5:
                return ab_2.a(bundle);
            case 6:
                return am_2.a(bundle);
            case 7:
                return ba_2.a(bundle);
            case 10:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            default:
                return v_2.a(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.e_2.a();
    }

    public v4.h_2[] d() {
        return new v4.h_2[]{new g5.a_2()};
    }

    @Override
    public float getInterpolation(float f11) {
        return Transition.h(f11);
    }

    @Override
    public o4.f fromBundle_2(Bundle bundle) {
        switch (this.variant) {
            case 14:
                p0_2.b_2.a_2 builder = new p0_2.b_2.a_2();
                e_2 creator = p0_2.b_2.f;
                // Keys are base-36 strings of small integers, so index 0 gives the key "0" and
                // index 4 gives "4"; a missing start reads as 0.
                long startValue = bundle.getLong(Integer.toString(0, 36), 0);
                boolean valid = true;
                // The start must not be negative; a stored start of -1 fails this check.
                o6.a_2.a(startValue >= 0);
                builder.a = startValue;
                // Long.MIN_VALUE marks an absent end and is accepted; any other negative end, such
                // as -5, clears valid, while 0 or a positive end passes.
                long endValue = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                if (endValue != Long.MIN_VALUE && endValue < 0) {
                    valid = false;
                }
                o6.a_2.a(valid);
                builder.b = endValue;
                builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
                return new p0_2.c_2(builder);
            case 21:
                r5.a_2 defaultState = r5.a_2.g;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                // A missing list gives an empty group array instead of null, and the loop
                // condition also tests for null, so a bundle without key "1" restores zero groups.
                r5.a_2.a_3[] groups = parcelableArrayList == null ? new r5.a_2.a_3[0] : new r5.a_2.a_3[parcelableArrayList.size()];
                for (int index = 0; parcelableArrayList != null && index < parcelableArrayList.size(); index++) {
                    // Each element must itself be a Bundle and is rebuilt through the group type's
                    // own creator.
                    groups[index] = (r5.a_2.a_3) r5.a_2.a_3.i.fromBundle_2((Bundle) parcelableArrayList.get(index));
                }
                return new r5.a_2(groups, bundle.getLong(Integer.toString(2, 36), 0), bundle.getLong(Integer.toString(3, 36), -9223372036854775807L), bundle.getInt(Integer.toString(4, 36)));
            default:
                // Every other variant builds n_2 from three ints defaulting to 0 and a float
                // defaulting to 1.0f, under keys "0" to "3".
                return new n_2(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0), bundle.getFloat(Integer.toString(3, 36), 1.0f));
        }
    }

    /**
     * Only the variant is stored from these arguments.
     */
    public e_2(p4.b_2.a_2 eventTime, int variant) {
        this.variant = variant;
    }
}
