package calvivel;

/**
 * Zero-argument function that forwards to the given dismiss callback and returns kotlin.Unit.INSTANCE.
 */
public final class DismissAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> $dismissCallback;

    public DismissAction(kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback) {
        super(0);
        this.$dismissCallback = dismissCallback;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.$dismissCallback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
