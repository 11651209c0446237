/*
 * Inflates a layout whose only bound view is its root, a DoubleClickConstraintLayout, and wraps it
 * without any child lookups.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albevo.music.modules.video.impl.R$layout;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

/**
 * View binding for the {@code music_video_item_fragment} layout.
 */
public final class ItemFragmentBinding implements ViewBinding {
  @NonNull
  public final DoubleClickConstraintLayout root;

  public ItemFragmentBinding(@NonNull DoubleClickConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the view itself. The null check below reports a
    // failed inflate as a NullPointerException named rootView, and the cast throws
    // ClassCastException if the root has another type.
    View root = inflater.inflate(R$layout.music_video_item_fragment, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFragmentBinding((DoubleClickConstraintLayout) root);
  }
}
