/*
 * Gives typed access to the loading indicator, the SmartRefreshLayout and the ViewPager2 of
 * music_video_main_fragment. Both inflate overloads create the view tree and pass it to bind. bind
 * finds the three children by id, in that order, and constructs the binding only when all are
 * present; otherwise it throws, naming the first missing one.
 */
package com.albevo.music.modules.video.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.foundation.widget.progress.LoadingView;
import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds music_video_main_fragment, and every field is a child that must exist in that layout.
 */
public final class FragmentMusicVideoBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the layout's top view has to be a
   * ConstraintLayout for bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView musicVideoProgressBar;

  @NonNull
  public final SmartRefreshLayout musicVideoRefreshLayout;

  @NonNull
  public final ViewPager2 musicVideoViewPager;

  private FragmentMusicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView musicVideoProgressBar,
      @NonNull SmartRefreshLayout musicVideoRefreshLayout,
      @NonNull ViewPager2 musicVideoViewPager) {
    this.rootView = rootView;
    this.musicVideoProgressBar = musicVideoProgressBar;
    this.musicVideoRefreshLayout = musicVideoRefreshLayout;
    this.musicVideoViewPager = musicVideoViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the root is added afterwards by addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R$layout.music_video_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break names the first view that is missing.
    missingId: {
      // findChildViewById searches the root's descendants, so each id must belong to a view under
      // the root, not the root itself.
      id = R$id.musicVideoProgressBar;
      LoadingView musicVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (musicVideoProgressBar == null) {
        break missingId;
      }
      id = R$id.musicVideoRefreshLayout;
      SmartRefreshLayout musicVideoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicVideoRefreshLayout == null) {
        break missingId;
      }
      id = R$id.musicVideoViewPager;
      ViewPager2 musicVideoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (musicVideoViewPager == null) {
        break missingId;
      }
      return new FragmentMusicVideoBinding((ConstraintLayout) rootView, musicVideoProgressBar,
          musicVideoRefreshLayout, musicVideoViewPager);
    }
    // Example: when the progress bar and refresh layout are found but the pager is not, id equals
    // R$id.musicVideoViewPager and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
