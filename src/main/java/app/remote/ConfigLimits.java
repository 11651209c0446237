package app.remote;

import java.util.ArrayList;

import app.crypto.AppUtils;

/**
 * The device-check matrix of the SDK's remote config (ConfigResponse.limits): one row per
 * permission slot, each saying which checks deny it (1: checked, 0: not checked, -1: row missing)
 * for a restricted phone state, an untrusted installer, a rooted device, a restricted network and
 * developer mode. app.ui.SdkHelper reports the names of the checks that fail.
 */
public class ConfigLimits {
    public static final String MISSING = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String MISING_PERM = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String MISING_PERM_B = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String MISING_PERM_C = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String MISING_PERM_D = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String MISING_PERM_E = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final ArrayList<LimitItem> items = new ArrayList<>();

    public static class LimitItem {
        public int phoneStateFlag = -1;
        public int installerFlag = -1;
        public int rootFlag = -1;
        public int marketFlag = -1;
        public int devFlag = -1;
    }
}
