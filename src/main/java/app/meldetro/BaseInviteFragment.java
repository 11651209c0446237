/*
 * Base for InviteFragment that routes the fragment's context, layout inflater and default
 * ViewModel factory through Hilt's fragment component. Whichever onAttach overload runs first
 * builds and caches a FragmentContextWrapper. It then casts the lazily built component to
 * InviteFragmentInjector and injects the fragment, and the injected flag keeps that to a single
 * call. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated here see
 * that component. generatedComponent creates its FragmentComponentManager once per instance under
 * lock.
 */
package app.meldetro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseInviteFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Cached wrapper over the attach context; built on first need and never cleared, so it is kept
   * across detach and reattach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Result of the FragmentGetContextFix flag check; it stays false until ensureContextWrapper
   * first runs, so getContext returns null before the first attach.
   */
  public boolean contextValid;
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public BaseInviteFragment(int layoutId) {
    super(layoutId);
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
    // A wrapper cached from an earlier attach must belong to the same activity; attaching to
    // another activity fails this check with the given message.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!this.injected) {
      // Set before injecting so the other onAttach overload, if it also runs, skips injection; the
      // cast fails for any subclass other than InviteFragment.
      this.injected = true;
      ((InviteFragmentInjector) generatedComponent()).inject((InviteFragment) this);
    }
  }

  public final Context getContext() {
    if (super.getContext() == null && !this.contextValid) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((InviteFragmentInjector) generatedComponent()).inject((InviteFragment) this);
    }
  }

  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    return cloneInContext.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
