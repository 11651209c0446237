/*
 * Handles the result of an ad watch for the treasure card view model. A non-null success value is
 * matched against the section kinds: Header launches a coroutine in the view model's scope that
 * runs AdCompletionLoader for the captured config, while Divider and Footer do nothing more. A
 * failure sends a RemoteError effect and logs a fixed message.
 */
package app.treasure.card;

import app.coroutines.JavaBridges;

import android.util.Log;
import androidx.lifecycle.ViewModelKt;
import app.ads9.SectionKind;
import app.treasure.card2.AdConfigItem;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;

public final class WatchAdResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final AdConfigItem adConfigItem;
  public final TreasureCardViewModel viewModel;

  public WatchAdResultLambda(TreasureCardViewModel viewModel, AdConfigItem adConfigItem) {
    super(1);
    this.viewModel = viewModel;
    this.adConfigItem = adConfigItem;
  }

  @Override
  public final Object invoke(Object result) {
    // The code below treats the value as either a success value or a Result.Failure that holds the
    // exception.
    Object ok = JavaBridges.unboxResult(result);
    if (!(ok instanceof kotlin.Result.Failure)) {
      SectionKind event = (SectionKind) ok;
      // A null success value is ignored, and no effect is sent.
      if (event != null) {
        TreasureCardViewModel model = this.viewModel;
        AdConfigItem config = this.adConfigItem;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(event, SectionKind.Divider.INSTANCE)) {
          if (kotlin.jvm.internal.Intrinsics.areEqual(event, SectionKind.Header.INSTANCE)) {
            // The load runs in viewModelScope, so clearing the view model cancels it.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AdCompletionLoader(model, config).load(continuation));
          } else {
            kotlin.jvm.internal.Intrinsics.areEqual(event, SectionKind.Footer.INSTANCE);
          }
        }
      }
    }
    Throwable th = (ok instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) ok).exception : null);
    if (th != null) {
      // The exception reaches the UI only through this effect; the log line does not include it.
      this.viewModel.sendEffect(new RemoteErrorLambda(th));
      Log.e("TreasureCardViewModel", "onWatchAd: failure");
    }
    return kotlin.Unit.INSTANCE;
  }
}
