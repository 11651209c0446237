package analytics.device;

import java.util.HashMap;

import app.ads4.OfferWallAdapter;
import app.crypto.AppUtils;

/**
 * Parameter maps of the SDK's event reports (EventTracker, DataSink, LrReporter payloads), keyed by
 * hidden strings as the SDK's other report maps (ParamMap2, app.ads4.ReportParams).
 */
public final class ParamMap extends HashMap<String, Object> {

    /** No parameters. */
    public ParamMap() {
        super();
    }

    /** One numeric value. */
    public ParamMap(int value) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
    }

    /** One text value (an id, a package name). */
    public ParamMap(String value) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
    }

    /** A text value and its kind. */
    public ParamMap(String value, int kind) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), kind);
    }

    /** The offer wall the event is about: its ad unit. */
    public ParamMap(OfferWallAdapter adapter) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adapter.config.adUnitId);
    }
}
