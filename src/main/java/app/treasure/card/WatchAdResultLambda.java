package app.treasure.card;

import android.util.Log;
import androidx.lifecycle.ViewModelKt;
import app.ads9.SectionKind;
import app.treasure.card2.AdConfigItem;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;

/**
 * Handles an ad-watch result. Only a Header event starts further work. A Throwable in the result
 * sends RemoteError and logs the failure.
 */
public final class WatchAdResultLambda extends ml.l_2 implements ll.l_2 {
  public final AdConfigItem adConfigItem;
  public final TreasureCardViewModel viewModel;

  public WatchAdResultLambda(TreasureCardViewModel viewModel, AdConfigItem adConfigItem) {
    super(1);
    this.viewModel = viewModel;
    this.adConfigItem = adConfigItem;
  }

  @Override
  public final Object invoke(Object result) {
    Object ok = ((al.i_2) result).b();
    if (!(ok instanceof al.i_2.b_2)) {
      SectionKind event = (SectionKind) ok;
      if (event != null) {
        TreasureCardViewModel model = this.viewModel;
        AdConfigItem config = this.adConfigItem;
        if (!ml.k_2.a(event, SectionKind.Divider.INSTANCE)) {
          if (ml.k_2.a(event, SectionKind.Header.INSTANCE)) {
            // Launched in the view model's scope, so the load is cancelled together with the view
            // model.
            vl.f.e(ViewModelKt.getViewModelScope(model), null, new AdCompletionLoader(viewModel, config, null), 3);
          } else {
            ml.k_2.a(event, SectionKind.Footer.INSTANCE);
          }
        }
      }
    }
    Throwable th = al.i_2.a(ok);
    if (th != null) {
      this.viewModel.sendEffect(new RemoteErrorLambda(th));
      Log.e("TreasureCardViewModel", "onWatchAd: failure");
    }
    return al.m_2.a;
  }
}
