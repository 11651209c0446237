package report;

import app.crypto.k_2;

/**
 * Whatever holder comes in, the result is a new holder in ReadyState; the argument's content is
 * never read.
 */
public final class ReportStateReducer extends ml.l_2 implements ll.l_2 {
    public static final ReportStateReducer INSTANCE = new ReportStateReducer();

    public ReportStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f((ReportStateHolder) obj, "$this$setState");
        ReportState.ReadyState readyState = ReportState.ReadyState.instance;
        k_2.f(readyState, "reportState");
        return new ReportStateHolder(readyState);
    }
}
