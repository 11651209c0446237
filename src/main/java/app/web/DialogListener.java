/*
 * Relays a reward dialog's lifecycle to a web callback. dismiss passes the state close, show
 * passes show and submit passes clickDouble, each to d_2.v with the bridge and callback name
 * stored at construction.
 */
package app.web;

import org.json.JSONObject;

import app.dialog.TaskRewardCallback;

public final class DialogListener implements TaskRewardCallback {

    public final String callback;
    public final WebBridge bridge;

    public DialogListener(WebBridge webBridge, String callback) {
        this.bridge = webBridge;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        JSONObject of2 = androidx.appcompat.widget.l_2.l(
                "state", "close"
        );

        android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", this.bridge, this.callback);
    }

    @Override
    public void show() {
        JSONObject of2 = androidx.appcompat.widget.l_2.l(
                "state", "show"
        );

        android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", this.bridge, this.callback);
    }

    @Override
    public void submit() {
        // submit reports clickDouble, not a state named after submit.
        JSONObject of2 = androidx.appcompat.widget.l_2.l(
                "state", "clickDouble"
        );

        android.support.v4.media.d_2.v(of2, "JSONObject().apply {\n   \u2026             }.toString()", this.bridge, this.callback);
    }
}
