package app.tracking;

import app.ads.AdManager;
import app.model.Preferences2;
import app.model.Record;
import app.report.ReportEntry;

/**
 * BtywImpl's side of the embedded SDK's report calls, done by app.ads.AdManager: the config entry
 * of an ad placement id, and the login report.
 */
public final class ReportHelper {

    /** The SDK's config entry for the id, null when the SDK has none. */
    public static ReportEntry getReport(int id) {
        Preferences2 config = AdManager.getConfigById(id);
        if (config == null) {
            return null;
        }
        ReportEntry entry = new ReportEntry(config.key, config.value, config.title);
        // the config's visibility flag of the placement's close control
        entry.closable = config.visible;
        return entry;
    }

    /** Reports the login to the SDK; its answer comes back as the login result code. */
    public static void reportLogin(LoginRecord login) {
        Record record = new Record();
        record.label = login.userId;
        record.tag = login.ticket;
        record.count = login.channel;
        record.rank = login.verified;
        record.score = login.accountType;
        AdManager.requestAd(record);
    }
}
