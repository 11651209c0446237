/*
 * Wraps two text views under a ConstraintLayout, which getRoot returns.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  /**
   * Taken from the rootParentView argument, not from the constructor parameter named root.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * firstText and secondText are stored exactly as passed; nothing checks that they sit inside
   * root.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  // The image view is accepted but not kept.
  public TwoTextBinding(@NonNull ImageView root, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ConstraintLayout rootParentView) {
    this.root = rootParentView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
