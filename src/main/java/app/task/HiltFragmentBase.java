/*
 * A second Hilt layer over TaskCompleteDialog. It repeats the context wrapping and one-time
 * injection with its own fields, this time injecting through SupportFragmentInjector as
 * PublishTaskCompleteOldDialogFragment. Because it overrides inject, any inherited call to
 * inject() runs this version, guarded by its own injected2 flag. It uses the inherited
 * generatedComponent, and its final overrides stop further subclasses from changing attach,
 * context or inflater behaviour.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends TaskCompleteDialog {


  /**
   * A wrapper of this layer's own, separate from any inherited one, created once from the first
   * base context seen.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContext2;

  /**
   * When true, getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean contextAttached2;

  /**
   * Whether the fragment has been injected.
   */
  public boolean injected2 = false;

  private void initContextWrapper2() {
    // Only the first call creates a wrapper; the original one is kept for the activity check in
    // onAttach.
    if (fragmentContext2 == null) {
      fragmentContext2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached2 = FragmentContextFlag.isEnabled(super.getContext());
    }
  }


  @Override
  public final Context getContext() {
    // Returns null while detached, unless the stored flag says otherwise.
    if (super.getContext() == null && !contextAttached2) {
      return null;
    }
    initContextWrapper2();
    return fragmentContext2;
  }

  @Override
  public final void inject() {
    // Once only: calling onAttach(Context) and then onAttach(Activity) still injects a single
    // time.
    if (!injected2) {
      injected2 = true;
      ((SupportFragmentInjector) generatedComponent()).inject((PublishTaskCompleteOldDialogFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper2();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see the fragment's component through the wrapper.
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching again to a different activity.
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContext2;
    // The first attach passes. A later attach must be to the activity behind the existing wrapper,
    // or an IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper2();
    inject();
  }

}
