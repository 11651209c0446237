package android.support.v4.media.session;

import android.os.Process;
import android.text.Html;
import android.text.Spanned;

/**
 * Calls of API 24 that the app makes only behind an SDK_INT >= 24 check.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The HTML text as styled text, in legacy mode.
     */
    public static Spanned c(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The elapsedRealtime at which the process started.
     */
    public static long g() {
        return Process.getStartElapsedRealtime();
    }
}
