/*
 * Reducer for resetting another user's profile: it takes uid, nickname, avatar and the follow flag
 * from the intent's BasicProfile, passes false, null or 0 for every other UserData argument, and
 * wraps the result as a ResetState.
 */
package com.albevo.music.modules.profile.ui.other;

import app.profile.model2.UserData;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import profile.other.ProfileOtherAction;
import profile.other.ProfileOtherState;
import profile.other.ProfileOtherStateHolder;

public final class IntentStateUpdate extends Lambda implements Function1 {
    public final MVIIntent intent;

    public IntentStateUpdate(MVIIntent intent) {
        super(1);
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object state) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) state;
        Intrinsics.checkNotNullParameter(setState, "$this$setState");

        // The held intent must be a ResetAction, or each cast throws ClassCastException;
        // ProfileOtherViewModel builds this reducer only for that action.
        String uid = ((ProfileOtherAction.ResetAction) this.intent).basicProfile.getUid();
        String nickname = ((ProfileOtherAction.ResetAction) this.intent).basicProfile.getNickname();
        String avatar = ((ProfileOtherAction.ResetAction) this.intent).basicProfile.getAvatar();
        boolean followed = ((ProfileOtherAction.ResetAction) this.intent).basicProfile.isFollowed();
        UserData userData = new UserData(
                false, uid, nickname, avatar, null, null, 0, null, followed, null, null, null, false, false, null, null, false, null, null, 1048304);
        // The current state is checked for null but never read.
        return ProfileOtherStateHolder.of(new ProfileOtherState.ResetState(userData));
    }
}
