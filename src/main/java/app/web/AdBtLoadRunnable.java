/*
 * Requests one banner ad for the web page and reports back through the bridge callback. With no
 * unit id it sends an onLoadFailure JSON message straight away. Otherwise it asks the bridge's
 * AdRequester to load into the native ad layout and hands the result to an AdRenderLambda built
 * with the bridge, callback and presenter.
 */
package app.web;

import com.albevo.music.foundation.web.R$layout;
import org.json.JSONObject;

import app.ads9.AdRequester;
import json.JsonBuilder;

public final class AdBtLoadRunnable implements Runnable {
    public final String adBtUnitId;
    public final WebBridge this$0;
    public final String $callback;
    public final String $appPosition;
    public final String $adPresenter;

    public AdBtLoadRunnable(String adBtUnitId, WebBridge bridge, String callback, String appPosition, String adPresenter) {
        this.adBtUnitId = adBtUnitId;
        this$0 = bridge;
        $callback = callback;
        $appPosition = appPosition;
        $adPresenter = adPresenter;
    }

    @Override
    public final void run() {
        String adBtUnitId = this.adBtUnitId;
        WebBridge bridge = this.this$0;
        String $callback = this.$callback;
        String $appPosition = this.$appPosition;
        String $adPresenter = this.$adPresenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bridge, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($callback, "$callback");
        kotlin.Unit unit;
        // Null and empty unit ids are treated alike: the page gets state onLoadFailure with a
        // remark asking for adBtUnitId.
        if (adBtUnitId == null || adBtUnitId.length() == 0) {
            JSONObject JSONObject = JsonBuilder.jsonOf("state", "onLoadFailure", "remarks", "please use adBtUnitId");
            unit = kotlin.Unit.INSTANCE;
            android.support.v4.media.d_2.v(JSONObject, "JSONObject().apply {\n   \u2026             }.toString()", bridge, $callback);
        } else {
            AdRequester btAd = bridge.adHelper;
            // An unset adHelper throws UninitializedPropertyAccessException naming btAd; the throw
            // null after it is never reached.
            if (btAd == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btAd");
                throw null;
            }

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue($appPosition, "appPosition");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adBtUnitId, "adBtUnitId");
            // The placement name rd_feed_ad is fixed; appPosition and the unit id are checked for
            // null just above.
            btAd.requestBannerAd("rd_feed_ad", $appPosition, adBtUnitId, R$layout.music_web_native_ad_layout, new AdRenderLambda(bridge, $callback, $adPresenter));
        }
    }
}
