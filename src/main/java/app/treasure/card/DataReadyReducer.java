/*
 * State reducer that replaces whatever state it is given with DataReady. It builds that state from
 * the card list in the captured pair and the view model's remaining unlock count; the pair's ad
 * config is not read here.
 */
package app.treasure.card;

import app.treasure.card2.AdConfig;
import app.treasure.card2.CardItem;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;

import java.util.List;

public final class DataReadyReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.Pair<List<CardItem>, AdConfig> pair;
  public final TreasureCardViewModel viewModel;

  public DataReadyReducer(kotlin.Pair<? extends List<CardItem>, AdConfig> pair, TreasureCardViewModel viewModel) {
    super(1);
    this.pair = (kotlin.Pair<List<CardItem>, AdConfig>) (kotlin.Pair) pair;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    TreasureCardState setState = (TreasureCardState) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setState, "$this$setState");
    // The incoming state is only null-checked; the result never depends on it.
    return new TreasureCardState.DataReady(this.pair.getFirst(), this.viewModel.adRequest.remainUnlockTimes);
  }
}
