package app.dispatch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.error.ApiException2;

/** Reads the data part of an SDK reply as the given type (app.context.ResponseHandler). */
public final class JsonParser {

    private JsonParser() {
    }

    /** The data as an instance of cls, or null for no data; ApiException2 when it doesn't parse. */
    public static Object parse(Class<?> cls, JsonElement json) throws ApiException2 {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            throw new ApiException2(e.getMessage(), e);
        }
    }
}
