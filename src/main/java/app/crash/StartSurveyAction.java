/*
 * A zero-argument action that takes an IndicatorView away: it animates out with a ResetAction when
 * retrying, and otherwise detaches at once.
 */
package app.crash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartSurveyAction extends Lambda implements Function0 {

    public final boolean isRetry;

    public final IndicatorView owner;

    public StartSurveyAction(boolean z, IndicatorView indicatorView) {
        super(0);
        this.isRetry = z;
        this.owner = indicatorView;
    }

    @Override
    public final Object invoke() {
        try {
            if (this.isRetry) {
                this.owner.animateOut(new ResetAction(this.owner));
            } else {
                IndicatorView.detach(this.owner);
            }
        } catch (Exception e) {
            this.owner.controller.reportError(new Diagnostics.Event.ViewFailure(e));
        }
        return Unit.INSTANCE;
    }
}
