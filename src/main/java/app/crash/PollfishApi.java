/*
 * Survey backend operations, each returning a Diagnostics result: sending events and answers,
 * closing the survey, reading and writing image bytes, and loading a URL.
 */
package app.crash;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.Unit;

public interface PollfishApi {
    Diagnostics<Unit> sendEvent(String str);

    Diagnostics sendAnswers(ArrayList arrayList);

    Diagnostics<Unit> closeSurvey();

    Diagnostics<byte[]> readImageBytes(Asset asset);

    Diagnostics<Uri> writeImage(Asset asset, byte[] bytes);

    /** Loads the asset at the url (AssetResultMapper). */
    Diagnostics loadUrl(String url);
}
