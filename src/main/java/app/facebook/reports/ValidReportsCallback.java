/*
 * Graph request callback that clears every collected instrument report once the response confirms
 * success. Clearing happens only when the response has no error and its JSON body has success set
 * to true. A null body, success false or an unreadable field leaves all reports untouched.
 */
package app.facebook.reports;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidReportsCallback implements GraphRequest.Callback {
    public final ArrayList validReports;

    @Override
    public final void onCompleted(GraphResponse adResult) {
        try {
            if (adResult.getError() == null) {
                JSONObject body = adResult.getJSONObject();
                // A null body maps to null and fails the TRUE comparison. A missing or non-boolean
                // success field makes getBoolean throw JSONException, which the catch absorbs.
                if (Intrinsics.areEqual(body == null ? null : Boolean.valueOf(body.getBoolean("success")), Boolean.TRUE)) {
                    for (InstrumentData report : (Iterable<InstrumentData>) validReports) {
                        report.clear();
                    }
                }
            }
        } catch (JSONException unused) {
            // an unreadable response leaves the reports in place
        }
    }

    /**
     * The list is held by reference, so onCompleted clears whatever reports it contains at that
     * moment.
     */
    public ValidReportsCallback(ArrayList arrayList) {
        this.validReports = arrayList;
    }
}
