package app.ads.signal;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * The outcome for one ad unit. error or queryInfo is set by its callback, and both stay null while
 * the request is pending.
 */
public final class SignalEntry {
    public String adUnitId;
    public String error;
    public QueryInfo queryInfo;

    public SignalEntry(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
