/*
 * Shared zero-argument Kotlin function, reached through INSTANCE; its invoke does nothing and
 * returns Unit.INSTANCE.
 */
package download;

public final class EmptyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
