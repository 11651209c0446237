package app.tracking;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Visits offer click-tracking URLs off the main thread, one at a time, following the redirect
 * chain until it ends or leaves http(s) (a store or app link).
 */
public class TrackerBase {
    public static final String TAG = "TrackerBase";
    public static final int MAX_REDIRECTS = 10;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class TrackItem {
        public final String url;
        public final String referer;
        public final String key;
        /** The click or campaign id the visit is for (logged with it). */
        public String tag;

        public TrackItem(String url, String referer, String key) {
            this.url = url;
            this.referer = referer;
            this.key = key;
        }
    }

    public void enqueue(final TrackItem item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                visit(item);
            }
        });
    }

    public void visit(TrackItem item) {
        String next = item.url;
        for (int hop = 0; hop < MAX_REDIRECTS && TrackingWebViewClient.isExternalLink(next); hop++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(next).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (item.referer != null && !item.referer.isEmpty()) {
                    connection.setRequestProperty("Referer", item.referer);
                }
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code < 300 || code >= 400 || location == null) {
                    Log.d(TAG, "tracked " + item.tag + " " + item.key + ": " + code);
                    return;
                }
                next = new URL(new URL(next), location).toString();
            } catch (Exception e) {
                // A store/app link can't be resolved as a URL: the chain ends there.
                Log.d(TAG, "tracking " + item.tag + " stopped: " + e);
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
