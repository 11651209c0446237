/*
 * Declares ad request and reporting calls. Feed, splash and banner requests each answer through a
 * Function1 over kotlin.Result, with the result type differing by slot kind. The report and
 * night-mode calls return nothing.
 */
package app.ads9;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.profile.detail.AdStateHandler;
import calvivel.ResultCallback;

public interface AdRequester {
    void requestFeedAd(String str, String str2, String str3, Function1<? super Result<? extends NavAction>, Unit> function1);

    void requestSplashAd(String str, String str2, String str3, Function1<? super Result<? extends SectionKind>, Unit> function1);

    /**
     * Banner results arrive as AdViewEvent, unlike feed results (NavAction) and splash results
     * (SectionKind).
     */
    void requestBannerAd(String slotId, String keywords, String navigateUrl, int adType, Function1<? super Result<? extends AdViewEvent>, Unit> callback);

    void reportClick(String str);

    void reportClose(String str);

    void reportEvent(String str, String str2, AdStateHandler adStateHandler);

    void reportShow(Object obj, String str);

    /**
     * isNight is a boxed Boolean, so it accepts null as well as true and false.
     */
    void updateNightMode(Boolean isNight, ResultCallback callback);
}
