package app.signup.inputcode;

// Reducer for setState: replaces the current view state with the idle state.
public final class ResetStateReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so the single INSTANCE can be shared.
     */
    public static final ResetStateReducer INSTANCE = new ResetStateReducer();

    public ResetStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the current state is not a
        // SignupInputCodeViewState.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SignupInputCodeViewState) obj, "$this$setState");
        return new SignupInputCodeViewState(SignupInputCodeState.IdleState.INSTANCE);
    }
}
