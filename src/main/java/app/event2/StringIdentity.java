/*
 * Kotlin one-argument function that casts its argument to String and returns it unchanged.
 */
package app.event2;

public final class StringIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException; null passes through.
        String text = (String) value;
        return text;
    }
}
