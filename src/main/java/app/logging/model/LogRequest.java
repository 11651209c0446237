/*
 * Declares, for AutoValue, one log request: client info, a list of events, a source given by
 * number or by name, a QoS tier, and request times in milliseconds by wall clock and by uptime.
 * Object properties may be null, while both times are primitives.
 */
package app.logging.model;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;
import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@AutoValue
public abstract class LogRequest {
    @Nullable
    public abstract ClientInfo getClientInfo();

    /**
     * The encoder writes this list under the field name "logEvent" rather than a name taken from
     * the getter.
     */
    @Encodable.Field(name = "logEvent")
    @Nullable
    public abstract List<LogEvent> getLogEvents();

    @Nullable
    public abstract Integer getLogSource();

    @Nullable
    public abstract String getLogSourceName();

    @Nullable
    public abstract QosTier getQosTier();

    public abstract long getRequestTimeMs();

    public abstract long getRequestUptimeMs();
}
