package app.treasure.card;

import app.treasure.card2.AdConfig;
import app.treasure.card2.CardItem;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;

import java.util.List;

/**
 * Reducer that replaces whatever the current state is with DataReady. That state holds the card
 * list from pair and the view model's remaining unlock count.
 */
public final class DataReadyReducer extends ml.l_2 implements ll.l_2 {
  public final al.h_2<List<CardItem>, AdConfig> pair;
  public final TreasureCardViewModel viewModel;

  public DataReadyReducer(al.h_2<? extends List<CardItem>, AdConfig> pair, TreasureCardViewModel viewModel) {
    super(1);
    this.pair = (al.h_2<List<CardItem>, AdConfig>) (al.h_2) pair;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    TreasureCardState setState = (TreasureCardState) obj;
    ml.k_2.f(setState, "$this$setState");
    return new TreasureCardState.DataReady(this.pair.d(), this.viewModel.adRequest.unlockTCount);
  }
}
