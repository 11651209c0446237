/*
 * Function0 handed to sendEffect that yields a new LoadingEnd effect carrying the success flag
 * captured at construction.
 */
package app.report.other;

public final class LoadingEndSuccessProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final boolean success;

    public LoadingEndSuccessProvider(boolean success) {
        super(0);
        this.success = success;
    }

    public final Object invoke() {
        return new ReportOtherEffect.LoadingEnd(this.success);
    }
}
