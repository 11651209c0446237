/*
 * Supplies device identifiers, caching each in a static field once it is non-empty. The union id
 * is read from the device data store, or minted and saved there; the ad id is only read from that
 * store; the Android ID comes from system settings.
 */
package device;

import android.annotation.SuppressLint;
import android.provider.Settings;

import java.util.UUID;

import app.flow.AppContext;
import app.persist.PersistentManager;

public final class DeviceIds {

    public static String uid = "";
    public static String gaid = "";
    public static String androidId = "";
    public static String installTimeCache = "";

    public static String getUid() {
        if (uid.isEmpty()) {
            DeviceTable table = PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable.class);
            uid = table.getString(table.uidKey, "");
            if (uid.isEmpty()) {
                String v = UUID.randomUUID().toString();
                // A random UUID has 36 characters including four dashes, so stripping them and
                // prefixing "ky" gives a 34-character id. It is stored so later launches reuse it.
                uid = "ky" + new kotlin.text.Regex("-").replace(v, "");

                table.putString(table.uidKey, uid);
            }
        }

        return uid;
    }

    public static String getGaid() {
        if (gaid.isEmpty()) {
            DeviceTable table = PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable.class);
            // An empty stored value leaves the cache empty, so each call re-reads the store until
            // a value exists.
            gaid = table.getString(table.gaidKey, "");
        }
        return gaid;
    }

    // 获取 androidId
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        if (androidId.isEmpty()) {
            try {
                androidId = Settings.Secure.getString(AppContext.appContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Mapping null, and any exception below, to "" keeps the isEmpty check valid, so a
                // failed read is retried on the next call.
                if (androidId == null) {
                    androidId = "";
                }
            } catch (Exception e) {
                androidId = "";
            }
        }
        return androidId;
    }

}
