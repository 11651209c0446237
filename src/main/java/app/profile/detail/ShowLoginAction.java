/*
 * Action that calls ProfileUtilsKt.requireLogin for the fragment, passing NoOpFunction as the
 * follow-up callback.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import app.profile2.NoOpFunction;
import app.profile2.ProfileUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoginAction extends Lambda implements Function0 {
   public final ProfileDetailFragment fragment;

   public ShowLoginAction(ProfileDetailFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      ProfileUtilsKt.requireLogin(this.fragment, NoOpFunction.INSTANCE);
      return Unit.INSTANCE;
   }
}
