/*
 * A value callable that can also be written through its setter.
 */
package reflect;

public interface MutableProperty<T, V> extends Setter<T, V>, ValueCallable<V> {
}
