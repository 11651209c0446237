package app.facebook.reports;

import com.facebook.GraphRequest;

import java.util.ArrayList;

import instrument.ReportFiles;

import kotlin.jvm.internal.Intrinsics;

import network.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidReportsCallback implements GraphRequest.b_2 {
    public final ArrayList validReports;

    @Override
    public final void b(AdResult adResult) {
        try {
            if (adResult.error == null) {
                JSONObject body = adResult.jsonObject;
                if (Intrinsics.areEqual(body == null ? null : Boolean.valueOf(body.getBoolean("success")), Boolean.TRUE)) {
                    for (Report report : (Iterable<Report>) validReports) {
                        ReportFiles.remove(report.name);
                    }
                }
            }
        } catch (JSONException unused) {
            // an unreadable response leaves the reports in place
        }
    }

    public ValidReportsCallback(ArrayList arrayList) {
        this.validReports = arrayList;
    }
}
