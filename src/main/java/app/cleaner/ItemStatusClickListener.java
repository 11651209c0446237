/*
 * Throttled click listener for a row's select-status icon that forwards the icon view and the
 * row's current entry, whether category or item, to the shared handler.
 */
package app.cleaner;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class ItemStatusClickListener extends ThrottledClickListener {

    public final View view;

    public final JunkViewHolder viewHolder;

    public final kotlin.jvm.functions.Function2 clickHandler;

    public ItemStatusClickListener(ImageView imageView, JunkViewHolder junkViewHolder, AdapterClickHandler adapterClickHandler) {
        super(1000);
        this.view = imageView;
        this.viewHolder = junkViewHolder;
        this.clickHandler = adapterClickHandler;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        View rowView = this.view;
        // Read at click time so that it matches the holder's latest bind; before the first bind it
        // is null and the click is dropped. The view is an ImageView, so the handler treats this
        // click as a selection, not a collapse.
        JunkEntry junkEntry = this.viewHolder.item;
        if (junkEntry != null) {
            kotlin.jvm.functions.Function2 function2 = this.clickHandler;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rowView, "this");
            function2.invoke(rowView, junkEntry);
        }
    }
}
