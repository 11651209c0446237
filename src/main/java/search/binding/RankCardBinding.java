/*
 * View binding for a rank card. It holds the root ConstraintLayout plus cover, icon, name, badge,
 * divider, description and count views, all final and all set only by the constructor. getRoot
 * returns the layout so callers can attach or measure the whole card.
 */
package search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RankCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView countView;

  /**
   * Every argument is marked non-null, and each is stored as-is in the field of the same role.
   */
  public RankCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverView,
      @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull ImageView badgeView,
      @NonNull View dividerView, @NonNull TextView descView, @NonNull TextView countView) {
    this.rootLayout = rootLayout;
    this.coverView = coverView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.descView = descView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root layout passed in, which is the view a caller adds to its parent.
    return rootLayout;
  }
}
