/*
 * Models a writable value callable whose setter maps T to V.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface Setter<T, V> extends ValueCallable<V>, Function1<T, V> {

    SetterType<T, V> getSetter();

    public interface SetterType<T, V> extends Function2<V>, Function1<T, V> {
    }
}
