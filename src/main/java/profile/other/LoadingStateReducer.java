package profile.other;

/**
 * Reducer that ignores the previous state and always moves to the shared LoadingState.
 */
public final class LoadingStateReducer extends ml.l_2 implements ll.l_2 {
    public static final LoadingStateReducer INSTANCE = new LoadingStateReducer();

    @Override
    public final Object invoke(Object obj) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) obj;
        ml.k_2.f(setState, "$this$setState");
        return ProfileOtherStateHolder.of(ProfileOtherState.LoadingState.INSTANCE);
    }

    public LoadingStateReducer() {
        super(1);
    }
}
