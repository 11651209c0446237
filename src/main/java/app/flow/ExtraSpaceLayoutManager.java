/*
 * A LinearLayoutManager that lays out a caller-set number of extra pixels past the end of the
 * visible area, and smooth-scrolls so that the target item's centre lands on the centre of the
 * RecyclerView.
 */
package app.flow;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class ExtraSpaceLayoutManager extends LinearLayoutManager {

  /**
   * Extra pixels past the layout end; 0 until set.
   */
  public int extraLayoutSpace;

  public ExtraSpaceLayoutManager(@Nullable Context context) {
    super(context);
  }

  @Override
  public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state,
      @NonNull int[] extraLayoutSpace) {
    super.calculateExtraLayoutSpace(state, extraLayoutSpace);
    // Index 1 is the end side; index 0 keeps what the superclass computed.
    extraLayoutSpace[1] = this.extraLayoutSpace;
  }

  @Override
  public void smoothScrollToPosition(@NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.State state, int position) {
    RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
    scroller.setTargetPosition(position);
    startSmoothScroll(scroller);
  }

  public static final class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(@NonNull Context context) {
      super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
        int snapPreference) {
      // Moves the view's centre onto the box's centre, ignoring snapPreference: box 0..1000 and
      // view 1200..1400 give 500 - 1300 = -800.
      return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
  }
}
