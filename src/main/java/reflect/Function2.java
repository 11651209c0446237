/*
 * Describes a callable function with Kotlin-style modifier flags.
 */
package reflect;

import kotlin.Function;

public interface Function2<R> extends KCallable<R>, Function<R> {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    @Override
    boolean isSuspend();
}
