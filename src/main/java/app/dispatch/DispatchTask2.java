/*
 * A Runnable that carries three untyped arguments and a kind selector, so one class can queue
 * different deferred calls on an executor. Kind 0 reads them as a sink, an offer and a
 * ColorPalette and reports the palette's range to the sink; any other kind does nothing.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinUserService;

import app.callback.EventSink;
import retrofit2.Callback;
import retrofit2.Response;
import app.crash.PollfishListeners;
import kotlin.jvm.internal.Intrinsics;
import app.model.Offer;

import java.io.IOException;
import java.util.Map;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The casts follow the constructor's argument order; arguments in another order
                // throw ClassCastException only when the task runs.
                EventSink sink = (EventSink) first;
                Offer event = (Offer) second;
                ColorPalette color = (ColorPalette) third;
                sink.onRangeChanged(event, color.rangeStart, color.rangeEnd);
                return;
        }
    }

    public DispatchTask2(Object arg_0, Object arg_1, Object arg_2, int kind) {
        this.kind = kind;
        this.first = arg_0;
        this.second = arg_1;
        this.third = arg_2;
    }
}
