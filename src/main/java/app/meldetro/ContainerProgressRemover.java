/*
 * Layout listener that, on the first layout change of the view it is registered on, looks up
 * btywProgressBar inside target and removes it from container.
 */
package app.meldetro;

import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.modules.btyw.R$id;

import kotlin.jvm.internal.Intrinsics;

/** Removes the progress bar from the container once the btyw view has been laid out. */
public final class ContainerProgressRemover implements View.OnLayoutChangeListener {

  public final ViewGroup container;
  public final View target;

  public ContainerProgressRemover(ViewGroup container, View target) {
    this.container = container;
    this.target = target;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Unregisters first so it fires only once; removeView affects the bar only if it is a direct
    // child of container.
    view.removeOnLayoutChangeListener(this);
    container.removeView(target.findViewById(R$id.btywProgressBar));
  }
}
