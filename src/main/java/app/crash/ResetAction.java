/*
 * A no-argument Kotlin function bound to one IndicatorView; invoking it detaches that view, then
 * resets its controller, and returns Unit.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final IndicatorView this$0;

    public ResetAction(IndicatorView indicatorView) {
        super(0);
        this.this$0 = indicatorView;
    }

    @Override
    public final Object invoke() {
        IndicatorView.detach(this.this$0);
        this.this$0.controller.reset();
        return kotlin.Unit.INSTANCE;
    }
}
