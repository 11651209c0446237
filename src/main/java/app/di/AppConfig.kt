package app.di

import android.util.Log
import org.json.JSONObject

/**
 * The analytics listener TrackInitializer installs: every event (and super-property registration,
 * named "") is written to the log before the analytics SDK receives it.
 */
object AppConfig : (String, JSONObject) -> Unit {
    override fun invoke(eventName: String, properties: JSONObject) {
        Log.d("AnalyticsTracker", "$eventName $properties")
    }
}
