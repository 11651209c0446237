/*
 * Kotlin one-argument function object that renders a number as its int value in decimal text.
 */
package app.event2;

public final class IntToStringLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IntToStringLambda INSTANCE = new IntToStringLambda();

    public IntToStringLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The int conversion truncates, so a Double 3.9 gives "3".
        return String.valueOf(((Number) value).intValue());
    }
}
