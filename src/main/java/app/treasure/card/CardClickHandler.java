/*
 * Forwards a card click into the adapter's click channel. It is invoked with the clicked item and
 * its card view, rejects either being null, offers the pair to the channel through the bridge
 * call, and returns Unit.
 */
package app.treasure.card;

import android.view.View;
import app.treasure.card2.CardItem;

public final class CardClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final TreasureCardAdapter adapter;

  public CardClickHandler(TreasureCardAdapter cardAdapter) {
    super(2);
    this.adapter = cardAdapter;
  }

  @Override
  public final Object invoke(Object item, Object view) {
    CardItem cardItem = (CardItem) item;
    View card = (View) view;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardItem, "item");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "card");
    app.coroutines.JavaBridges.trySend(this.adapter.clickChannel, new kotlin.Pair<>(cardItem, card));
    return kotlin.Unit.INSTANCE;
  }
}
