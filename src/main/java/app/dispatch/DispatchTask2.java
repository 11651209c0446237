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
import app.coroutines.AsyncCall;
import retrofit2.Callback;
import retrofit2.Response;
import app.crash.PollfishListeners;
import kotlin.jvm.internal.Intrinsics;
import app.model.Offer;
import app.session.AdSessionHolder;
import app.survey.SurveyListener;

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
                EventSink sink = (EventSink) first;
                Offer event = (Offer) second;
                ColorPalette color = (ColorPalette) third;
                sink.onRangeChanged(event, color.rangeStart, color.rangeEnd);
                return;
            case 1:
                MaxAdViewImpl.k((MaxAdViewImpl) first, (com.applovin.impl.mediation.ads.a_2.a_3) second,
                        (com.applovin.impl.mediation.d_2.a_2) third);
                return;
            case 2:
                AppLovinAdServiceImpl serviceImpl = (AppLovinAdServiceImpl) first;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener) second;
                AppLovinAd ad = (AppLovinAd) third;
                AppLovinAdServiceImpl.c(serviceImpl, ad, listener);
                return;
            case 3:
                com.applovin.impl.sdk.a.b_2.a((com.applovin.impl.sdk.a.b_2) first, (String) second, (Runnable) third);
                return;
            case 4:
                com.applovin.impl.sdk.m_2.d((com.applovin.impl.sdk.m_2) first,
                        (AppLovinUserService.OnConsentDialogDismissListener) second, (Activity) third);
                return;
            case 5:
                com.applovin.impl.sdk.r_2.a((com.applovin.impl.sdk.r_2) first, (com.applovin.impl.sdk.r_2.a_2) second,
                        (Map) third);
                return;
            case 6:
                com.applovin.impl.sdk.utils.m_2.M((AppLovinAdViewEventListener) first, (AppLovinAd) second,
                        (AppLovinAdView) third);
                return;
            case 7:
                AdSessionHolder adSessionHolder = (AdSessionHolder) first;
                Activity activity2 = (Activity) third;
                try {
                    PollfishListeners pollfishListeners = adSessionHolder.pollfishListeners;
                    if (pollfishListeners != null) {
                        SurveyListener surveyListener = pollfishListeners.surveyCompletedListener;
                        if (surveyListener != null) {
                            surveyListener.close();
                        }
                    }
                } catch (Exception e) {
                    adSessionHolder.pollfishListeners = null;
                }
                if (activity2 instanceof SurveyListener) {
                    PollfishListeners pollfishListeners2 = adSessionHolder.pollfishListeners;
                    if (!Intrinsics.areEqual(activity2, pollfishListeners2 != null ? pollfishListeners2.surveyCompletedListener : null)) {
                        ((SurveyListener) activity2).close();
                        return;
                    }
                    return;
                }
                return;
            default:
                AsyncCall asyncCall = (AsyncCall) first;
                Callback callback = (Callback) second;
                Response response = (Response) third;
                if (asyncCall.outer.canceler.isCanceled()) {
                    callback.onFailure(asyncCall.outer, new IOException("Canceled"));
                } else {
                    callback.onResponse(asyncCall.outer, response);
                }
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
