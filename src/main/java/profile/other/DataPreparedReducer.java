/*
 * Reducer passed to the view model's setState that replaces whatever state is held with a
 * data-prepared state carrying the user data captured at construction.
 */
package profile.other;

import app.profile.model2.UserData;

public final class DataPreparedReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UserData userData;

    @Override
    public final Object invoke(Object state) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) state;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setState, "$this$setState");
        // The incoming holder is only null-checked and then discarded; a null userData fails
        // inside DataPreparedState's own check.
        return ProfileOtherStateHolder.of(new ProfileOtherState.DataPreparedState(this.userData));
    }

    public DataPreparedReducer(UserData userData) {
        super(1);
        this.userData = userData;
    }
}
