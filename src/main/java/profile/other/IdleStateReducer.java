/*
 * Reducer that ignores the previous state and returns a holder for the shared empty state. It is
 * one stateless shared INSTANCE, so it can be reused for every reset to idle.
 */
package profile.other;

public final class IdleStateReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdleStateReducer INSTANCE = new IdleStateReducer();

    @Override
    public final Object invoke(Object state) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) state;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setState, "$this$setState");
        return ProfileOtherStateHolder.of(ProfileOtherState.EmptyState.INSTANCE);
    }

    public IdleStateReducer() {
        super(1);
    }
}
