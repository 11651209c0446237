/*
 * Base click listener that drops any click arriving within intervalMillis of the last accepted
 * one. Only accepted clicks reach onClickThrottled. The timestamp is kept per instance, so each
 * listener throttles on its own.
 */
package app.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final int intervalMillis;

    public ThrottledClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strictly greater. With 1000 ms, after a click accepted at t=0, a click
        // at t=1000 is dropped and one at t=1001 passes. lastClickTime starts at 0, so a first
        // click passes.
        if (currentTimeMillis - this.lastClickTime > this.intervalMillis) {
            // Only accepted clicks move the window, so dropped clicks do not extend it.
            this.lastClickTime = currentTimeMillis;
            onClickThrottled(view);
        }
    }

    public abstract void onClickThrottled(View view);
}
