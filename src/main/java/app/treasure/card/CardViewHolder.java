/*
 * Recycler view holder for one treasure card. It wraps the binding's root view and keeps the
 * binding, plus the click handler as the callback that CardClickTask invokes with a card item and
 * its card view.
 */
package app.treasure.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.treasure.card2.CardItem;
import app.ui.treasure.TreasureCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TreasureCardBinding binding;
    public final Function2<CardItem, View, Unit> callback;

    public CardViewHolder(TreasureCardBinding binding, CardClickHandler clickHandler) {
        super(binding.rootView);
        this.binding = binding;
        this.callback = clickHandler;
    }
}
