/*
 * Applies a follow-state change for a user id to the view model's cached relationState. It acts
 * only when the id matches the cached user and the state is not FOLLOWING, and skips the work when
 * the cached follow flag already agrees. Otherwise it adjusts the follower count by one, builds
 * updated user data and sends it out as an effect. It then replaces relationState with a new
 * UserModel that keeps the old error. The view model's relationState is the shared state read and
 * written here.
 */
package profile.other;

import android.content.Context;

import com.albevo.music.modules.profile.R$string;
import com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel;

import app.flow.AppContext;
import app.profile.model2.UserData;
import app.profile.model2.UserModel;
import follow.FollowState;
import follow.FollowStateKt;

public final class FollowStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ProfileOtherViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String uid = (String) obj;
        FollowState followState = (FollowState) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followState, "followState");
        UserModel userModel = viewModel.relationState;
        UserData updatedUserData = null;
        UserModel updatedUserModel = null;
        UserData currentUserData;
        String currentUid;
        if (userModel != null && (currentUserData = userModel.userData) != null) {
            currentUid = currentUserData.getUid();
        } else {
            currentUid = null;
        }
        // A null cache gives a null current uid, so areEqual fails for any real uid and nothing
        // changes.
        if (kotlin.jvm.internal.Intrinsics.areEqual(uid, currentUid) && followState != FollowState.FOLLOWING) {
            UserModel userModel2 = viewModel.relationState;
            UserData userData2;
            // Nothing to update when the cached follow flag already matches the new state.
            boolean unchanged = userModel2 != null && (userData2 = userModel2.userData) != null
                    && userData2.isFollowed() == FollowStateKt.isFollowed(followState);
            if (!unchanged) {
                ProfileOtherViewModel profileOtherViewModel = viewModel;
                UserModel userModel3 = profileOtherViewModel.relationState;
                if (userModel3 != null) {
                    UserData userData4 = userModel3.userData;
                    if (userData4 != null) {
                        // followed is true only for FOLLOWED, while isFollowed comes from
                        // FollowStateKt and decides the direction of the count change.
                        boolean followed = followState == FollowState.FOLLOWED;
                        boolean isFollowed = FollowStateKt.isFollowed(followState);
                        UserModel userModel4 = viewModel.relationState;
                        UserData userData5;
                        String followerCount;
                        if (userModel4 != null && (userData5 = userModel4.userData) != null) {
                            followerCount = userData5.getFollowerCount();
                        } else {
                            followerCount = null;
                        }
                        // With no cached count there is nothing to adjust, so the app's no-value
                        // text is used; AppContext must be initialised first.
                        if (followerCount == null) {
                            Context context = AppContext.appContext;
                            if (context == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            followerCount = context.getString(R$string.music_profile_wealth_no_value);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(followerCount, "Apps.appContext.getStrin…_profile_wealth_no_value)");
                        } else {
                            try {
                                // Example: "999" with isFollowed true becomes 1000 and is shown as
                                // "1.0K"; "12" with isFollowed false becomes "11".
                                int count = Integer.parseInt(followerCount);
                                if (isFollowed) {
                                    count++;
                                } else {
                                    count--;
                                }
                                // Counts under 1000 stay plain integers; larger ones are divided
                                // as floats and suffixed, so 2001 gives "2.001K".
                                if (count < 1000) {
                                    followerCount = String.valueOf(count);
                                } else {
                                    followerCount = count / 1000.0f + "K";
                                }
                            } catch (Exception e) {
                                // A non-numeric count is kept as it is.
                            }
                        }
                        // The new user data is a copy of the cached one built through
                        // copy$default, passing the followed flag and the computed follower count.
                        updatedUserData = UserData.copy$default(userData4, null, null, null, null, 0, null, followed, null, followerCount, 0L, 1047295);
                        // Observers learn of the new data through the effect stream before
                        // relationState is replaced.
                        profileOtherViewModel.sendEffect(new UserEffectFactory(updatedUserData));
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                    // The previous model's error is carried over; if the cached userData was null,
                    // the new model holds null data.
                    updatedUserModel = new UserModel(updatedUserData, userModel3.error);
                }
                // A null relationState is written back as null.
                profileOtherViewModel.relationState = updatedUserModel;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public FollowStateUpdater(ProfileOtherViewModel profileOtherViewModel) {
        super(2);
        this.viewModel = profileOtherViewModel;
    }
}
