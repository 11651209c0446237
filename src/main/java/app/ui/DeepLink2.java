/*
 * Splits a deep link string into a URL and trailing parameters. For links that start with a known
 * prefix, it also reads ad type, flag, title, subtitle and extra from the URL's query. parse fills
 * the instance fields, and the static strings serve as the prefix and the query keys it reads.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Parsed deep link data container.
 */
public final class DeepLink2 {

    /**
     * Whole input as given, kept so the prefix check runs on the full text rather than on the
     * split URL.
     */
    public String rawText;
    public static String LINK_PREFIX = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_URL = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_LANDING = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_TARGET = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String TYPE_LAUNCH = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String TYPE_WEB = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String TYPE_TASK = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String TYPE_PATH = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String TYPE_LINK = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    static {
        // result is not used
        app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Parses a deep link string, returns null if it is empty.
     *
     * @param text link to parse
     * @return parsed DeepLink2 object, or null if empty
     */
    public static DeepLink2 parse(final String text) {
        // Null or empty input yields null rather than an empty object.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        DeepLink2 dl = new DeepLink2();
        dl.rawText = text;
        // The separator is a regular expression for String.split, so trailing empty pieces are
        // dropped. Input made only of separators gives no pieces, which leaves url null and params
        // empty.
        List<String> textArray = Arrays.asList(text.split(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        if (textArray.size() > 0 && textArray.size() > 0) {
            // Pieces after the first become params in order. For a three-piece input, params holds
            // pieces two and three.
            for (int i = 1; i < textArray.size(); i++) {
                dl.params.add(textArray.get(i));
            }
            dl.url = textArray.get(0);
            // Query fields are read only when the first piece is non-empty and the raw text starts
            // with LINK_PREFIX. Otherwise only url and params are set.
            if (!TextUtils.isEmpty(dl.url) && dl.rawText.indexOf(LINK_PREFIX) == 0) {
                Uri uri = Uri.parse(dl.url);
                String adType = uri.getQueryParameter(PARAM_AD_TYPE);
                // Empty or missing query values leave the field null instead of storing an empty
                // string.
                if (!TextUtils.isEmpty(adType)) {
                    dl.adType = adType;
                }
                // getBooleanQueryParameter returns false when the key is absent or the value is
                // false or 0, and true for any other value.
                dl.flag = uri.getBooleanQueryParameter(PARAM_FLAG, false);
                String pos = uri.getQueryParameter(PARAM_POSITION);
                if (!TextUtils.isEmpty(pos)) {
                    Integer.parseInt(pos);
                }
                String title = uri.getQueryParameter(PARAM_TITLE);
                if (!TextUtils.isEmpty(title)) {
                    dl.title = title;
                }
                String subtitle = uri.getQueryParameter(PARAM_SUBTITLE);
                if (!TextUtils.isEmpty(subtitle)) {
                    dl.subtitle = subtitle;
                }
                String extra = uri.getQueryParameter(PARAM_EXTRA);
                if (!TextUtils.isEmpty(extra)) {
                    dl.extra = extra;
                }
            }
        }
        return dl;
    }

    // data fields

    public ArrayList params = new ArrayList();
    /**
     * First piece of the split input, and the URL whose query is read.
     */
    public String url;
    /**
     * Stays false unless parse reads it from a prefixed link.
     */
    public boolean flag;
    public static String PARAM_AD_TYPE = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_RESERVED = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_RESERVED_ALT = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_RESERVED_LAST = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_FLAG = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_EXTRA = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public String adType;
    public static String PARAM_TITLE = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_SUBTITLE = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String PARAM_POSITION = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public String title;
    public String subtitle;
    public String extra;
}
