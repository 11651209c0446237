/*
 * setState reducer that marks the profile as fetching. It builds a new state from the view model's
 * state2 user data, read when the reducer runs rather than when it was created, and sets fetching
 * to true.
 */
package app.profile.detail;

import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchingStartedUpdater extends Lambda implements Function1 {
   public final ProfileDetailViewModel viewModel;

   public FetchingStartedUpdater(ProfileDetailViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object state) {
      ProfileState profileState = (ProfileState) state;
      Intrinsics.checkNotNullParameter(profileState, "$this$setState");
      return ProfileState.create(new UserState(this.viewModel.state2), true);
   }
}
