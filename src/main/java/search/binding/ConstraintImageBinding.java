/*
 * View binding that pairs a ConstraintLayout root with one image view; getRoot returns that
 * layout. Both fields are final and are set only through the constructor.
 */
package search.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  public ConstraintImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
