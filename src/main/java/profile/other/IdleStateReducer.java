package profile.other;

/**
 * Despite the class name, this moves to EmptyState. The previous state is discarded.
 */
public final class IdleStateReducer extends ml.l_2 implements ll.l_2 {
    public static final IdleStateReducer INSTANCE = new IdleStateReducer();

    @Override
    public final Object invoke(Object obj) {
        ProfileOtherStateHolder setState = (ProfileOtherStateHolder) obj;
        ml.k_2.f(setState, "$this$setState");
        return ProfileOtherStateHolder.of(ProfileOtherState.EmptyState.INSTANCE);
    }

    public IdleStateReducer() {
        super(1);
    }
}
