package details;

import app.profile.model.DetailsItemList;
import kotlin.collections.CollectionsKt;

import app.crypto.k_2;
import app.crypto.l_2;

public final class SetStateLambda extends l_2 implements ll.l_2 {
    public final DetailsItemList $itemList;
    public final DetailsViewModel this$0;

    public SetStateLambda(DetailsViewModel detailsViewModel, DetailsItemList detailsItemList) {
        super(1);
        this.this$0 = detailsViewModel;
        this.$itemList = detailsItemList;
    }

    @Override
    public final Object invoke(Object obj) {
        State state = (State) obj;
        k_2.f(state, "$this$setState");
        // Ignores the incoming state and builds a new one from the view model's items and this
        // item list.
        return new State(CollectionsKt.toList(this.this$0.items), CollectionsKt.any(this.$itemList.list));
    }
}
