/*
 * State reducer for the details view model's setState. It ignores the incoming state's contents
 * and builds a new State from a snapshot of the view model's items, with hasMore true when the
 * given item list is non-empty.
 */
package details;

import app.profile.model.DetailsItemList;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetStateLambda extends Lambda<dialog.MviState> implements kotlin.jvm.functions.Function1<dialog.MviState, dialog.MviState> {
    public final DetailsItemList $itemList;
    public final DetailsViewModel viewModel;

    public SetStateLambda(DetailsViewModel detailsViewModel, DetailsItemList detailsItemList) {
        super(1);
        this.viewModel = detailsViewModel;
        this.$itemList = detailsItemList;
    }

    @Override
    public final dialog.MviState invoke(dialog.MviState obj) {
        // The cast throws if the incoming state is not a details State.
        State state = (State) obj;
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        // toList copies the items, so later changes to the view model's list do not alter this
        // state.
        return new State(CollectionsKt.toList(this.viewModel.items), CollectionsKt.any(this.$itemList.list));
    }
}
