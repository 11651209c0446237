package app.gson;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The Gson type of a JSON object read as a map of names to values. */
public final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
