/*
 * Turns the outcome of an ad request into JSON state messages for a web callback. invoke unwraps
 * the result. A success value is read as a NavAction and mapped to a state name, while a failure
 * is sent as onLoadFailure with the error text. Each message is passed, with the bridge and the
 * callback name, to d_2.v.
 */
package app.web;

import org.json.JSONObject;

import app.ads9.NavAction;
import json.JsonBuilder;

public final class AdResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WebBridge this$0;
    public final String $callback;

    public AdResultHandler(WebBridge bridge, String callback) {
        super(1);
        this.this$0 = bridge;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            Object value = app.coroutines.JavaBridges.unboxResult(result);
            WebBridge bridge = this.this$0;
            String $callback = this.$callback;
            Throwable error;
            // A value that is not an kotlin.Result.Failure is read as a NavAction.
            if (!(value instanceof kotlin.Result.Failure)) {
                NavAction navAction = (NavAction) value;
                Object JSONObject;
                kotlin.Unit unit;
                // Open maps to onAdClick, Retry to onAdExpose and Close to onAdClose, each with an
                // empty remark; Refresh and any other value send nothing.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(navAction, NavAction.Refresh.INSTANCE)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(navAction, NavAction.Open.INSTANCE)) {
                        JSONObject = JsonBuilder.jsonOf("state", "onAdClick", "remarks", "");
                        unit = kotlin.Unit.INSTANCE;
                        android.support.v4.media.d_2.v(((JSONObject) JSONObject), "JSONObject().apply {\n   \u2026             }.toString()", bridge, $callback);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(navAction, NavAction.Retry.INSTANCE)) {
                        JSONObject = JsonBuilder.jsonOf("state", "onAdExpose", "remarks", "");
                        unit = kotlin.Unit.INSTANCE;
                        android.support.v4.media.d_2.v(((JSONObject) JSONObject), "JSONObject().apply {\n   \u2026             }.toString()", bridge, $callback);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(navAction, NavAction.Close.INSTANCE)) {
                        JSONObject = JsonBuilder.jsonOf("state", "onAdClose", "remarks", "");
                        unit = kotlin.Unit.INSTANCE;
                        android.support.v4.media.d_2.v(((JSONObject) JSONObject), "JSONObject().apply {\n   \u2026             }.toString()", bridge, $callback);
                    }
                }
            }

            bridge = this.this$0;
            $callback = this.$callback;
            // Success and failure exclude each other, so at most one message is sent per call.
            error = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
            if (error != null) {
                JSONObject JSONObject = androidx.appcompat.widget.l_2.l("state", "onLoadFailure");
                // remarks holds String.valueOf(error), i.e. its toString, such as
                // "java.lang.IllegalStateException: no fill".
                JSONObject.put("remarks", String.valueOf(error));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                android.support.v4.media.d_2.v(JSONObject, "JSONObject().apply {\n   \u2026             }.toString()", bridge, $callback);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including a checked JSONException from put, leaves invoke unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked throwable here; at
        // runtime the same object is thrown as it is.
        throw (T) thrown;
    }
}
