/*
 * Singleton one-argument lambda used as a state update: it null-checks the incoming
 * ReportStateHolder, ignores what it holds, and returns a new holder set to ReadyState.
 */
package report;

import kotlin.jvm.internal.Intrinsics;

public final class ReportStateReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ReportStateReducer INSTANCE = new ReportStateReducer();

    public ReportStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        // The cast throws ClassCastException for any argument that is not a ReportStateHolder,
        // before the null check runs.
        Intrinsics.checkNotNullParameter((ReportStateHolder) state, "$this$setState");
        ReportState.ReadyState readyState = ReportState.ReadyState.INSTANCE;
        Intrinsics.checkNotNullParameter(readyState, "reportState");
        return new ReportStateHolder(readyState);
    }
}
