/*
 * Holds a ConstraintLayout root together with a loading indicator, a SmartRefreshLayout, a
 * RecyclerView and a text view, and has no inflate method of its own.
 */
package app.video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.albevo.music.foundation.widget.progress.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LoadingRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView text;

  /**
   * Only stores the references; nothing checks that the views come from one tree, so callers must
   * pass children of the same root that getRoot returns.
   */
  public LoadingRefreshBinding(@NonNull ConstraintLayout root, @NonNull LoadingView loading,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refresh, @NonNull TextView text) {
    this.root = root;
    this.loading = loading;
    this.list = list;
    this.refresh = refresh;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
