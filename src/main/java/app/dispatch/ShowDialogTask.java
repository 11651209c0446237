package app.dispatch;

import android.content.Context;

import app.ads7.Dispatcher;
import app.core.DatabaseProvider;
import app.crypto.RequestUtils;
import app.request.RequestMessage;
import net.report.DetailedPayload;
import request.RequestFactory;

/**
 * A step of the SDK's request and record helpers that must run off the calling thread:
 * kind 0 (ApiRequestHandler, called on the main thread) sends the request from a worker thread;
 * kind 10 (app.support.ResponseCallback) opens the offers' record store for the Dispatcher, then
 * loads the stored offers for the callback.
 */
public final class ShowDialogTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ShowDialogTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ApiRequestHandler handler = (ApiRequestHandler) first;
                DetailedPayload postBody = (DetailedPayload) second;
                RequestMessage requestMessage = (RequestMessage) third;
                RequestUtils.dispatch(new RequestFactory(), postBody, handler.new ResponseCallback(requestMessage.type));
                return;
            }
            case 10: {
                Dispatcher dispatcher = (Dispatcher) first;
                Context context = (Context) second;
                Dispatcher.Callback callback = (Dispatcher.Callback) third;
                if (dispatcher.sink == null) {
                    try {
                        dispatcher.sink = DatabaseProvider.getDatabase(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onResult(null);
                        return;
                    }
                }
                dispatcher.load(callback);
                return;
            }
            default:
                // Kinds 2 (androidx.window.layout.a_2), 4 (app.ads8.ArrowDrawable) and 11
                // (app.ui.AdClickHandler) are not written yet.
                throw new UnsupportedOperationException("ShowDialogTask kind " + kind);
        }
    }
}
