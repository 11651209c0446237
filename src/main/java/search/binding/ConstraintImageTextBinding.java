/*
 * View binding that pairs a ConstraintLayout root with an icon and a title text view. The
 * constructor sets all three final fields, and getRoot returns the layout.
 */
package search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, typed as a plain View to match
    // the ViewBinding contract.
    return rootLayout;
  }
}
