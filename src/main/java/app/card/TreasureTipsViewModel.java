package app.card;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import reward2.CardItem;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import yl.q_2;

public final class TreasureTipsViewModel extends MviViewModel {
    public final kotlin.Lazy repository$delegate = kotlin.LazyKt.lazy(RepositoryProvider.INSTANCE);
    public CardItem currentCardItem;
    public boolean started;

    @Override
    public final MviState createInitialState() {
        // Starts with no card, so the dialog's render ignores it.
        return new TipsState((CardItem) null);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        if(intent instanceof Initial) {
            this.currentCardItem = ((Initial)intent).cardItem;
            this.reduceState(new CardItemStateReducer(this.currentCardItem));
        }
        else if(kotlin.jvm.internal.Intrinsics.areEqual(intent, Retry.INSTANCE) && !this.started) {
            this.started = true;
            GetTipsSuspend source = new GetTipsSuspend(this, null);
            Flow dataFlow = FlowKt.flowOn(FlowKt.flow(source), Dispatchers.getIO());
            SetTipsState transformer = new SetTipsState(this, null);
            // Each fetched value is turned into state by SetTipsState, and failures go to
            // GetTipsErrorHandler. The flow runs in viewModelScope, so it is cancelled when the
            // view model is cleared.
            Flow stateFlow = FlowKt.onEach(dataFlow, transformer);
            GetTipsErrorHandler errorHandler = new GetTipsErrorHandler(this, null);
            FlowKt.launchIn(new q_2(stateFlow, errorHandler), ViewModelKt.getViewModelScope(this));
        }
        
    }
}
