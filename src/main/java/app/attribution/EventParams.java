/*
 * Builds the parameter maps attached to reported events, one constructor for each situation. Each
 * constructor fills a fixed set of keys from its arguments, from placement data, or from the
 * shared send counter in StatsReporter.
 */
package app.attribution;

import app.ads4.FyberRequestHelper;
import app.ads4.TapjoyAdapter;
import app.ads8.StatsReporter;
import app.crypto.AppUtils;

import java.util.HashMap;

public final class EventParams extends HashMap {

    public EventParams() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The placement value is read from FyberRequestHelper at the moment of construction.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), FyberRequestHelper.getPlacementId());
    }

    public EventParams(int AdType) {
        super();

        int value = 0;
        String key;

        // Exactly one entry is stored: with sendCount at 3 it is 0 under the first key, and with
        // any other count, such as 2 or 4, it is 1 under the second key.
        if (StatsReporter.sendCount.get() == 3) {
            key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            value = 1;
            key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        put(key, value);
    }
    public EventParams(String placement) {
        super();
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placement);
    }

    public EventParams(String message, Exception exception) {
        super();
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
        // exception must be non-null, since its message is read here.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), exception.getMessage());
    }

    public EventParams(String message, int errorCode) {
        super();
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
    }

    public EventParams(TapjoyAdapter adapter) {
        super();
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Needs adapter.placement to be set; the placement's name is stored beside a fixed value.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adapter.placement.getName());
    }
}
