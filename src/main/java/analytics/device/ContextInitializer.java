/*
 * Starts the kind-0 ActionRunnable on a work executor with the application context and a string
 * read from ConfigStore under a fixed key, or "" when that key is absent. Nothing runs when there
 * is no application or application context.
 */
package analytics.device;

import android.content.Context;

import app.config.ConfigStore;
import app.context.AppState;
import app.context.WorkExecutors;
import app.crypto.AppUtils;

public final class ContextInitializer {

    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static void init() {
        Context applicationContext;
        Context context = AppState.getApplication();
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            String str = ConfigStore.groupName;
            String value = ConfigStore.Holder.INSTANCE.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    ? (String) ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) : "";
            WorkExecutors.execute(new ActionRunnable(applicationContext, value, 0));
        }
    }
}
