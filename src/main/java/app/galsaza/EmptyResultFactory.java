/*
 * A no-argument function that returns the shared Placeholder.empty value; INSTANCE lets callers
 * reuse one object instead of allocating.
 */
package app.galsaza;

import details.Placeholder;

public final class EmptyResultFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public static final EmptyResultFactory INSTANCE = new EmptyResultFactory();

    public EmptyResultFactory() {
        super(0);
    }

    public final Object invoke() {
        return Placeholder.empty;
    }
}
