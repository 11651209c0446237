/*
 * Gathers query-info signals for lists of interstitial and rewarded ad units and reports them to a
 * SignalsHandler as one result. Each ad unit gets a SignalEntry in the static map on signalState
 * and an async QueryInfo request; that request's callback fills the entry and decrements a counter
 * shared by the whole call. When the reporter runs, it folds all entries into a JSON success, an
 * empty string or a failure message.
 */
package app.ads.signal;

import android.content.Context;

import app.dispatch.ErrorCause;

import bk.SignalCounter;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import dk.SignalProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SignalCollector implements SignalProvider {
    /**
     * Static, so constructing a new collector replaces the state that every instance reads and
     * writes.
     */
    public static ErrorCause signalState;

    public SignalCollector(ErrorCause errorCause) {
        signalState = errorCause;
    }

    @Override // dk.SignalProvider
    public final void collectSignals(Context context, String[] interstitialAdUnitIds, String[] rewardedAdUnitIds, SignalsHandler handler) {
        SignalCounter completion = new SignalCounter();
        for (String adUnitId: interstitialAdUnitIds) {
            // Counted before the request starts, so the counter already covers it when its
            // callback decrements.
            completion.increment();
            requestQueryInfo(context, adUnitId, AdFormat.INTERSTITIAL, completion);
        }
        for (String adUnitId: rewardedAdUnitIds) {
            completion.increment();
            requestQueryInfo(context, adUnitId, AdFormat.REWARDED, completion);
        }
        SignalsReporter reporter = new SignalsReporter(handler);
        completion.callback = reporter;
        // report right away when no request is still pending
        if (completion.count <= 0) {
            reporter.run();
        }
    }

    public final void requestQueryInfo(Context context, String adUnitId, AdFormat adFormat, SignalCounter completion) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalEntry entry = new SignalEntry(adUnitId);
        QueryInfoCallback cbk = new QueryInfoCallback(entry, completion);
        ((Map)SignalCollector.signalState.entries).put(adUnitId, entry);
        QueryInfo.generate(context, adFormat, adRequest, cbk);
    }

    public final class SignalsReporter implements Runnable {
        public SignalsHandler handler;

        public SignalsReporter(SignalsHandler signalsHandler) {
            handler = signalsHandler;
        }

        @Override
        public final void run() {
            HashMap map = new HashMap();
            String error = null;
            boolean succeeded = false;

            // Walks every entry in the shared map, not only the ones this call added.
            for (Map.Entry entry: (Set<Map.Entry>) ((Map)SignalCollector.signalState.entries).entrySet()) {
                SignalEntry signalEntry = (SignalEntry) entry.getValue();
                String adUnitId = signalEntry.adUnitId;

                QueryInfo queryInfo = signalEntry.queryInfo;
                map.put(adUnitId, queryInfo != null ? queryInfo.getQuery() : null);
                if (queryInfo != null)
                    succeeded = true;

                String cbkError = signalEntry.error;
                // A later error overwrites an earlier one, so the reported error belongs to the
                // last failing entry visited.
                if (cbkError != null)
                    error = cbkError;
            }

            // Any successful entry produces a JSON object mapping ad unit ID to query
            // string; only failed entries report the last error. No entries and no error gives
            // an empty string.
            if (map.size() > 0 && (succeeded || error == null)) {
                String stringJSONObject = new JSONObject(map).toString();
                // Example: if unit A succeeded and unit B failed with an error, this success path
                // is taken and B's error is not reported.
                handler.onSignalsCollected(stringJSONObject);
            } else if (error == null) {
                handler.onSignalsCollected("");
            } else
                handler.onSignalsCollectionFailed(error);
        }
    }
}
