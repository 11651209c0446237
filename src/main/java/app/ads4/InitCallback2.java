/*
 * Reports SDK initialization outcome: success, or failure with a message.
 */
package app.ads4;

public interface InitCallback2 {

    void onSuccess();

    void onFailure(String msg);
}
