/*
 * Layout listener that, on the first layout change of the view it is registered on, removes
 * btywProgressBar from the view it was constructed with.
 */
package app.meldetro;

import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.modules.btyw.R$id;

import kotlin.jvm.internal.Intrinsics;

/** Removes the progress bar from the fragment view once the btyw view has been laid out. */
public final class ViewProgressRemover implements View.OnLayoutChangeListener {

  public final View view;

  public ViewProgressRemover(View view) {
    this.view = view;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Unregisters before acting so it runs once; when the stored view is not a ViewGroup nothing
    // is removed, and the bar is removed only if it is a direct child.
    view.removeOnLayoutChangeListener(this);
    View target = this.view;
    ViewGroup viewGroup = null;
    if (target instanceof ViewGroup) {
      viewGroup = (ViewGroup) target;
    }
    if (viewGroup != null) {
      viewGroup.removeView(target.findViewById(R$id.btywProgressBar));
    }
  }
}
