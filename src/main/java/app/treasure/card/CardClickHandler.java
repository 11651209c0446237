package app.treasure.card;

import android.view.View;
import app.treasure.card2.CardItem;

/**
 * Two-argument callback given to each view holder. It forwards the clicked item and its card view
 * to the adapter's clickChannel.
 */
public final class CardClickHandler extends ml.l_2 implements ll.p_2 {
  public final TreasureCardAdapter adapter;

  public CardClickHandler(TreasureCardAdapter cardAdapter) {
    super(2);
    this.adapter = cardAdapter;
  }

  @Override
  public final Object invoke(Object item, Object view) {
    CardItem cardItem = (CardItem) item;
    View card = (View) view;
    ml.k_2.f(cardItem, "item");
    ml.k_2.f(card, "card");
    this.adapter.clickChannel.r(new al.h_2<>(cardItem, card));
    return al.m_2.a;
  }
}
