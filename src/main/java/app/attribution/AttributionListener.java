/*
 * Receives attribution callbacks from the Adjust SDK and turns each one into stored and reported
 * state. The callback first reports the raw attribution as JSON, then builds an
 * AttributionData.Attribution from it. It merges that record into the one saved in ConfigStore,
 * and saves the merged record with its preferred source and type. Finally it reports again with
 * the latency since construction and hands the raw JSON to SessionStarter.
 */
package app.attribution;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigStore;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.log.JsonPayload;

public final class AttributionListener implements OnAttributionChangedListener {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Milliseconds, compared with System.currentTimeMillis in the callback; constructed with 1000
     * and called back at 3500 gives a latency of 2500.
     */
    public long startTime;

    public SessionStarter store = new SessionStarter();

    public AttributionListener(long ts) {
        startTime = ts;
    }

    /**
     * A put that throws is printed and the object built so far is still returned, so the result is
     * never null and is at least "{}". A null costAmount becomes "" because calling toString on it
     * would throw.
     */
    public static String attributionToJson(AdjustAttribution attribution) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.trackerToken);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.trackerName);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.network);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.campaign);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.adgroup);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.creative);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.clickLabel);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.adid);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.costType);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.costAmount == null ? "" : attribution.costAmount.toString());
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.costCurrency);
            obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.fbInstallReferrer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        long latency = System.currentTimeMillis() - startTime;
        Log.d(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + latency + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adjustAttribution);

        String jsonData = attributionToJson(adjustAttribution);

        if (TextUtils.isEmpty(jsonData)) return;
        // Any failure while reporting the raw attribution is logged and does not stop the merge
        // and save steps below.
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                // Log attribution event
                LrReporter.send(null, JsonPayload.buildPayload(null,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new EventParams(jsonData))
                );
            }
        } catch (Exception e) {
            Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        // resolve attribution data
        AttributionData.Attribution attribution = new AttributionData.Attribution();

        // Only adid, network and campaign are copied, and trackerName stays null; source mirrors
        // network.
        attribution.adid = adjustAttribution.adid;
        attribution.network = adjustAttribution.network;
        attribution.campaign = adjustAttribution.campaign;

        attribution.source = adjustAttribution.network;
        // Branches are tried in order, so a record with both network and campaign empty takes the
        // first label even if later tests would match. Otherwise a matching network wins over a
        // matching campaign, and anything else gets the last label.
        if (TextUtils.isEmpty(adjustAttribution.network) && TextUtils.isEmpty(adjustAttribution.campaign)) {
            attribution.clickLabel = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(adjustAttribution.network) && adjustAttribution.network.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            attribution.clickLabel = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(adjustAttribution.campaign) && adjustAttribution.campaign.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            attribution.clickLabel = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            attribution.clickLabel = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }

        // Produces the same text as jsonData, since both come from the same attribution object.
        attribution.rawJson = attributionToJson(adjustAttribution);

        // update attribution
        AttributionData.Attribution prevAttribution = AttributionData.Attribution.fromJson(
                ConfigStore.getInstance().getValue(
                        String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
        );

        // When a saved record exists and parses, this callback's values are merged into it, so
        // fields this callback leaves empty, such as trackerName, keep their earlier values. If
        // there is no saved record, the new one is stored as is.
        if (prevAttribution != null) {
            prevAttribution.update(attribution); // update with new attribution
            attribution = prevAttribution;
        }

        ConfigStore.getInstance().putValue(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                attribution.toString()
        );
        ConfigStore.getInstance().putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.getPreferredSource());
        // The type is stored as its int code.
        ConfigStore.getInstance().putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.getType());

        // send event, log
        LrReporter.send(null, JsonPayload.buildPayload(null,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new EventParams2(attribution, latency))
        );

        // A failure in SessionStarter is logged and not rethrown, so the callback still returns
        // normally after the state has been saved.
        try {
            store.start(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonData);
        } catch (Exception e) {
            AppLogger.errorWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
        }
    }
}
