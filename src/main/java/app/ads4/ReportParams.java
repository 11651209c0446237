package app.ads4;

import app.crypto.AppUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Report parameter maps built from an adapter, a reason, an exception
 * or a list of results.
 *
 * @see BaseAdAdapter
 */
public final class ReportParams extends HashMap<String, Object> {

    /**
     * Creates report parameters from a list of results and a JSON array.
     *
     * @param results list of results; only whether it is empty is reported
     * @param networks JSON array reported with the results
     */
    public ReportParams(ArrayList results, JSONArray networks) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), 1);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), !results.isEmpty());
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), networks);
    }

    /**
     * Creates report parameters from an adapter.
     *
     * @param adapter the adapter whose id is reported
     */
    public ReportParams(AdGemOfferWallAdapter adapter) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
        String key = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
        String tag = AdGemOfferWallAdapter.TAG;
        put(key, adapter.config.adUnitId);
    }

    /**
     * Creates report parameters with a reason.
     *
     * @param reason reason identifier
     */
    public ReportParams(String reason) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), reason);
    }

    /**
     * Creates report parameters from a reason and the message of an exception.
     *
     * @param reason failure reason identifier
     * @param exception the exception whose message is reported
     */
    public ReportParams(String reason, Exception exception) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), reason);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), exception.getMessage());
    }

    /**
     * Creates report parameters from a reason and a second value.
     *
     * @param reason reason identifier
     * @param type second value
     */
    public ReportParams(String reason, String type) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), reason);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), type);
    }
}
