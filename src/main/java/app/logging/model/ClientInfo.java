/*
 * Declares, for AutoValue, the description of the client attached to a log request: optional
 * Android client details and a client type.
 */
package app.logging.model;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientInfo {
    @Nullable
    public abstract AndroidClientInfo getAndroidClientInfo();

    @Nullable
    public abstract ClientType getClientType();

    /**
     * Each type carries a numeric code, 0 or 23, kept in value.
     */
    public enum ClientType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int value;

        ClientType(int value) {
            this.value = value;
        }
    }
}
