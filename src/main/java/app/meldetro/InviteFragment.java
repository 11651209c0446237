/*
 * Invite screen fragment that inflates music_btyw_invite_fragment, keeps the AdManager's ad view
 * in step with the page's visibility, and places a view supplied by that AdManager into
 * btywContainer. Each callback needs presenter set beforehand and otherwise throws
 * UninitializedPropertyAccessException. Hidden state and pause/resume both drive the ad view's
 * pageVisibleTag and pause or resume it through ActivityLifecycleHelper. onViewCreated pads the
 * root below the status bar and registers InviteContainerAttachAction as the AdManager's view
 * click listener.
 */
package app.meldetro;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.albevo.music.modules.btyw.R$id;
import com.albevo.music.modules.btyw.R$layout;

import app.ads9.AdManager;
import app.ads9.PageTags;
import app.util.dimen.ScreenMetrics;
import app.ads8.ActivityLifecycleHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteFragment extends BaseInviteFragment {

  /**
   * Root view from the first onCreateView; later calls return this same view instead of inflating
   * again, so the container and any view moved into it are reused.
   */
  public View rootView;
  public AdManager presenter;

  public InviteFragment() {
    super(R$layout.music_btyw_invite_fragment);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = this.rootView;
    if (view == null) {
      view = super.onCreateView(inflater, container, savedInstanceState);
      this.rootView = view;
    }
    return view;
  }

  public final void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    AdManager adManager = this.presenter;
    if (adManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      adManager = null;
    }
    AdManager presenter = adManager;
    View v = presenter.getAdView();
    if (v != null) {
      // The tag records whether the page is shown, true when unhidden, before the ad view is
      // paused or resumed to match.
      v.setTag(PageTags.pageVisibleTag, Boolean.valueOf(!hidden));
      if (hidden) {
        ActivityLifecycleHelper.getInstance().getClass();
        ActivityLifecycleHelper.pauseView(v);
      } else {
        ActivityLifecycleHelper.getInstance().getClass();
        ActivityLifecycleHelper.resumeView(v);
      }
    }
  }

  public final void onPause() {
    super.onPause();
    AdManager adManager = this.presenter;
    if (adManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      adManager = null;
    }
    AdManager presenter = adManager;
    View v = presenter.getAdView();
    if (v != null) {
      ActivityLifecycleHelper.getInstance().getClass();
      ActivityLifecycleHelper.pauseView(v);
      // Pauses and marks the page not visible whether or not the fragment is hidden.
      v.setTag(PageTags.pageVisibleTag, Boolean.valueOf(false));
    }
  }

  public final void onResume() {
    super.onResume();
    AdManager adManager = this.presenter;
    if (adManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      adManager = null;
    }
    AdManager presenter = adManager;
    View v = presenter.getAdView();
    if (v != null) {
      // A fragment resumed while hidden gets the tag false and stays paused until
      // onHiddenChanged(false).
      v.setTag(PageTags.pageVisibleTag, Boolean.valueOf(!isHidden()));
      if (!isHidden()) {
        ActivityLifecycleHelper.getInstance().getClass();
        ActivityLifecycleHelper.resumeView(v);
      }
    }
  }

  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    View rootView2 = this.rootView;
    if (rootView2 != null) {
      // Push the content below the status bar.
      int size = 0;
      Context context = getContext();
      if (context != null) {
        size = ScreenMetrics.getStatusBarHeight(context);
      }
      // Only the top padding is replaced, so repeated calls do not accumulate; without a context
      // it is set to 0.
      rootView2.setPadding(rootView2.getPaddingLeft(), size, rootView2.getPaddingRight(), rootView2.getPaddingBottom());
    }
    AdManager adManager = this.presenter;
    if (adManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      adManager = null;
    }
    adManager.setViewClickListener(new InviteContainerAttachAction(view));
  }

  /** Moves the given view into the btyw container and drops the progress bar once it is laid out. */
  private final class InviteContainerAttachAction extends Lambda<Unit> implements kotlin.jvm.functions.Function1<View, Unit> {
    private final View capturedView;

    InviteContainerAttachAction(View view) {
      super(1);
      this.capturedView = view;
    }

    public Unit invoke(View wrap) {
      Intrinsics.checkNotNullParameter(wrap, "it");
      // The container is resolved from the fragment's current view on every call, so nothing
      // happens once the view is gone or when btywContainer is not a ViewGroup.
      View view = getView();
      ViewGroup container = null;
      if (view != null) {
        View found = view.findViewById(R$id.btywContainer);
        if (found instanceof ViewGroup) {
          container = (ViewGroup) found;
        }
      }
      if (container != null) {
        View fragmentView = this.capturedView;
        // A view already in the container is left alone, so repeated deliveries neither re-add it
        // nor touch the progress bar.
        if (container.indexOfChild(wrap) == -1) {
          ViewParent viewParent = wrap.getParent();
          ViewGroup oldParent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
          if (oldParent != null) {
            // addView requires a view without a parent, so it is detached from its old one first.
            oldParent.removeView(wrap);
          }
          container.addView(wrap);
          // If the view has not been laid out yet or has a pending layout, removal of the progress
          // bar waits for its next layout via ViewProgressRemover; otherwise the bar is removed
          // from the captured fragment view at once.
          if (!ViewCompat.isLaidOut(wrap) || wrap.isLayoutRequested()) {
            wrap.addOnLayoutChangeListener(new ViewProgressRemover(fragmentView));
          } else {
            ViewGroup group = null;
            if (fragmentView instanceof ViewGroup) {
              group = (ViewGroup) fragmentView;
            }
            if (group != null) {
              group.removeView(fragmentView.findViewById(R$id.btywProgressBar));
            }
          }
        }
      }
      return Unit.INSTANCE;
    }
  }
}
