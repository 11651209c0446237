/*
 * Wraps ready-made text so that it serializes as a JSON object with a single "formatted" field; no
 * formatting happens here.
 */
package network;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class FormattedMessage implements JsonSerializable {

    @NonNull
    public final String formatted;

    public FormattedMessage(@NonNull final String formatted) {
        this.formatted = formatted;
    }

    @NonNull
    @Override
    public final JSONObject toJson() throws JSONException {
        return new JSONObject().put("formatted", formatted);
    }
}
