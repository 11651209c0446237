package app.tracking;

import android.net.Uri;

/** Tells the links the tracker can visit (http/https) from store and app links. */
public final class TrackingWebViewClient {

    public static boolean isExternalLink(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
