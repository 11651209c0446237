/*
 * One-shot listener that, on the first layout change of its view, unregisters itself and
 * smooth-scrolls the given RecyclerView to a fixed position.
 */
package app.flow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionOnLayout implements View.OnLayoutChangeListener {

  public final RecyclerView recyclerView;
  public final int position;

  public ScrollToPositionOnLayout(@NonNull RecyclerView recyclerView, int position) {
    this.recyclerView = recyclerView;
    this.position = position;
  }

  @Override
  public void onLayoutChange(@NonNull View view, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Removing itself first keeps later layout changes from scrolling again.
    view.removeOnLayoutChangeListener(this);
    recyclerView.smoothScrollToPosition(position);
  }
}
