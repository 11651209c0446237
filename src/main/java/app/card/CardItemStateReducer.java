package app.card;

import reward2.CardItem;

/**
 * Discards the previous state and builds a new CardState from the card; a null card gives the same
 * state as the initial one.
 */
public final class CardItemStateReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CardItem cardItem;

    @Override
    public final Object invoke(Object state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((CardState) state, "$this$setState");
        return new CardState(cardItem);
    }

    public CardItemStateReducer(CardItem cardItem) {
        super(1);
        this.cardItem = cardItem;
    }
}
