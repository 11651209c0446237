package profile.other;

import app.profile.model2.UserData;

/**
 * Reducer that discards the previous state and moves to DataPreparedState for the captured
 * userData.
 */
public final class DataPreparedReducer extends ml.l_2 implements ll.l_2 {
    public final UserData userData;

    @Override
    public final Object invoke(Object obj) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) obj;
        ml.k_2.f(setState, "$this$setState");
        return ProfileOtherStateHolder.of(new ProfileOtherState.DataPreparedState(this.userData));
    }

    public DataPreparedReducer(UserData userData) {
        super(1);
        this.userData = userData;
    }
}
