package app.card;

import reward2.CardItem;

/**
 * Discards the previous state and builds a new TipsState from the card; a null card gives the same
 * state as the initial one.
 */
public final class CardItemStateReducer extends ml.l_2 implements ll.l_2 {
    public final CardItem cardItem;

    @Override
    public final Object invoke(Object state) {
        ml.k_2.f((TipsState) state, "$this$setState");
        return new TipsState(cardItem);
    }

    public CardItemStateReducer(CardItem cardItem) {
        super(1);
        this.cardItem = cardItem;
    }
}
