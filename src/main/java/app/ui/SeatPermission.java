package app.ui;

import app.remote.ConfigLimits;

/**
 * The permission slot SdkHelper.notifyPermissionChange reports on a worker thread: the one denied by
 * the restricted-network check of the config's device-check matrix.
 */
public final class SeatPermission {
    public static final String KEY = ConfigLimits.MISING_PERM_D;
}
