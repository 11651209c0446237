/*
 * Takes the identifier string delivered by a successful task and records it in the parameter map
 * held as target, then tracks an event with that map. A non-empty identifier is also checked
 * against the value kept in the config store, which is added to the map and logged, and the new
 * identifier is saved when the two differ. An empty or null identifier instead gets a fixed
 * decoded value and its own tracking call.
 */
package app.attribution;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

import app.config.ConfigStore;
import app.crypto.AppUtils;
import device.DeviceIdStore;
import app.log.AppLogger;
import tracking.EventTracker;


public final class CallbackAdapter implements OnSuccessListener {
    public final int type;
    public final Object target;

    @Override
    public final void onSuccess(Object o) {
        // Only a default branch exists, so every type value takes the same path here.
        switch (type) {
            default: {
                HashMap params = (HashMap) target;
                String id = (String) o;
                // TextUtils.isEmpty treats null and a zero-length string alike, so a null result
                // from the task also lands in this branch.
                if (TextUtils.isEmpty(id)) {
                    params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
                } else {
                    params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), id);
                    ConfigStore config = ConfigStore.Holder.INSTANCE;
                    byte[] encodedKey = {};
                    String stored = (String) config.getValue(String.class, AppUtils.xorDecrypt(encodedKey, new byte[]{}));
                    // The stored value is added to the map only when present, so the tracked event
                    // lacks that key on a first run.
                    if (!TextUtils.isEmpty(stored)) {
                        params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stored);
                    }
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, id);
                    AppLogger.debugWithPrefix("",
                            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(stored).toString(),
                            false);
                    // Saving only on change skips the write when nothing moved; a null stored
                    // value never equals id, so the first identifier seen is always saved.
                    if (!id.equals(stored)) {
                        DeviceIdStore.save(id);
                    }
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
                }
                return;
            }
        }
    }

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
