package app.search;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends MviViewModel {

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof SearchIntent.SearchKey) {
            SearchKeyModel keyModel = ((SearchIntent.SearchKey) intent).keyModel;
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchKeyRecorder(keyModel, this, null));
        } else if (intent instanceof SearchIntent.LoadDefaults) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadHistoryContinuation(this, null));
        } else if (intent instanceof SearchIntent.ClearItem) {
            app.searchhistory.SearchHistory model = ((SearchIntent.ClearItem) intent).model;
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearHistoryContinuation(model, this, null));
        } else if (intent instanceof SearchIntent.Initialize) {
            // Initialize leads to ClearAllHistoryContinuation, not to loading defaults.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearAllHistoryContinuation(this, null));
        }
    }

    @Override
    public final MviState createInitialState() {
        return new SearchViewState(SearchState.Initial.INSTANCE);
    }
}
