/*
 * Inflates a layout with a ConstraintLayout root and one required FrameLayout container, and wraps
 * both. The one-argument inflate forwards a null parent to the two-argument form, which does the
 * inflate, checks for the container and builds the binding.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;

/**
 * View binding for the {@code music_video_topic_activity} layout.
 */
public final class TopicActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  public TopicActivityBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes have no parent to apply against until
    // the view is attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static TopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R$layout.music_video_topic_activity, parent, false);
    int id = R$id.container;
    // A missing container is reported by its full resource name in a NullPointerException; a root
    // that is not a ConstraintLayout fails at the cast below instead.
    FrameLayout container = ViewBindings.findChildViewById(root, id);
    if (container == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TopicActivityBinding((ConstraintLayout) root, container);
  }
}
