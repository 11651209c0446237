/*
 * Gives each grid cell left and right insets so that adjacent columns are separated by spacing,
 * with no inset on the outer edges. It also puts topSpacing above every row after the first; note
 * that the constructor takes topSpacing before spacing.
 */
package ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final int topSpacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }


    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = childAdapterPosition % this.spanCount;
        int spacing = this.spacing;
        // Spread the horizontal spacing evenly across the columns
        rect.left = (column * spacing) / this.spanCount;
        rect.right = spacing - (((column + 1) * spacing) / this.spanCount);
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.topSpacing;
        }
    }
}
