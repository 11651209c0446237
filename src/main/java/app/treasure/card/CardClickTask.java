/*
 * Throttled click handler for one card in the list. A click reaches the holder's callback only
 * when the card item is in the empty state, and it passes the item and the holder's card view. The
 * 1000 given to the base constructor is the throttle setting of ThrottledClickListener.
 */
package app.treasure.card;

import android.view.View;
import android.widget.TextView;

import app.treasure.card2.CardItem;
import app.ui.view.ThrottledClickListener;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CardClickTask extends ThrottledClickListener {
    public final View view;
    public final CardItem state;
    public final CardViewHolder holder;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        CardItem state = this.state;
        // Clicks on cards in any other state do nothing.
        if (state.state instanceof CardItem.CardState.CardEmptyState) {
            CardViewHolder holder = this.holder;
            Function2<CardItem, View, Unit> callback = holder.callback;
            TreasureCard treasureCard = holder.binding.card;
            // The card view is checked for null before it is handed to the callback.
            Intrinsics.checkNotNullExpressionValue(treasureCard, "binding.card");
            callback.invoke(state, treasureCard);
        }
    }

    public CardClickTask(TextView view, CardItem state, CardViewHolder holder) {
        super(1000);
        this.view = view;
        this.state = state;
        this.holder = holder;
    }
}
