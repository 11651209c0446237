/*
 * Receives either the HttpResult of an asynchronous request or the exception that stopped it.
 */
package network;

public interface RequestCallback2 {

    void onSuccess(HttpResult httpResult);

    void onError(Exception exception);

}
