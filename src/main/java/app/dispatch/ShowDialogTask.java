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
 * loads the stored offers for the callback; kind 2 downloads a web runtime package.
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
            case 2: {
                // androidx.window.layout.a_2, on app.ads8.NetworkTracker's worker: downloads the
                // package to a cache file and tells the copier (0 started, 4 done with the file's
                // path, 5 failed).
                String url = (String) second;
                app.ads8.CacheCopier copier = (app.ads8.CacheCopier) third;
                copier.handleEvent(0, url, null);
                java.net.HttpURLConnection connection = null;
                try {
                    java.io.File file = java.io.File.createTempFile("pkg", null,
                            app.context.AppState.getApplication().getCacheDir());
                    connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                    if (connection.getResponseCode() / 100 != 2) {
                        copier.handleEvent(5, url, null);
                        return;
                    }
                    try (java.io.InputStream in = connection.getInputStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    copier.handleEvent(4, url, file.getPath());
                } catch (Exception e) {
                    copier.handleEvent(5, url, e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            default:
                // Kinds 4 (app.ads8.ArrowDrawable) and 11 (app.ui.AdClickHandler) are not written yet.
                throw new UnsupportedOperationException("ShowDialogTask kind " + kind);
        }
    }
}
