/*
 * Reducer that ignores the previous State and builds a new one from the card item's current-round
 * remaining times and the view model's selectedIndices, both read at invoke time rather than at
 * construction.
 */
package app.treasure.open;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateUpdater extends Lambda implements Function1 {
    public final OpenViewModel viewModel;

    public StateUpdater(OpenViewModel openViewModel) {
        super(1);
        this.viewModel = openViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((State) obj, "$this$setState");
        return new State(this.viewModel.getCardItem().getCurrentRoundRemainTimes(), this.viewModel.selectedIndices);
    }
}
