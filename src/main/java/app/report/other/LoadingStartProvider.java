/*
 * Function0 handed to sendEffect that yields the shared LoadingStart effect when the add tile is
 * tapped.
 */
package app.report.other;

public final class LoadingStartProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final LoadingStartProvider instance = new LoadingStartProvider();

    public LoadingStartProvider() {
        super(0);
    }

    public final Object invoke() {
        return ReportOtherEffect.LoadingStart.instance;
    }
}
