/*
 * Each onAttach overload first wraps the host context and then injects MeldeTroFragment through
 * MeldeTroFragment_GeneratedInjector, so injected fields are set by the end of attach. getContext
 * and the layout inflater hand out the wrapped context, so code asking for either reaches the
 * fragment component. The component itself is created lazily and shared, and view models come from
 * a Hilt factory layered over the default one.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dialog.MviFragment;
import viewmodel.HiltViewModelFactories;

/**
 * Base for MeldeTroFragment. It builds the Hilt component, wraps the context and injects fields
 * once.
 */
public abstract class HiltSupportFragmentBase extends MviFragment implements
    GeneratedComponentManager {
  /**
   * Built once by generatedComponent under double-checked locking; volatile makes it fully visible
   * to readers outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Created once, from the first base context seen.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContext;

  /**
   * Recorded from FragmentContextFlag when the wrapper is made; when true, getContext keeps
   * returning the wrapper after the base context is gone.
   */
  public boolean contextAttached;

  /**
   * Whether the fragment has been injected.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    // Later calls keep the first wrapper, which the activity check in onAttach(Activity) relies
    // on.
    if (fragmentContext == null) {
      fragmentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentContextFlag.isEnabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached, unless the recorded flag says to keep the wrapper.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContextWrapper();
    return fragmentContext;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both overloads may run during one attach; the flag makes injection happen once per instance.
    if (!injected) {
      injected = true;
    ((MeldeTroFragment_GeneratedInjector) generatedComponent()).injectMeldeTroFragment((MeldeTroFragment) this);
	
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around the inflater, so inflated views get the fragment's
    // component.
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked first read avoids locking once the manager is set; the re-check under the lock
    // stops a second manager from being made.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching again to a different activity.
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContext;
    // The first attach passes with no wrapper yet. Later ones must be for the same activity, or an
    // IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // The same once-only guard as in onAttach(Context).
    if (!injected) {
      injected = true;
    ((MeldeTroFragment_GeneratedInjector) generatedComponent()).injectMeldeTroFragment((MeldeTroFragment) this);
	
    }
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so Hilt view models can be created for this fragment.
    return HiltViewModelFactories.createForFragment(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
