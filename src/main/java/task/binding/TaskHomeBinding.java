/*
 * View binding for the task home screen. It holds typed references to the root ConstraintLayout
 * and its banner, daily and quick earn sections, refresh layout, toolbar, treasure container and
 * profile layout, and getRoot returns the root.
 */
package task.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.foundation.widget.banner.BannerView;
import com.albevo.music.modules.task.widget.TaskDailyEarnLayout;
import com.albevo.music.modules.task.widget.TaskQuicklyEarnLayout;
import com.albevo.music.modules.task.widget.profile.TaskUserProfileLayout;
import com.albevo.music.modules.task.widget.toolbar.TaskToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final TaskDailyEarnLayout dailyEarnLayout;

  @NonNull
  public final TaskQuicklyEarnLayout quicklyEarnLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TaskToolBar toolBar;

  @NonNull
  public final FrameLayout treasureLayout;

  @NonNull
  public final TaskUserProfileLayout userProfileLayout;

  /**
   * Stores the views as given, with no lookup or runtime null check, so the caller must pass the
   * matching children of root.
   */
  public TaskHomeBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull BannerView banner, @NonNull TaskDailyEarnLayout dailyEarnLayout,
      @NonNull TaskQuicklyEarnLayout quicklyEarnLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TaskToolBar toolBar, @NonNull FrameLayout treasureLayout,
      @NonNull TaskUserProfileLayout userProfileLayout) {
    this.root = root;
    this.banner = banner;
    this.dailyEarnLayout = dailyEarnLayout;
    this.quicklyEarnLayout = quicklyEarnLayout;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.treasureLayout = treasureLayout;
    this.userProfileLayout = userProfileLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
