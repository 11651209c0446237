/*
 * Binds the TabLayout and ViewPager2 of music_video_viewpager2_fragment to typed fields. inflate
 * creates the views and calls bind, which looks up the tab strip first and the pager second. It
 * returns a binding only when both exist and otherwise throws a NullPointerException naming the
 * missing id.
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

import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds music_video_viewpager2_fragment, and every field is a child that must exist in that
 * layout.
 */
public final class MusicVideoViewpager2FragmentBinding implements ViewBinding {
  /**
   * Root passed into bind, kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private MusicVideoViewpager2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicVideoViewpager2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVideoViewpager2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's LayoutParams; the
    // optional addView then attaches it once.
    View root = inflater.inflate(R$layout.music_video_viewpager2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVideoViewpager2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break names the first view that is missing.
    missingId: {
      id = R$id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R$id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Both lookups succeeded. rootView is cast, so a root of any other type throws
      // ClassCastException.
      return new MusicVideoViewpager2FragmentBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // If the tab strip is missing, the pager is never searched, so the message names tabLayout
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
