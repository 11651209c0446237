/*
 * Forwards system broadcasts to registered listeners. Constructing an instance registers it on the
 * application context for two action strings. Each delivered broadcast with a non-empty action
 * then calls onChanged on every listener in list order.
 */
package analytics.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;

import app.context.AppState;
import app.crypto.AppUtils;

public final class ActionReceiver extends BroadcastReceiver {
    public static final String ACTION_PRIMARY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_SECONDARY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public interface Listener {
        void onChanged();
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();

    public ActionReceiver(Listener listener) {
        listeners.add(listener);
        // When no application is available, registration is skipped and the receiver never gets
        // broadcasts, although the listener is still stored.
        if (null != AppState.getApplication()) {
            Context context = AppState.getApplication();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_PRIMARY);
            intentFilter.addAction(ACTION_SECONDARY);
            context.getApplicationContext().registerReceiver(this, intentFilter);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // The action value itself is not passed on. Listeners added later to the public list are
        // also notified, because the list is read on every delivery.
        if (!listeners.isEmpty() && !TextUtils.isEmpty(action)) {
            for (final Listener listener : listeners) {
                listener.onChanged();
            }
        }
    }
}
