/*
 * Function0 handed to sendEffect; each call yields the Idle effect, which is sent after a picture
 * is removed.
 */
package app.report.other;

public final class LoadingEndProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final LoadingEndProvider instance = new LoadingEndProvider();

    public LoadingEndProvider() {
        super(0);
    }

    public final Object invoke() {
        return ReportOtherEffect.Idle.instance;
    }
}
