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
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new SearchKeyRecorder(keyModel, this, null), 3);
        } else if (intent instanceof SearchIntent.LoadDefaults) {
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new LoadHistoryContinuation(this, null), 3);
        } else if (intent instanceof SearchIntent.ClearItem) {
            app.searchhistory.SearchHistory model = ((SearchIntent.ClearItem) intent).model;
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new ClearHistoryContinuation(model, this, null), 3);
        } else if (intent instanceof SearchIntent.Initialize) {
            // Initialize leads to ClearAllHistoryContinuation, not to loading defaults.
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new ClearAllHistoryContinuation(this, null), 3);
        }
    }

    @Override
    public final MviState createInitialState() {
        return new SearchViewState(SearchState.Initial.INSTANCE);
    }
}
