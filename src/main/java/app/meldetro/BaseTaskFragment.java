/*
 * Gives MeldeTroFragment Hilt support by routing its context, layout inflater and default
 * ViewModel factory through a per-instance fragment component. On attach the context wrapper is
 * cached first. Then the component, built lazily by generatedComponent under double-checked
 * locking, is cast to TaskFragmentInjector and inject11 fills the fragment. getContext keeps
 * returning the cached wrapper while contextValid is true, so after a detach it can still return
 * the wrapper from the earlier attach.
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

/**
 * Base for MeldeTroFragment: supplies a wrapped context and injects once on attach.
 */
public abstract class BaseTaskFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextValid;
  /**
   * volatile so the unlocked first null check in generatedComponent sees a fully constructed
   * manager that another thread published.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public BaseTaskFragment(int layoutId) {
    super(layoutId);
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the context only when the wrapper is first built and never refreshed afterwards.
      this.contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
    // Rejects reattaching to an activity other than the one the cached wrapper came from; a first
    // attach passes because the wrapper is still null.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads may run for one attach; the flag keeps injection to one call. The
    // cast fails for any subclass but MeldeTroFragment.
    if (!this.injected) {
      this.injected = true;
      ((TaskFragmentInjector) generatedComponent()).inject11((MeldeTroFragment) this);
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
      ((TaskFragmentInjector) generatedComponent()).inject11((MeldeTroFragment) this);
    }
  }

  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    // Each call clones the inflater around a new wrapper over the inflater's own context, so views
    // inflated for this fragment resolve through the fragment component.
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
    // Wraps the default factory, so ViewModels requested by this fragment are created through
    // Hilt's fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
