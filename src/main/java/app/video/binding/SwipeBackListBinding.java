/*
 * Holds a SwipeBackLayout root plus an image and a RecyclerView; the views are handed in through
 * the constructor, since no inflate method exists here.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yangl.swipeback.ui.SwipeBackLayout;

public final class SwipeBackListBinding implements ViewBinding {
  @NonNull
  public final SwipeBackLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed like root but filled from a separate argument; nothing here requires the two to be one
   * view.
   */
  @NonNull
  public final SwipeBackLayout swipeBack;

  public SwipeBackListBinding(@NonNull SwipeBackLayout root, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull SwipeBackLayout swipeBack) {
    this.root = root;
    this.image = image;
    this.list = list;
    this.swipeBack = swipeBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
