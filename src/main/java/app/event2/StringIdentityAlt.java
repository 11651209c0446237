/*
 * Kotlin one-argument function object that returns its argument unchanged after a String cast.
 */
package app.event2;

public final class StringIdentityAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StringIdentityAlt INSTANCE = new StringIdentityAlt();

    public StringIdentityAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The cast rejects non-String values with ClassCastException, while null is returned as
        // is.
        String text = (String) value;
        return text;
    }
}
