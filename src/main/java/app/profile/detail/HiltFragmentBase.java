/*
 * Base fragment that wires Hilt injection into the MVI fragment. It creates the Hilt component
 * lazily, wraps the fragment context so lookups go through Hilt, and injects the fragment on its
 * first attach. Both onAttach overloads share the injected flag, so injection happens once however
 * many times the fragment is attached. getContext, the layout inflater and the default ViewModel
 * factory all route through Hilt's wrappers.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dialog.MviFragment;

public abstract class HiltFragmentBase extends MviFragment implements GeneratedComponentManager<Object> {
   /**
    * Lock for the one-time creation of componentManager in generatedComponent.
    */
   public final Object componentLock = new Object();
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public boolean contextReady;
   public boolean injected = false;

   /**
    * Creates the context wrapper once from the framework context and records at that moment
    * whether Hilt's fragment getContext fix is disabled; later calls do nothing.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Attaching to a different activity while a wrapper from the previous one still exists fails
      // this check.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The injected flag prevents a second injection; the cast below assumes this instance is a
      // ProfileDetailFragment, so any other subclass would throw ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((ProfileDetailFragment) this);
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((ProfileDetailFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // After detachment the framework context is null; unless the flag recorded in
      // ensureContextWrapper is true, null is returned instead of the wrapper.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt wrapper so views it inflates see the Hilt-aware context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: componentManager is volatile, so the unsynchronized first read
      // sees a fully built manager, and the lock ensures only one is created.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }
}
