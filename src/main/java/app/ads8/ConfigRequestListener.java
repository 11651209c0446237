package app.ads8;

import app.callback.ItemCallback;
import app.event.AdEvent;
import app.log.AppLogger;
import app.result.EmptyResult;

/**
 * The listener AdLoadCallback sets on its mode-3 request (RequestMessage.listener) after the config has loaded: it
 * logs the request's outcome under ErrorReporter's tag. No request handler of the tree reads RequestMessage.listener
 * yet; the reply itself goes to the request's callback (ItemCacheHandler).
 */
public final class ConfigRequestListener implements ItemCallback {

    @Override
    public final void onResult(EmptyResult result) {
        AppLogger.debugWithPrefix(ErrorReporter.TAG, "config request " + (result == null ? null : result.code), false);
    }

    @Override
    public final void onError(AdEvent error) {
        AppLogger.errorWithPrefix(ErrorReporter.TAG, "config request " + (error == null ? null : error.code + " " + error.message), false);
    }
}
