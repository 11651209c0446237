/*
 * Dispatches search intents to background work: each handleIntent call inspects the intent's type
 * and launches one coroutine in the view model's scope. SearchKey starts a SearchKeyRecorder for
 * its key, LoadDefaults starts a LoadHistoryContinuation, ClearItem starts a
 * ClearHistoryContinuation for its entry, and Initialize starts a ClearAllHistoryContinuation. The
 * screen starts from a SearchViewState that wraps SearchState.Initial.
 */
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
        // The branches are exclusive; an intent of any other type matches none of them and
        // launches nothing.
        if (intent instanceof SearchIntent.SearchKey) {
            SearchKeyModel keyModel = ((SearchIntent.SearchKey) intent).keyModel;
            // viewModelScope cancels its coroutines when the view model is cleared, so unfinished
            // work for a closed screen stops with it. The key model is read before the launch and
            // captured by the lambda.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SearchKeyRecorder(keyModel, this).run(continuation));
        } else if (intent instanceof SearchIntent.LoadDefaults) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadHistoryContinuation(this).invoke(continuation));
        } else if (intent instanceof SearchIntent.ClearItem) {
            app.searchhistory.SearchHistory model = ((SearchIntent.ClearItem) intent).model;
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ClearHistoryContinuation(model, this).invoke(continuation));
        } else if (intent instanceof SearchIntent.Initialize) {
            // Initialize launches the clear-all worker, not a load.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ClearAllHistoryContinuation(this).invoke(continuation));
        }
    }

    @Override
    public final MviState createInitialState() {
        // Each call builds a fresh state object around the shared Initial singleton.
        return new SearchViewState(SearchState.Initial.INSTANCE);
    }
}
