/*
 * One class with two untyped slots and a kind code serves several unrelated callbacks. Each entry
 * point casts b and c to the types it needs, so the constructor's arguments must match the method
 * that will be called. invoke forwards analytics events, and a registers a token. apply checks
 * whether any event row exists for a context, b may start a one-time background task, and
 * onActivityCreated forwards a debugger screen.
 */
package com.applovin.exoplayer2.analytics;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.core.state.d_2;

import app.ads8.ColorHolder;
import app.ui.PermissionDialog;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.facebook.internal.v_2;

import io.adjoe.protection.DeviceUtils;
import io.adjoe.protection.h_2;

import w2.h0_2;

import z2.g_2;

public final class c_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, g_2.a_2, k4.o_2.a_2, DeviceUtils.a_2, PermissionDialog.DismissCallback {
    public final int a;
    public final Object b;
    public final Object c;

    public final void a(String token) {
        Context context = (Context) this.b;
        k.b_2 cause = (k.b_2) this.c;
        // The token is published before registration is tried, so it stays set even when e throws.
        io.adjoe.protection.a_2.b = token;
        try {
            io.adjoe.protection.a_2.e(context, token);
        } catch (Exception e) {
            io.adjoe.protection.a_2.a.getClass();
            h_2.c("register_token_error", cause, e);
            io.adjoe.protection.a_2.f(new xk.b_2("Prepare advertisingId error", e));
            io.adjoe.protection.a_2.i = false;
        }
    }

    @Override // k4.o_2.a_2
    public final Object apply(Object obj) {
        k4.o_2 store = (k4.o_2) this.b;
        c4.n_2 context = (c4.n_2) this.c;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        z3.b_2 f = k4.o_2.f;
        store.getClass();
        Long id = k4.o_2.w(db, context);
        // When w returns null, FALSE comes back without running a query. Otherwise LIMIT 1 stops
        // at the first matching event row, and z turns the cursor into the Boolean.
        return id == null ? Boolean.FALSE : (Boolean) k4.o_2.z(store.u().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()}), new d_2(9));
    }

    public final void b() {
        v_2 settings = (v_2) this.b;
        String str = (String) this.c;
        z2.b_2 current = z2.b_2.a;
        // When o3.a_2.b reports true for this class, the method does nothing; later failures go to
        // o3.a_2.a instead of propagating.
        if (o3.a_2.b(z2.b_2.class)) {
            return;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "");
            boolean z = false;
            boolean enabled = settings != null && settings.h;
            w2.q_2 sdk = w2.q_2.a;
            h0_2 manager = h0_2.a;
            if (!o3.a_2.b(h0_2.class)) {
                try {
                    h0_2.a.d();
                    z = h0_2.h.a();
                } catch (Throwable th) {
                    o3.a_2.a(h0_2.class, th);
                }
            }
            // Both conditions are needed: settings must be non-null with h set, and z stays false
            // if the guard fires or if d() or h.a() throws.
            if (enabled && z) {
                z2.b_2 instance = z2.b_2.a;
                instance.getClass();
                if (o3.a_2.b(instance)) {
                    return;
                }
                try {
                    // Static flag h lets this run only once: the first call sets it and submits
                    // ColorHolder, and later calls return here.
                    if (z2.b_2.h) {
                        return;
                    }
                    z2.b_2.h = true;
                    w2.q_2.c().execute(new ColorHolder(str, 1));
                } catch (Throwable th2) {
                    o3.a_2.a(instance, th2);
                }
            }
        } catch (Throwable th3) {
            o3.a_2.a(z2.b_2.class, th3);
        }
    }

    public c_2(Object obj, Object obj2, int kind) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        // Kind 0 forwards an an_2.a_2 payload to v; any other kind casts c to Exception for y.
        switch (this.a) {
            case 0:
                a_2.v((b_2.a_2) this.b, (an_2.a_2) this.c, (b_2) obj);
                return;
            default:
                a_2.y((b_2.a_2) this.b, (Exception) this.c, (b_2) obj);
                return;
        }
    }

    @Override // com.applovin.impl.sdk.utils.b_2.a_2
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.b, (com.applovin.impl.sdk.n_2) this.c, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
