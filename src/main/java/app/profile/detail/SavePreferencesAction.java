/*
 * Action that binds the fragment's preferences ActivityBinder to the fragment's current activity.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.fragment.ActivityBinder;

public final class SavePreferencesAction extends Lambda implements Function0 {
   public final ProfileDetailFragment fragment;

   public SavePreferencesAction(ProfileDetailFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      FragmentActivity activity = this.fragment.getActivity();
      // A detached fragment has no activity, so the action then does nothing and preferences is
      // not checked.
      if (activity != null) {
         ActivityBinder preferences = this.fragment.preferences;
         // If the preferences field was never set, this throws an uninitialized-property
         // exception.
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
         }

         preferences.bindActivity(activity);
      }

      return Unit.INSTANCE;
   }
}
