/*
 * Base fragment that connects a video page to Hilt injection. It wraps the host context, injects
 * the concrete VideoFragment on attach, and supplies a Hilt-aware view model factory.
 * generatedComponent creates the component manager lazily under a lock, and both onAttach
 * overloads call it to inject. getContext and onGetLayoutInflater hand out fragment-bound context
 * wrappers so that inflated views can reach the fragment's component. Subclass fields filled by
 * injection can only be read after attach has run.
 */
package app.video.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseComponentFragment;
import app.fragment.FragmentContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseComponentFragment implements GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Volatile so that a thread seeing it non-null also sees a fully built manager; it is written
    * once, inside componentLock.
    */
   public volatile FragmentComponentManager componentManager;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Set from FragmentContextFlag when the wrapper is built; when it is true, getContext keeps
    * returning the wrapper after the host context is gone.
    */
   public boolean contextReady;
   /**
    * Guards the two onAttach overloads so each instance is injected at most once; it is never
    * reset.
    */
   public boolean injected = false;

   public final void ensureContext() {
      // Only the first call builds the wrapper; later calls keep the one tied to the first host,
      // which onAttach(Activity) checks against.
      if(this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentContextFlag.isEnabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only while detached with the flag off; otherwise it hands out the
      // fragment-bound wrapper instead of the raw host context.
      if(super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if(!this.injected) {
         this.injected = true;
         ((VideoFragmentComponent)this.generatedComponent()).injectVideoFragment((VideoFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapper around its own context, so views inflated here resolve
      // the fragment's component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager once, guarded by the lock.
      if(this.componentManager == null) {
         // The second null check inside the lock stops two threads that both saw null from each
         // creating a manager.
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A fresh fragment with no wrapper passes, as does one attached to the same activity again.
      // A wrapper whose activity differs from the new one fails the state check, for example a
      // retained fragment attached to a recreated activity.
      if(this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if(!this.injected) {
         this.injected = true;
         ((VideoFragmentComponent)this.generatedComponent()).injectVideoFragment((VideoFragment)this);
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the standard factory so that view models set up for Hilt injection are built by
      // Hilt; the Self and Parent factory classes fall back to this.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
