/*
 * Describes the SDK to the receiving service as a JSON object with a fixed name and the version
 * constant below.
 */
package network;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfo implements JsonSerializable {

    @NonNull
    private static final String SDK_VERSION = "1.0.0";

    public SdkInfo() {
        super();
    }

    @NonNull
    @Override
    public final JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("name", "adjoe.java.android")
                .put("version", SDK_VERSION);
    }
}
