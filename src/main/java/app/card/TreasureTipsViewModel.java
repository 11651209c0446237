package app.card;


import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import app.treasure.repo.ZenteLorService;

import reward2.CardItem;



public final class TreasureTipsViewModel extends MviViewModel {
    public final kotlin.Lazy repository$delegate = kotlin.LazyKt.lazy(RepositoryProvider.INSTANCE);
    public CardItem cardItem;
    public boolean started;

    public final ZenteLorService getRepository() {
        return (ZenteLorService) repository$delegate.getValue();
    }

    @Override
    public final MviState createInitialState() {
        // Starts with no card, so the dialog's render ignores it.
        return new CardState((CardItem) null);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        if(intent instanceof Initial) {
            this.cardItem = ((Initial)intent).cardItem;
            this.reduceState(new CardItemStateReducer(this.cardItem));
        }
        else if(kotlin.jvm.internal.Intrinsics.areEqual(intent, Retry.INSTANCE) && !this.started) {
            this.started = true;
            // Each fetched value is turned into state by setTipsState, and failures go to
            // getTipsErrorHandler. The flow runs in viewModelScope, so it is cancelled when the
            // view model is cleared.
            GetTipsSuspendKt.loadTips(this);
        }
        
    }
}
