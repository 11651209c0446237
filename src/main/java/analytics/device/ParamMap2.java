/*
 * Builds small key-value maps for reporting, each constructor filling a fixed set of keys from its
 * arguments. Keys come from AppUtils.xorDecrypt at construction; values are raw fields or
 * arguments, boxed where primitive, so one map can hold String, Integer and Boolean values. As a
 * raw HashMap it accepts null values, and a later put under an equal key replaces the earlier
 * value.
 */
package analytics.device;

import java.util.HashMap;

import app.ads4.RewardedVideoAdapter;
import app.ads5.DownloadTask;
import app.adunit.AdItem;
import app.crypto.AppUtils;

public final class ParamMap2 extends HashMap {
    public ParamMap2(int i) {
        // Both int constructors first store the Integer 3 under the same kind of fixed key, then
        // the given numbers.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 3);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(i));
    }

    public ParamMap2(int i, int i2, boolean z) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 3);
        // Stores an empty string as the value under this key.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(i));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(i2));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Boolean.valueOf(z));
    }

    public ParamMap2(RefreshTask task) {
        // Holds only the task's base URL.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.baseUrl);
    }

    public ParamMap2(RewardedVideoAdapter adapter, String str, String str2) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String tag = RewardedVideoAdapter.tag;
        // The placement is read from the adapter's config, so adapter.config must be set before
        // building this map.
        put(key, adapter.config.placement);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str2);
    }

    public ParamMap2(String str, String str2) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str2);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    public ParamMap2(DownloadTask downloadTask, String str) {
        // Pairs the download task's id with the given string.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), downloadTask.taskId);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
    }

    public ParamMap2(String str) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    public ParamMap2(AdItem adItem) {
        // Records the ad unit id and network of the item.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adItem.adUnitId);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adItem.network);
    }
}
