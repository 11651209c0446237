/*
 * Holds one ZenteLorCardView, built here from the context without attributes, and the click
 * callback that DebouncedClickListener calls with the bound item and card view.
 */
package zentelor.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import reward2.CardItem;

public final class ZenteLorViewHolder extends RecyclerView.ViewHolder {
    public final Function2<CardItem, View, Unit> onClick;

    public ZenteLorViewHolder(Context context, CardClickHandler onClick) {
        super(new ZenteLorCardView(context, null));
        this.onClick = onClick;
    }
}
