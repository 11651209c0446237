/*
 * Inflates a screen layout whose ConstraintLayout root holds a back image and a FrameLayout,
 * checks that both children exist, and wraps them. inflate takes no parent, so the caller attaches
 * getRoot wherever it is needed.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;

/**
 * View binding for the {@code music_video_indie_layout} layout.
 */
public final class IndieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Bound to indieParent; this is a child inside root, not the view that root is attached to.
   */
  @NonNull
  public final FrameLayout parent;

  public IndieBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView back,
      @NonNull FrameLayout parent) {
    this.root = root;
    this.back = back;
    this.parent = parent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static IndieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout
    // attributes on the XML root are dropped until the view is added somewhere.
    View root = inflater.inflate(R$layout.music_video_indie_layout, null, false);
    int id;
    missingId: {
      id = R$id.indieBack;
      AppCompatImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R$id.indieParent;
      FrameLayout parent = ViewBindings.findChildViewById(root, id);
      if (parent == null) {
        break missingId;
      }

      return new IndieBinding((ConstraintLayout) root, back, parent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
