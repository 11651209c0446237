/*
 * Configures the TapResearch SDK once for the ad unit of the held request and records its progress
 * in the shared GuardedValueHolder state. reset checks for the SDK class by reflection and reads
 * the state under a read lock. Depending on the result, it sets the state to 2, returns when the
 * state is 3 or 1, or sets the state to 1 and calls TapResearch.configure. In that last case it
 * also passes a placement listener, applies debug mode from the session config, and sets the
 * device id as the user identifier.
 */
package app.ads4;

import android.app.Application;
import android.text.TextUtils;

import com.tapr.sdk.TapResearch;

import ads.AdRequest2;
import ads.RequestListener;
import app.context.AppState;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.ui.SdkHelper;

public final class TapResearchInitializer extends AdRequestHolder {

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public TapResearchInitializer(AdRequest2 adRequest, RequestListener listener) {
        super(adRequest, listener);
    }

    public void reset() {
        boolean sdkPresent;
        AdRequest2 adRequest = this.request;
        // With no request there is nothing to configure, so the method returns before any SDK
        // check.
        if (adRequest == null) {
            if (this.listener != null) {
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
            return;
        }
        String adUnitId = adRequest.getAdUnitId();
        RequestListener listener = this.listener;
        String label = GuardedValueHolder.label;
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            sdkPresent = true;
        } catch (ClassNotFoundException e) {
            SdkHelper.logDetail(GuardedValueHolder.label, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            sdkPresent = false;
        }
        // A missing SDK class sets the shared state to 2.
        if (!sdkPresent) {
            GuardedValueHolder.setGuardedValue(2);
            AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            if (listener == null) {
                return;
            }
        } else {
            // Copies the shared state under its read lock, and the checks below act on that copy.
            GuardedValueHolder.valueLock.readLock().lock();
            int state = GuardedValueHolder.guardedValue;
            GuardedValueHolder.valueLock.readLock().unlock();
            // State 3 ends the call at once, with no SDK call.
            if (state == 3) {
                return;
            }
            Application application = AppState.getApplication();
            // A missing Application sets state 2, the same as a missing SDK class.
            if (application == null) {
                GuardedValueHolder.setGuardedValue(2);
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                if (listener == null) {
                    return;
                }
            } else if (state != 1) {
                // The state is set to 1 before configure runs, so a later call that reads 1 takes
                // the last branch and does not configure again.
                GuardedValueHolder.setGuardedValue(1);
                TapResearch.configure(adUnitId, application, new GuardedValueHolder.PlacementListener());
                // Debug mode follows the session config's flag each time configuration runs.
                TapResearch.getInstance().setDebugMode(AppState.getSessionConfig().isDebugEnabled());
                String deviceId = DeviceInfo2.getDeviceId(AppState.getApplication());
                // The device id is set as the unique user identifier only when it is non-empty.
                if (!TextUtils.isEmpty(deviceId)) {
                    TapResearch.getInstance().setUniqueUserIdentifier(deviceId);
                }
                return;
            } else {
                // State 1, which is set just before configure above, skips configuring again.
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                if (listener == null) {
                    return;
                }
            }
        }
    }
}
