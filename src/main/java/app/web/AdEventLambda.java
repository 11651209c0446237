/*
 * Turns one kotlin.Result outcome into a JSON state message for a web callback. invoke unboxes the
 * result. A success must be a SectionKind, and its subtype picks the state, while a failure gives
 * onError with the exception. The bridge and callback name are fixed at construction.
 */
package app.web;

import org.json.JSONObject;

import app.ads9.SectionKind;
import json.JsonBuilder;

public final class AdEventLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final String callback;
    public final WebBridge bridge;

    public AdEventLambda(WebBridge webBridge, String callback) {
        super(1);
        this.bridge = webBridge;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object result) {
        JSONObject of2;
        try {
            Object value = app.coroutines.JavaBridges.unboxResult(result);
            WebBridge bridge = this.bridge;
            String callback = this.callback;
            if (!(value instanceof kotlin.Result.Failure)) {
                // A success that is not a SectionKind fails this cast, and the ClassCastException
                // leaves through the catch.
                SectionKind sectionKind2 = (SectionKind) value;
                // Divider maps to onExposure, Header to onVerified with remarks true, Spacer to
                // onAdClick, and Footer to onAdClose with empty remarks. Any other subtype builds
                // nothing.
                if (sectionKind2 instanceof SectionKind.Divider) {
                    of2 = androidx.appcompat.widget.l_2.l("state", "onExposure");
                    android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", bridge, callback);
                } else if (sectionKind2 instanceof SectionKind.Header) {
                    of2 = new JSONObject();
                    of2.put("state", "onVerified");
                    of2.put("remarks", true);

                    android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", bridge, callback);
                } else {
                    if (sectionKind2 instanceof SectionKind.Spacer) {

                        of2 = androidx.appcompat.widget.l_2.l("state", "onAdClick");

                        android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", bridge, callback);
                    } else if (sectionKind2 instanceof SectionKind.Footer) {
                        of2 = JsonBuilder.jsonOf(
                                "state", "onAdClose",
                                "remarks", ""
                        );

                        android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", bridge, callback);
                    }
                }
            }
            WebBridge webBridge = this.bridge;
            String str = this.callback;
            // th is non-null only for a failure, so at most one state is built per call.
            Throwable th = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
            if (th != null) {
                of2 = new JSONObject();

                of2.put("state", "onError");
                // The Throwable itself is stored as remarks, not its string form.
                of2.put("remarks", th);

                android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", webBridge, str);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th2) {
            // JSONObject.put declares the checked JSONException, which invoke cannot declare, so
            // the catch passes it, and anything else, to rethrow.
            throw rethrow(th2);
        }
    }

    // Lets checked exceptions pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
