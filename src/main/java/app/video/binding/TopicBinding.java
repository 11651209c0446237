package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.modules.video.impl.ui.widget.topic.TopicHeaderView;
import com.albevo.music.modules.video.impl.ui.widget.topic.TopicToolbar;

/**
 * Stores six views without checks. root is a FrameLayout, and appBar, floatingPost, header, recyclerView and
 * toolbar are taken as given, so the caller must pass views from the same inflated tree.
 */
public final class TopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView floatingPost;

  @NonNull
  public final TopicHeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopicToolbar toolbar;

  public TopicBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
      @NonNull TextView floatingPost, @NonNull TopicHeaderView header, @NonNull RecyclerView recyclerView,
      @NonNull TopicToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.floatingPost = floatingPost;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
