/*
 * Result callback for an interstitial ad request made by OpenViewModel, bound to a card item and
 * chest model pair. It unwraps the Kotlin Result and logs any failure under the OpenViewModel tag.
 * It then launches an OnOpenSuccess coroutine for the pair in the view model's scope. The success
 * Boolean is read but does not change the path.
 */
package app.treasure.open;

import app.coroutines.JavaBridges;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import app.treasure.repo.OpenChestModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import reward2.CardItem;

public final class InterstitialResultHandler extends Lambda implements Function1 {
    public final OpenViewModel viewModel;
    public final Pair<CardItem, OpenChestModel> pair;

    public InterstitialResultHandler(OpenViewModel viewModel, Pair<CardItem, OpenChestModel> pair) {
        super(1);
        this.viewModel = viewModel;
        this.pair = pair;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Boolean bool;
        // value2 is either the Boolean or a Result.Failure wrapper; the cast to Boolean applies
        // only outside the failure case.
        Object value2 = JavaBridges.unboxResult(value);
        if (value2 instanceof kotlin.Result.Failure) {
            bool = null;
        } else {
            bool = (Boolean) value2;
        }
        if (bool != null) {
            bool.booleanValue();
        }
        Throwable exceptionOrNull = (value2 instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value2).exception : null);
        if (exceptionOrNull != null) {
            String message = "request interstitial failed: " + exceptionOrNull;
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e("OpenViewModel", message);
        }
        // viewModelScope ties the launched coroutine to the view model, so clearing the view model
        // cancels it.
        OpenViewModel openViewModel = this.viewModel;
        openViewModel.getClass();
        // This runs on both the success and failure paths, so OnOpenSuccess starts even when the ad
        // request failed.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(openViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OnOpenSuccess(openViewModel, this.pair).invoke((kotlin.coroutines.Continuation<? super Unit>) continuation));
        return Unit.INSTANCE;
    }
}
