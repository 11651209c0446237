/*
 * Declares no methods; requestAsync passes an implementation that wraps its callback to the task
 * executor.
 */
package network;

public interface TypeReference<T> {
}
