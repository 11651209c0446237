/*
 * A Runnable that carries two untyped operands and picks its work by type. Type 0 treats them as a
 * StateMachine and a ConfigKey and applies either the default config or a custom one. Any other
 * type treats them as a native ad listener and a view, and attaches the view to the banner layout
 * of the listener's dialog.
 */
package app.ads8;

import android.app.Activity;
import android.view.View;


import app.deeplink.AnalyticsManager;
import kotlin.collections.ArraysKt;
import app.model.Offer;
import app.ad.ConfigKey;
import app.ads7.Dispatcher;
import app.ui.AdDialog2;
import app.ui.BannerLayout;
import app.ui.NativeAdLoader;

import java.util.List;
import java.util.Map;


public final class DispatchTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Operands are cast per case, so a type that does not match its operands fails with
        // ClassCastException at run time.
        switch (type) {
            case 0:
                {
                    final StateMachine machine = (StateMachine) first;
                    final ConfigKey key = (ConfigKey) second;
                    // Throws NullPointerException on a null machine before the key picks the
                    // branch.
                    machine.getClass();
                    if (key.matchesDefault()) {
                        machine.applyDefault();
                    } else {
                        machine.applyCustom();
                    }
                    break;
                }
            default:
                {
                    final NativeAdLoader.NativeAdListener2 adListener = (NativeAdLoader.NativeAdListener2) first;
                    final View view = (View) second;
                    BannerLayout layout = ((AdDialog2) adListener.outer.callback).bannerView;
                    // A null view attaches nothing and only checks the layout for null.
                    if (view == null) {
                        layout.getClass();
                    } else {
                        layout.bottomView.attach(view);
                    }
                    break;
                }
        }
    }
}
