package android.support.v4.media.session;

import android.text.Html;
import android.text.Spanned;

/**
 * A call of API 24 that the app makes only behind an SDK_INT >= 24 check.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * The refresh arrow (&#x21bb;) as styled text, in legacy mode.
     */
    public static Spanned b() {
        return Html.fromHtml("&#x21bb;", Html.FROM_HTML_MODE_LEGACY);
    }
}
