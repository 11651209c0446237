/*
 * Zero-argument Kotlin lambda that reports the state dismiss for the callback name stored at
 * construction and returns Unit.
 */
package app.web;

import org.json.JSONObject;

public final class DismissLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final String callback;
    public final WebBridge bridge;

    public DismissLambda(WebBridge webBridge, String callback) {
        // super(0) marks the lambda's arity as zero, matching Function0.
        super(0);
        this.bridge = webBridge;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        JSONObject of2 = androidx.appcompat.widget.l_2.l(
                "state", "dismiss"
        );

        android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", this.bridge, this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
