/*
 * Acts once: the first layout change of the watched view detaches this listener and smooth-scrolls
 * the RecyclerView to the stored adapter position.
 */
package app.flow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionOnLayoutChange implements View.OnLayoutChangeListener {

  public final RecyclerView recyclerView;
  public final int position;

  public ScrollToPositionOnLayoutChange(@NonNull RecyclerView recyclerView, int position) {
    this.recyclerView = recyclerView;
    this.position = position;
  }

  @Override
  public void onLayoutChange(@NonNull View view, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    view.removeOnLayoutChangeListener(this);
    // If the RecyclerView uses ExtraSpaceLayoutManager, this scroll centres the target item.
    recyclerView.smoothScrollToPosition(position);
  }
}
