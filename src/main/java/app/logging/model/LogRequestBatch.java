/*
 * Encodable batch of log requests, written under the field name "logRequest"; the list must not be
 * null.
 */
package app.logging.model;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@AutoValue
@Encodable
public abstract class LogRequestBatch {
    @Encodable.Field(name = "logRequest")
    @NonNull
    public abstract List<LogRequest> getLogRequests();
}
