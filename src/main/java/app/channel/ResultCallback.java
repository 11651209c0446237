/*
 * Callbacks a transfer uses to report progress codes, cancellation or an error with a message.
 */
package app.channel;

public interface ResultCallback {
    void onProgress(final int code);

    void onCancel();

    void onError(final int code, final String message);
}
