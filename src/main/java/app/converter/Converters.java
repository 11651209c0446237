package app.converter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** The string-list columns of the SDK's tables (slides, tags), stored as JSON arrays (as app.data.RoomRecordDao writes them). */
public final class Converters {

    private Converters() {
    }

    public static List<String> fromString(String value) {
        if (value == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }
}
