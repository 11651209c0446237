package app.store;

import java.util.HashMap;

import app.crypto.AppUtils;

/**
 * The ad unit ids of the SDK's ad types, as app.dispatch.ReportHelper.createRequest reads them: one
 * key per ad type (KEY_n for type n) in the SDK's key/value store (app.config.ConfigStore, whose map
 * this view shares).
 */
public final class ConfigStore {
    public static final String KEY_1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_3 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_4 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_5 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_7 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_8 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_9 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_10 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_11 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String KEY_12 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    private static final ConfigStore INSTANCE = new ConfigStore();

    public final HashMap values = app.config.ConfigStore.getInstance().cache;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }
}
