/*
 * Returns a JSON array's element at an index, cast to a JSONObject.
 */
package app.crash

import org.json.JSONArray
import org.json.JSONObject

class JsonObjectAt(private val items: JSONArray) : (Int) -> JSONObject {

    override fun invoke(index: Int): JSONObject {
        return items.get(index) as JSONObject
    }
}
