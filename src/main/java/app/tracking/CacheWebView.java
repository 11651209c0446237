package app.tracking;

import android.content.Context;
import android.webkit.WebView;

/** A WebView kept for tracking pages; app.ads8.TaskRunner case 27 stops and destroys it. */
public class CacheWebView extends WebView {
    public CacheWebView(Context context) {
        super(context);
    }
}
