/*
 * Models a readable value callable whose getter is itself a function.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface Getter<V> extends ValueCallable<V>, Function0<V> {

    GetterType<V> getGetter();

    V get();

    public interface GetterType<V> extends Function2<V>, Function0<V> {
    }
}
