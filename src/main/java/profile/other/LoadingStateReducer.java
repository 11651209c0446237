/*
 * Reducer that ignores the previous state and returns a holder for the shared loading state. As a
 * single stateless INSTANCE it can be reused for every load start.
 */
package profile.other;

public final class LoadingStateReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadingStateReducer INSTANCE = new LoadingStateReducer();

    @Override
    public final Object invoke(Object state) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) state;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setState, "$this$setState");
        return ProfileOtherStateHolder.of(ProfileOtherState.LoadingState.INSTANCE);
    }

    public LoadingStateReducer() {
        super(1);
    }
}
