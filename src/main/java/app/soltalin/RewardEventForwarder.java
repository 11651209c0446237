/*
 * Callback that passes each WealthData it receives to attachPopup on the held float view;
 * SoltaLinStateHandler registers it through observeUser.
 */
package app.soltalin;

import kotlin.Unit;
import app.ads9.WealthData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RewardEventForwarder extends Lambda implements Function1 {
    public final RewardBalanceFloatView view;

    @Override
    public final Object invoke(Object it) {
        WealthData wealthData = (WealthData) it;
        // Casting null succeeds, so this check is what rejects a null value with an exception.
        Intrinsics.checkNotNullParameter(wealthData, "it");
        RewardBalanceFloatView.attachPopup(view, wealthData);
        return Unit.INSTANCE;
    }

    public RewardEventForwarder(RewardBalanceFloatView view) {
        super(1);
        this.view = view;
    }
}
