/*
 * User identity for events: the id and username are read once from the SdkContextSource
 * preferences, with "unknown" as the default, and written as JSON together with any extras.
 */
package network;

import androidx.annotation.NonNull;

import io.adjoe.sdk.SdkContextSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserContext implements JsonSerializable {

    @NonNull
    public final String id;
    @NonNull
    public final HashMap<String, Object> extras = new HashMap<>();
    @NonNull
    public final String username;

    /**
     * The source must be an SdkContextSource, or the cast throws.
     */
    public UserContext(final ContextSource source) {
        SdkContextSource context = (SdkContextSource) source;
        this.id = context.preferences.getString("f", "unknown");
        this.username = context.preferences.getString("c", "unknown");
    }

    @NonNull
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject userJson = new JSONObject()
                .put("id", id)
                .put("username", username);

        // extras are optional
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            // Extras share the top-level object, so an extra keyed "id" or "username" replaces
            // that value.
            userJson.put(entry.getKey(), entry.getValue());
        }

        return userJson;
    }
}
