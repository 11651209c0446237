/*
 * Supplies a Doubled effect when invoked. It reads the card's index in the view model's items and
 * the card's doubledAmount at call time, not at construction.
 */
package app.treasure.card;

import app.treasure.card2.CardItem;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;

public final class DoubledLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
  public final CardItem cardItem;
  public final TreasureCardViewModel viewModel;

  public DoubledLambda(TreasureCardViewModel viewModel, CardItem cardItem) {
    super(0);
    this.viewModel = viewModel;
    this.cardItem = cardItem;
  }

  @Override
  public final Object invoke() {
    return new Doubled(this.viewModel.items.indexOf(this.cardItem), this.cardItem.doubledAmount);
  }
}
