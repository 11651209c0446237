/*
 * Action that opens the follows screen for a given list type, passing the profile user data read
 * from the view model when the action runs rather than when it was built.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import android.content.Context;

import app.profile.model2.UserData;
import com.albevo.music.modules.profile.ui.follows.FollowsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenFollowsAction extends Lambda implements Function0 {
   public final ProfileDetailFragment fragment;
   public final int type;

   public OpenFollowsAction(ProfileDetailFragment fragment, int type) {
      super(0);
      this.fragment = fragment;
      this.type = type;
   }

   @Override
   public Object invoke() {
      UserData userData = this.fragment.getViewModel().state2;
      // requireContext throws if the fragment is no longer attached by the time the action runs.
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      FollowsActivity.FollowsLauncher.launch(context, this.type, userData);
      return Unit.INSTANCE;
   }
}
