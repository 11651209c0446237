/*
 * Contract for exporting an object as a JSONObject and reading string values by key.
 */
package app.callback2;

import org.json.JSONObject;

public interface JsonSource {

    JSONObject toJson(); // 输出到 JSONObject

    String readString(String key);

}
