/*
 * Two-argument Kotlin function, used through INSTANCE, that forwards a named analytics event with
 * a JSON payload to the AdManager stored in AppUtils.adManager. It copies the top-level JSON keys
 * into an insertion-ordered map, adds the whole object under data, and passes the map to
 * trackEvent. When no AdManager is set, the event is dropped and Unit is returned.
 */
package app.di;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.ads9.AdManager;
import cache.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.Strings;

public final class TrackEventHandler extends Lambda implements Function2 {
    public static final TrackEventHandler INSTANCE = new TrackEventHandler();


    @Override
    public final Object invoke(Object eventNameArg, Object eventContentArg) {
        try {
            // An argument of the wrong type throws ClassCastException, which sneakyThrow rethrows
            // unchanged.
            String event = (String) eventNameArg;
            JSONObject obj = (JSONObject) eventContentArg;
            Intrinsics.checkNotNullParameter(event, "eventName");
            Intrinsics.checkNotNullParameter(obj, "eventContent");
            AdManager adManager = AppUtils.adManager;
            if (adManager != null) {
                String name = Strings.concat("tk_", event);
                LinkedHashMap map = new LinkedHashMap();
                Iterator<String> keys = obj.keys();
                Intrinsics.checkNotNullExpressionValue(
                    keys,
                    "jsonObject.keys()"
                );
                while (keys.hasNext()) {
                    String keyStr = keys.next();
                    Intrinsics.checkNotNullExpressionValue(
                        keyStr,
                        "key"
                    );
                    // JSONObject.get does not return null here: the keys come from the object
                    // itself, and a JSON null is stored as the JSONObject.NULL sentinel.
                    Object value = obj.get(keyStr);
                    Intrinsics.checkNotNullExpressionValue(
                        value,
                        "jsonObject.get(key)"
                    );
                    map.put(keyStr, value);
                }
                // Put last, so a payload key named data is replaced by the whole object. Example:
                // the payload {"id":5} gives the map {id=5, data={"id":5}}.
                map.put("data", obj);
                adManager.trackEvent(name, map);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TrackEventHandler() {
        // Arity 2 for Kotlin's Lambda base.
        super(2);
    }

    // Rethrows checked exceptions (such as from JSONObject.get) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
