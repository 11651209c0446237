/*
 * Holds a ConstraintLayout root with an image, a text view and a ProgressBar, all supplied by the
 * caller through the constructor with no lookup or check.
 */
package app.video.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ProgressBar progress;

  /**
   * The caller must pass children of the given root, because getRoot returns only root and the
   * other fields are assumed to be inside it.
   */
  public VideoProgressBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text, @NonNull ProgressBar progress) {
    this.root = root;
    this.image = image;
    this.text = text;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
