/*
 * Generic callback that receives either a typed result or the exception raised instead.
 */
package network;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(Exception exception);
}
