package app.crash;

/**
 * Runs the wrapped action, discards its result and returns kotlin.Unit.INSTANCE.
 */
public final class InvokeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public InvokeAction(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
