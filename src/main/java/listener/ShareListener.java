/*
 * Forwards each result event unchanged to an AdCancelListener. Progress codes go to
 * onCancelProgress, cancel goes to onCancel, and errors go to onError with their code and message.
 */
package listener;

import app.ads10.AdCancelListener;
import app.channel.ResultCallback;

/** Hands the share dispatcher's result events on to a share-sheet callback. */
public final class ShareListener implements ResultCallback {
    public final AdCancelListener callback;

    public ShareListener(AdCancelListener callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int code) {
        callback.onCancelProgress(code);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
