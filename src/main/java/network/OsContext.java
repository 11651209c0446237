/*
 * Collects operating-system facts once, at construction: the OS release, the build ID, the kernel
 * version and a rooted flag taken from the context source. It writes them as JSON and leaves out
 * any value that is empty or null. The source must be an SdkContextSource, or the cast throws
 * ClassCastException.
 */
package network;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.adjoe.sdk.SdkContextSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class OsContext implements JsonSerializable {

    @Nullable
    public final String version;
    @Nullable
    public final String build;
    @Nullable
    public final String kernelVersion;

    @Nullable
    public final Boolean rooted;

    public OsContext(@NonNull final ContextSource source) {
        this.version = Build.VERSION.RELEASE;
        this.build = Build.ID;
        String kernelVersion = null;
        try {
            // System.getProperty can throw a SecurityException; any failure leaves the kernel
            // version null, so it is omitted from the JSON.
            kernelVersion = System.getProperty("os.version");
        } catch (Exception e) {
            // ignore
        }
        this.kernelVersion = kernelVersion;
        this.rooted = ((SdkContextSource) source).rooted;
    }

    @NonNull
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        if (!JsonUtils.isEmpty("Android"))
            o.put("name", "Android");
        if (!JsonUtils.isEmpty(version))
            o.put("version", version);
        if (!JsonUtils.isEmpty(build))
            o.put("build", build);
        if (!JsonUtils.isEmpty(kernelVersion))
            o.put("kernel_version", kernelVersion);
        if (rooted != null) {
            o.put("rooted", rooted.booleanValue());
        }
        return o;
    }
}
