/*
 * Two-argument lambda that forwards a callback name and a payload string to the bridge's runJs.
 * Non-String arguments fail the casts with ClassCastException.
 */
package app.web;

public final class JsCallbackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final WebBridge bridge;

    public JsCallbackLambda(WebBridge webBridge) {
        super(2);
        this.bridge = webBridge;
    }

    @Override
    public Object invoke(Object str, Object str2) {
        String callback = (String) str;
        String listener = (String) str2;
        this.bridge.runJs(callback, listener);
        return kotlin.Unit.INSTANCE;
    }
}
