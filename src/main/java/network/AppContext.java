/*
 * Reads the host app's package name, version name and version code once, when it is constructed,
 * and writes them as the app part of an error report.
 */
package network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import io.adjoe.sdk.SdkContextSource;

import org.json.JSONException;
import org.json.JSONObject;

/** The app a report comes from: its package name, version name and version code. */
public final class AppContext implements JsonSerializable {
    public final String identifier;
    public final String version;
    public final long build;

    /**
     * source must be an SdkContextSource, or the cast throws ClassCastException.
     */
    public AppContext(final ContextSource source) {
        // The package name read here is also the key used to look up the app's own PackageInfo
        // below.
        Context context = ((SdkContextSource) source).context;
        this.identifier = context.getPackageName();
        String versionName = null;
        long versionCode = 0L;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(identifier, 0);
            versionName = info.versionName;
            // PackageInfoCompat returns the version code as a long on every API level.
            versionCode = PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        // If the lookup failed, version stays null and build stays 0, so toJson leaves out
        // app_version and writes app_build as "0".
        this.version = versionName;
        this.build = versionCode;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        // app_build is written as a string, not a number: version code 42 becomes "42".
        return new JSONObject()
                .put("app_identifier", identifier)
                .put("app_version", version)
                .put("app_build", String.valueOf(build));
    }
}
