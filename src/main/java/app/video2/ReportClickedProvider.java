/*
 * Untyped zero-argument function whose shared instance returns the single ReportClicked event, the
 * same object on every call.
 */
package app.video2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ReportClickedProvider extends Lambda implements Function0 {
    public static final ReportClickedProvider INSTANCE = new ReportClickedProvider();

    public ReportClickedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoItemEvent.ReportClicked.instance;
    }
}
