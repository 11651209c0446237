/*
 * Throttled click listener for a row's root view that forwards the click to the shared handler
 * only when the row currently shows a JunkCategory, so root clicks on item rows do nothing here.
 */
package app.cleaner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ThrottledClickListener;

public final class CategoryClickListener extends ThrottledClickListener {

    public final View view;

    public final JunkViewHolder viewHolder;

    public final kotlin.jvm.functions.Function2 clickHandler;

    public CategoryClickListener(ConstraintLayout constraintLayout, JunkViewHolder junkViewHolder, AdapterClickHandler adapterClickHandler) {
        super(1000);
        this.view = constraintLayout;
        this.viewHolder = junkViewHolder;
        this.clickHandler = adapterClickHandler;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        View rowView = this.view;
        // The entry is read at click time, not at construction, because the holder is rebound to
        // other entries while the list scrolls; before the first bind it is null and nothing is
        // forwarded.
        JunkEntry junkEntry = this.viewHolder.item;
        JunkCategory junkCategory;
        if (junkEntry instanceof JunkCategory) {
            junkCategory = (JunkCategory) junkEntry;
        } else {
            junkCategory = null;
        }
        if (junkCategory != null) {
            kotlin.jvm.functions.Function2 function2 = this.clickHandler;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rowView, "this");
            // The stored root view is passed, not the clicked view argument, and the handler
            // treats a ConstraintLayout as a collapse request.
            function2.invoke(rowView, junkCategory);
        }
    }
}
