/*
 * Fragment on music_btyw_fragment that refreshes its AdManager on every hide, show, pause and
 * resume. It also places the view passed to its observeVisibility callback into btywContainer.
 * enableReport is read fresh from the persisted AppConfig at each check, so a change takes effect
 * at the next callback. Showing the fragment opens the deep link every time while the flag is set,
 * whereas onResume opens it at most once per instance.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.persist.PersistentManager;
import settings.AppConfig;
import app.crypto.AppUtils;

/**
 * Shows the btyw view inside btywContainer and opens the /meldeTro deep link while enableReport
 * is set.
 */
public final class MeldeTroFragment extends BaseTaskFragment {

  /**
   * Root view from the first onCreateView, returned again on later calls so the container and the
   * placed view are reused rather than reinflated.
   */
  public View rootView;
  public AdManager presenter;
  /**
   * Set once the deep link has been opened from onResume; onHiddenChanged neither reads nor sets
   * it.
   */
  public boolean navigatedToMeldeTro;

  public MeldeTroFragment() {
    super(R$layout.music_btyw_fragment);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = rootView;
    if (view == null) {
      view = super.onCreateView(inflater, container, savedInstanceState);
      rootView = view;
    }
    return view;
  }

  public final void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    AdManager presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      presenter = null;
    }
    // refresh runs before the deep link check, whether the fragment is being hidden or shown.
    presenter.refresh();
    if (!hidden && PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableReport) {
      // requireContext throws IllegalStateException if the fragment is not attached.
      Context requireContext = requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      AppUtils.openDeepLink(requireContext, "/meldeTro", null);
    }
  }

  public final void onPause() {
    super.onPause();
    AdManager presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      presenter = null;
    }
    presenter.refresh();
  }

  public final void onResume() {
    super.onResume();
    AdManager presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      presenter = null;
    }
    presenter.refresh();
    // navigatedToMeldeTro is never reset here, so this runs on the first qualifying resume of
    // this instance only.
    if (!navigatedToMeldeTro && PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableReport) {
      navigatedToMeldeTro = true;
      Context requireContext = requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      AppUtils.openDeepLink(requireContext, "/meldeTro", null);
    }
  }

  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    AdManager presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btyw");
      presenter = null;
    }
    presenter.observeVisibility(new TaskContainerAttachAction(view));
  }

  /** Moves the given view into the btyw container and drops the progress bar once it is laid out. */
  private final class TaskContainerAttachAction extends Lambda<Unit> implements kotlin.jvm.functions.Function1<View, Unit> {
    private final View capturedView;

    TaskContainerAttachAction(View view) {
      super(1);
      this.capturedView = view;
    }

    public Unit invoke(View v) {
      Intrinsics.checkNotNullParameter(v, "it");
      View view = getView();
      ViewGroup container = null;
      if (view != null) {
        // The container is looked up from the current fragment view on each call; a destroyed view
        // or a btywContainer that is not a ViewGroup makes this a no-op.
        View found = view.findViewById(R$id.btywContainer);
        if (found instanceof ViewGroup) {
          container = (ViewGroup) found;
        }
      }
      if (container != null) {
        View fragmentView = this.capturedView;
        if (container.indexOfChild(v) == -1) {
          ViewParent viewParent = v.getParent();
          ViewGroup oldParent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
          if (oldParent != null) {
            // Detached first because addView rejects a view that still has a parent.
            oldParent.removeView(v);
          }
          container.addView(v);
          // Here the bar is removed from the container itself, which works only if btywProgressBar
          // is a direct child of btywContainer; before a completed layout,
          // ContainerProgressRemover does the same on the next layout change.
          if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested()) {
            container.removeView(fragmentView.findViewById(R$id.btywProgressBar));
          } else {
            v.addOnLayoutChangeListener(new ContainerProgressRemover(container, fragmentView));
          }
        }
      }
      return Unit.INSTANCE;
    }
  }
}
