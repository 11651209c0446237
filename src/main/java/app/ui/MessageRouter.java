/*
 * A lazily created singleton with static helpers that open a market intent for an app id, find an
 * Offer by offer id within the list TaskRegistry holds for a tag, pass that offer to
 * ActionDispatcher, and check whether a package is installed.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.ads7.TaskRegistry;
import app.context.AppState;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.model.Offer;

public final class MessageRouter {
    public static MessageRouter instance;
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
    public AdDialog notifier;
    public CountdownDialog store;

    public static MessageRouter getInstance() {
        if (MessageRouter.instance != null) return MessageRouter.instance;
        synchronized (MessageRouter.class) {
            if (MessageRouter.instance == null) MessageRouter.instance = new MessageRouter();
            return MessageRouter.instance;
        }
    }

    /**
     * Does nothing for a null id or a missing application; only ActivityNotFoundException is
     * caught and printed.
     */
    public static void launchUrl(String uri){
        if (uri != null && AppState.getApplication() != null) {
            Intent intent = DeviceInfo2.createMarketIntent(uri);
            try {
                AppState.getApplication().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first offer in the tag's list whose offer id equals the given one, or null when
     * none matches; each listed offer must have a non-null offer id.
     */
    public static Offer findMessage(String offerId, String taskId) {
        for (Offer m : (ArrayList<Offer>) TaskRegistry.listByTag(taskId)) {
            if (m.getOfferId().equals(offerId)) return m;
        }
        return null;
    }

    /** Opens the offer a link names by offer id and tag, as a task link of ActionDispatcher.openUri does. */
    public static void openTarget(String offerId, String taskId) {
        Offer message = findMessage(offerId, taskId);
        if (message == null) return;
        // The current activity may be null, and dispatch then gets a null anchor.
        ActionDispatcher.getInstance().dispatch(message, AppState.getCurrentActivity());
    }

    // Check if the app is installed
    public static boolean isPackageInstalled(String packageId) {
        if (packageId == null || packageId.isEmpty()) return false;

        PackageInfo packageInfo = null;
        // A package that is not found is printed and reported as not installed.
        try { packageInfo = AppState.getApplication().getPackageManager().getPackageInfo(packageId, 0); }
        catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }

        return packageInfo != null;
    }
}
