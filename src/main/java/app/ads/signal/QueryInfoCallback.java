/*
 * Receives the result of one query-info generation request, stores either the error text or the
 * QueryInfo on its SignalEntry, then decrements the shared SignalCounter so the collector can tell
 * when every request has answered.
 */
package app.ads.signal;

import bk.SignalCounter;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public SignalEntry entry;
    public SignalCounter completion;

    public QueryInfoCallback(SignalEntry signalEntry, SignalCounter signalCounter) {
        completion = signalCounter;
        entry = signalEntry;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String error) {
        entry.error = error;
        completion.decrement();
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        entry.queryInfo = queryInfo;
        completion.decrement();
    }
}
