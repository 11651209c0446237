/*
 * State reducer for setState: it only null-checks the incoming holder and returns a new holder
 * whose DataPreparedState wraps a copy of the captured user data, with the current time passed to
 * copy.
 */
package profile.other;

import app.profile.model2.UserData;

public final class ProfileStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UserData userData;

    public ProfileStateUpdater(UserData userData) {
        super(1);
        this.userData = userData;
    }

    @Override
    public final Object invoke(Object state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((ProfileOtherStateHolder)state), "$this$setState");
        return ProfileOtherStateHolder.of(
                new ProfileOtherState.DataPreparedState(UserData.copy$default(this.userData, null, null, null, null, 0, null, false, null, null, System.currentTimeMillis(), 0x7FFFF)));
    }
}
