/*
 * Listener for follow-state changes that recomputes the formatted following count, stores it in
 * the view model's user data and pushes it into the profile state.
 */
package app.profile.detail;

import app.profile.model2.UserData;
import app.profile2.ProfileUtilsKt;
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel;
import follow.FollowState;
import follow.FollowStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowStateUpdater extends Lambda implements Function2 {
   public final ProfileDetailViewModel viewModel;

   public FollowStateUpdater(ProfileDetailViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object uid, Object state) {
      String userId = (String) uid;
      FollowState followState = (FollowState) state;
      // The user id argument is only null-checked; the update does not depend on which user
      // changed.
      Intrinsics.checkNotNullParameter(userId, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(followState, "followState");
      // FOLLOWING leaves everything unchanged; any other state recomputes the count by passing
      // isFollowed to formatWealthValue.
      if (followState != FollowState.FOLLOWING) {
         ProfileDetailViewModel model = this.viewModel;
         UserData current = model.state2;
         boolean followed = FollowStateKt.isFollowed(followState);
         UserData updated = UserData.copy(current, null, null, null, null, 0, null, false, ProfileUtilsKt.formatWealthValue(this.viewModel.state2.getFollowingCount(), followed), null, 0L, 1048063);
         this.viewModel.reduceState(new UserStateUpdater(updated));
         // state2 is written after reduceState, but the reducer already holds updated, so the
         // emitted state and state2 end up with the same data.
         model.state2 = updated;
      }

      return Unit.INSTANCE;
   }
}
