/*
 * Adds a left gap of spacing pixels before every item except the one at adapter position 0, so a
 * row of n items gets n - 1 gaps.
 */
package app.report;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   public SpaceItemDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // The first item keeps the base class's default zero offsets.
      if (parent.getChildAdapterPosition(view) == 0) {
         super.getItemOffsets(outRect, view, parent, state);
      } else {
         outRect.left = this.spacing;
      }

   }
}
