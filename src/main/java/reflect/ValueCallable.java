/*
 * Narrows KCallable to callables yielding V; adds no members.
 */
package reflect;

public interface ValueCallable<V> extends KCallable<V> {
}
