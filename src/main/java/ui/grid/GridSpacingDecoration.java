package ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crypto.k_2;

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
        k_2.f(rect, "outRect");
        k_2.f(view, "view");
        k_2.f(recyclerView, "parent");
        k_2.f(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A spanCount of 0 makes this throw ArithmeticException.
        int column = childAdapterPosition % this.spanCount;
        int spacing = this.spacing;
        // Spread the horizontal spacing evenly across the columns
        rect.left = (column * spacing) / this.spanCount;
        // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0. Each inner
        // gap sums to 30 and the outer edges stay 0.
        rect.right = spacing - (((column + 1) * spacing) / this.spanCount);
        // Only rows after the first get topSpacing.
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.topSpacing;
        }
    }
}
