/*
 * Gives every card 5.5dp on its left and right and nothing above or below; the rectangle from the
 * super call is overwritten, so only these values apply.
 */
package zentelor.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.dimen.ScreenMetrics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(ScreenMetrics.dpToPx(5.5f), ScreenMetrics.dpToPx(0.0f), ScreenMetrics.dpToPx(5.5f), ScreenMetrics.dpToPx(0.0f));
    }
}
