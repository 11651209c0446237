/*
 * Holds a ConstraintLayout root with a loading indicator, a SmartRefreshLayout and a ViewPager2,
 * stored from the constructor without any inflate or id lookup.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.foundation.widget.progress.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewPagerRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ViewPager2 pager;

  /**
   * References are kept as given; callers must supply views from the tree under root so that what
   * the fields change is what getRoot shows.
   */
  public ViewPagerRefreshBinding(@NonNull ConstraintLayout root, @NonNull LoadingView loading,
      @NonNull SmartRefreshLayout refresh, @NonNull ViewPager2 pager) {
    this.root = root;
    this.loading = loading;
    this.refresh = refresh;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
