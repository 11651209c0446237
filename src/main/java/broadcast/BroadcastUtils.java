/*
 * Finds the broadcast receivers that match an intent and sends each one its own copy of the
 * intent, set to that receiver's package. broadcastIntent relies on queryReceivers turning a null
 * lookup result into an empty list, so its size check never meets null. An intent that no receiver
 * matches raises ShortcutBadgeException instead of being sent nowhere.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import json.JsonBuilder;

public final class BroadcastUtils {

    public static List<ResolveInfo> queryReceivers(Context mContext, Intent intent) {
        final PackageManager pm = mContext.getPackageManager ();
        final List<ResolveInfo> receivers = pm.queryBroadcastReceivers (intent, 0);
        if (receivers == null) {
            return Collections.emptyList ();
        }
        return receivers;
    }

    public static void broadcastIntent(final Context mContext, final Intent intent)
            throws ShortcutBadgeException {
        final List<ResolveInfo> receivers = queryReceivers (mContext, intent);

        if (receivers.size() == 0) {
            throw new ShortcutBadgeException (JsonBuilder.builderOf ("unable to resolve intent: ").append (intent.toString ()).toString ());
        }

        for (final ResolveInfo ri: receivers) {
            // Each receiver gets a fresh copy, so setting the package changes neither the caller's
            // intent nor the copies sent earlier.
            final Intent broadcastIntent = new Intent (intent);
            if (ri != null) {
                // Null entries in the list are skipped by the continue below and are never sent.
                broadcastIntent.setPackage (ri.resolvePackageName);
            } else {
                continue;
            }
            mContext.sendBroadcast (broadcastIntent);
        }
    }
}
