/*
 * Kotlin one-argument function that returns its String argument unchanged after a non-null check;
 * JunkAdapter passes the shared INSTANCE as the element transform to joinToString.
 */
package app.cleaner;

public final class IdentityStringFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction();

    public IdentityStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
