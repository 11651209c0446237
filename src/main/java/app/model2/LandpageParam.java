/*
 * Turns a landing-page link string into a LandpageParam. The part before the first ';' is tested
 * against an ordered list of prefix patterns, the first hit yields a text label, that label is
 * mapped to a numeric code, and the code becomes targetType. Query parameters of that same first
 * part fill subType and the from, placement, source and action strings. The second ';' part, if
 * present, is kept as extra. Links that match no app prefix fall back to store, download, web or
 * invalid handling, and the caller gets back a fresh object with public, mutable fields.
 */
package app.model2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import java.util.regex.Pattern;

public final class LandpageParam
{
    /**
     * Destination code chosen by parse: 1 to 29 for recognized links, 0 when the link is
     * unrecognized or invalid or its first segment is empty.
     */
    public int targetType;
    /**
     * Integer value of the type query parameter; stays 0 when the parameter is absent, empty or
     * not a valid int.
     */
    public int subType;
    /**
     * The whole input string as given, including every ';' segment.
     */
    public String url;
    public String extra;

    /**
     * This field and the next three come from the f, plc, s and a query parameters; each stays
     * null when its parameter is missing or empty.
     */
    public String from;
    public String placement;
    public String source;
    public String action;

    /**
     * Prefix tests for the first link segment. Each regex starts with ^ and ends in (.)*$, so
     * find() succeeds when the string begins with the literal prefix and the rest has no line
     * break. Patterns with an alternation group accept either of the two scheme prefixes before
     * the same path.
     */
    public static final class UrlPatterns
    {
        public static final Pattern webviewPattern = Pattern.compile("^webview://(.)*$");
        public static final Pattern endcardProfilePattern = Pattern.compile("^endcard://profile(.)*$");
        public static final Pattern webviewInstalledPattern = Pattern.compile("^webview://installed(.)*$");
        public static final Pattern webviewLoginPattern = Pattern.compile("^webview://login(.)*$");
        public static final Pattern bindMobilePattern = Pattern.compile("^(sampleapp://|app://)bind_mobile(.)*$");
        public static final Pattern endcardWithdrawPattern = Pattern.compile("^endcard://withdraw(.)*$");
        public static final Pattern rewardVideoPattern = Pattern.compile("^(sampleapp://|app://)reward_video(.)*$");
        public static final Pattern questionnairePattern = Pattern.compile("^(sampleapp://|app://)questionnair(.)*$");
        public static final Pattern offerwallPattern = Pattern.compile("^(sampleapp://|app://)offerwall(.)*$");
        public static final Pattern homePattern = Pattern.compile("^(sampleapp://|app://)home(.)*$");
        public static final Pattern aboutusPattern = Pattern.compile("^webview://aboutus(.)*$");
        public static final Pattern signinPattern = Pattern.compile("^webview://signin(.)*$");
        public static final Pattern adshowPattern = Pattern.compile("^webview://adshow(.)*$");
        public static final Pattern invitePattern = Pattern.compile("^webview://invite(.)*$");

        /**
         * Final but assigned in the static initializer, which runs once when UrlPatterns is first
         * loaded.
         */
        public static final Pattern interactivePattern;
        public static final Pattern enterInviteCodePattern = Pattern.compile("^webview://enter_invite_code(.)*$");
        public static final Pattern readNewsPattern = Pattern.compile("^(sampleapp://|app://)read_news(.)*$");
        public static final Pattern sharePattern = Pattern.compile("^(sampleapp://|app://)share(.)*$");
        public static final Pattern readOnePushArticlePattern = Pattern.compile("^(sampleapp://|app://)read_one_push_article(.)*$");
        public static final Pattern notPlayRewardVideoPattern = Pattern.compile("^(sampleapp://|app://)not_play_reward_video(.)*$");
        public static final Pattern newuserReadNewsPattern = Pattern.compile("^(sampleapp://|app://)newuser_read_news(.)*$");
        public static final Pattern readThreePushArticlePattern = Pattern.compile("^(sampleapp://|app://)read_three_push_article(.)*$");
        public static final Pattern readVideosPattern = Pattern.compile("^(sampleapp://|app://)read_videos(.)*$");
        public static final Pattern taskPattern = Pattern.compile("^webview://task(.)*$");
        public static final Pattern schemePattern = Pattern.compile("^scheme://(.)*$");

        static {
            Pattern.compile("^webview://invite_complete(.)*$");
            interactivePattern = Pattern.compile("^webview://interactive(.)*$");
        }

        /**
         * Private constructor: the class only holds constants and is never instantiated.
         */
        private UrlPatterns() {
        }
    }

    /**
     * Both codes start at 0, the unrecognized value, until parse changes them.
     */
    public LandpageParam() {
        this.targetType = 0;
        this.subType = 0;
    }

    /**
     * Returns null for null or empty input; otherwise returns an object whose url is the input,
     * even when no target can be derived. Failures while reading query parameters are logged, not
     * thrown.
     */
    public static LandpageParam parse(final String url_) {
        if (TextUtils.isEmpty(url_)) {
            return null;
        }

        final LandpageParam landpage = new LandpageParam();
        landpage.url = url_;
        final String url = url_;
        if (!TextUtils.isEmpty(url)) {
            final String[] array = url.split(";");
            if (array == null || array.length == 0) {
                return landpage;
            }
            final String s = array[0];
            // A leading ';' such as ";xyz" leaves the first segment empty, so the object returns
            // with targetType 0, no extra and no query fields.
            if (TextUtils.isEmpty(s)) {
                return landpage;
            }
            // The first matching pattern decides the target, so the check order matters
            String matched = null;
            match: {
                if (!TextUtils.isEmpty(s)) {
                    matched = "endcard://profile";
                    if (UrlPatterns.endcardProfilePattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "webview://installed";
                    if (UrlPatterns.webviewInstalledPattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "webview://login";
                    if (UrlPatterns.webviewLoginPattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "app://bind_mobile";
                    if (UrlPatterns.bindMobilePattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "endcard://withdraw";
                    if (UrlPatterns.endcardWithdrawPattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "app://reward_video";
                    if (UrlPatterns.rewardVideoPattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "app://questionnair";
                    if (UrlPatterns.questionnairePattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "app://offerwall";
                    if (UrlPatterns.offerwallPattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "app://home";
                    if (UrlPatterns.homePattern.matcher(s).find()) {
                        break match;
                    }
                    matched = "webview://aboutus";
                    if (UrlPatterns.aboutusPattern.matcher(s).find()) {
                        break match;
                    }
                    // From here the chain uses nested negative tests. A hit skips all inner blocks
                    // and falls through the closing braces with matched already set, which has the
                    // same effect as break match.
                    matched = "webview://signin";
                    if (!UrlPatterns.signinPattern.matcher(s).find()) {
                        matched = "webview://adshow";
                        if (!UrlPatterns.adshowPattern.matcher(s).find()) {
                            matched = "webview://invite";
                            if (!UrlPatterns.invitePattern.matcher(s).find()) {
                                matched = "webview://interactive";
                                if (!UrlPatterns.interactivePattern.matcher(s).find()) {
                                    matched = "webview://enter_invite_code";
                                    if (!UrlPatterns.enterInviteCodePattern.matcher(s).find()) {
                                        matched = "app://read_news";
                                        if (!UrlPatterns.readNewsPattern.matcher(s).find()) {
                                            matched = "app://share";
                                            if (!UrlPatterns.sharePattern.matcher(s).find()) {
                                                matched = "app://newuser_read_news";
                                                if (!UrlPatterns.newuserReadNewsPattern.matcher(s).find()) {
                                                    matched = "app://read_one_push_article";
                                                    if (!UrlPatterns.readOnePushArticlePattern.matcher(s).find()) {
                                                        matched = "app://not_play_reward_video";
                                                        if (!UrlPatterns.notPlayRewardVideoPattern.matcher(s).find()) {
                                                            matched = "webview";
                                                            if (!UrlPatterns.webviewPattern.matcher(s).find()) {
                                                                matched = "app://read_three_push_article";
                                                                if (!UrlPatterns.readThreePushArticlePattern.matcher(s).find()) {
                                                                    matched = "app://read_videos";
                                                                    if (!UrlPatterns.readVideosPattern.matcher(s).find()) {
                                                                        matched = "webview://task";
                                                                        if (UrlPatterns.taskPattern.matcher(s).find()) {
                                                                            break match;
                                                                        }
                                                                        matched = "scheme://";
                                                                        if (UrlPatterns.schemePattern.matcher(s).find()) {
                                                                            break match;
                                                                        }
                                                                        if (s.contains("https://play.google.com/")) {
                                                                            matched = "google_play";
                                                                        }
                                                                        else if (s.indexOf("market://") == 0) {
                                                                            matched = "google_play";
                                                                        }
                                                                        else if (s.toLowerCase().contains(".apk")) {
                                                                            matched = "direct_download";
                                                                        }
                                                                        else if (!URLUtil.isValidUrl(s)) {
                                                                            matched = "invalid";
                                                                        }
                                                                        else {
                                                                            matched = "open_url";
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    matched = null;
                }
            }
            final String result = matched;
            String key;
            // A null label is folded into "invalid" so the String switch never sees null, because
            // switching on a null String throws NullPointerException.
            if (result == null) {
                key = "invalid";
            }
            else {
                key = result;
            }
            int typeCode = 0;
            // Label-to-code table. Each case breaks out of the labeled block and so skips the -1
            // assignment. A label with no case, such as "invalid", falls out of the switch and
            // gets -1.
            lookup: {
                switch (key) {
                    case "open_url": {
                        typeCode = 1;
                        break lookup;
                    }
                    case "google_play": {
                        typeCode = 2;
                        break lookup;
                    }
                    case "direct_download": {
                        typeCode = 3;
                        break lookup;
                    }
                    case "app://reward_video": {
                        typeCode = 10;
                        break lookup;
                    }
                    case "app://read_news": {
                        typeCode = 21;
                        break lookup;
                    }
                    case "app://read_three_push_article": {
                        typeCode = 26;
                        break lookup;
                    }
                    case "app://questionnair": {
                        typeCode = 11;
                        break lookup;
                    }
                    case "app://offerwall": {
                        typeCode = 12;
                        break lookup;
                    }
                    case "app://not_play_reward_video": {
                        typeCode = 24;
                        break lookup;
                    }
                    case "app://newuser_read_news": {
                        typeCode = 25;
                        break lookup;
                    }
                    case "app://read_videos": {
                        typeCode = 27;
                        break lookup;
                    }
                    case "app://read_one_push_article": {
                        typeCode = 23;
                        break lookup;
                    }
                    case "app://home": {
                        typeCode = 13;
                        break lookup;
                    }
                    case "endcard://profile": {
                        typeCode = 5;
                        break lookup;
                    }
                    case "app://bind_mobile": {
                        typeCode = 8;
                        break lookup;
                    }
                    case "webview://login": {
                        typeCode = 7;
                        break lookup;
                    }
                    case "webview://installed": {
                        typeCode = 6;
                        break lookup;
                    }
                    case "endcard://withdraw": {
                        typeCode = 9;
                        break lookup;
                    }
                    case "webview://aboutus": {
                        typeCode = 14;
                        break lookup;
                    }
                    case "webview://enter_invite_code": {
                        typeCode = 20;
                        break lookup;
                    }
                    case "webview://signin": {
                        typeCode = 15;
                        break lookup;
                    }
                    case "webview://invite": {
                        typeCode = 17;
                        break lookup;
                    }
                    case "webview://interactive": {
                        typeCode = 19;
                        break lookup;
                    }
                    case "webview://adshow": {
                        typeCode = 16;
                        break lookup;
                    }
                    case "webview://task": {
                        typeCode = 28;
                        break lookup;
                    }
                    case "app://share": {
                        typeCode = 22;
                        break lookup;
                    }
                    case "webview": {
                        typeCode = 4;
                        break lookup;
                    }
                    case "scheme://": {
                        typeCode = 29;
                        break lookup;
                    }
                }
                typeCode = -1;
            }
            switch (typeCode) {
                default: {
                    landpage.targetType = 0;
                    break;
                }
                case 29: {
                    landpage.targetType = 29;
                    break;
                }
                case 28: {
                    landpage.targetType = 28;
                    break;
                }
                case 27: {
                    landpage.targetType = 27;
                    break;
                }
                case 26: {
                    landpage.targetType = 26;
                    break;
                }
                case 25: {
                    landpage.targetType = 25;
                    break;
                }
                case 24: {
                    landpage.targetType = 24;
                    break;
                }
                case 23: {
                    landpage.targetType = 23;
                    break;
                }
                case 22: {
                    landpage.targetType = 22;
                    break;
                }
                case 21: {
                    landpage.targetType = 21;
                    break;
                }
                case 20: {
                    landpage.targetType = 20;
                    break;
                }
                case 19: {
                    landpage.targetType = 19;
                    break;
                }
                case 17: {
                    landpage.targetType = 17;
                    break;
                }
                case 16: {
                    landpage.targetType = 16;
                    break;
                }
                case 15: {
                    landpage.targetType = 15;
                    break;
                }
                case 14: {
                    landpage.targetType = 14;
                    break;
                }
                case 13: {
                    landpage.targetType = 13;
                    break;
                }
                case 12: {
                    landpage.targetType = 12;
                    break;
                }
                case 11: {
                    landpage.targetType = 11;
                    break;
                }
                case 10: {
                    landpage.targetType = 10;
                    break;
                }
                case 9: {
                    landpage.targetType = 9;
                    break;
                }
                case 8: {
                    landpage.targetType = 8;
                    break;
                }
                case 7: {
                    landpage.targetType = 7;
                    break;
                }
                case 6: {
                    landpage.targetType = 6;
                    break;
                }
                case 5: {
                    landpage.targetType = 5;
                    break;
                }
                case 4: {
                    landpage.targetType = 4;
                    break;
                }
                case 3: {
                    landpage.targetType = 3;
                    break;
                }
                case 2: {
                    landpage.targetType = 2;
                    break;
                }
                case 1: {
                    landpage.targetType = 1;
                    break;
                }
            }
            // Extra is read only after the first segment proved non-empty, because the earlier
            // returns leave before this point.
            if (array.length > 1) {
                landpage.extra = array[1];
            }
            try {
                // Query values are read from the first segment only, never from extra.
                // Uri.getQueryParameter throws UnsupportedOperationException on non-hierarchical
                // URIs such as "mailto:x", and the catch below absorbs it.
                final Uri uri = Uri.parse(s);
                if (uri == null) {
                    return landpage;
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                    String typeValue = uri.getQueryParameter("type");
                    int parsedType = 0;
                    try {
                        // "?type=3" gives 3; "?type=abc" or a number outside int range is caught,
                        // printed, and leaves subType 0.
                        parsedType = Integer.parseInt(typeValue);
                    }
                    catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    landpage.subType = parsedType;
                }
                // Empty values are skipped, so "?f=" leaves from null rather than setting it to an
                // empty string.
                if (!TextUtils.isEmpty(uri.getQueryParameter("f"))) {
                    landpage.from = uri.getQueryParameter("f");
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("plc"))) {
                    landpage.placement = uri.getQueryParameter("plc");
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("s"))) {
                    landpage.source = uri.getQueryParameter("s");
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("pos"))) {
                    uri.getQueryParameter("pos");
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("a"))) {
                    landpage.action = uri.getQueryParameter("a");
                }
            }
            catch (Exception ex) {
                // Any failure in the query step is logged with the full input and the exception
                // message. Fields set before the failure stay set, and the object is still
                // returned.
                final StringBuilder sb = new StringBuilder();
                sb.append("parse exception, ");
                sb.append(url_);
                sb.append(", ");
                sb.append(ex.getMessage());
                Log.w("LandpageParam", sb.toString());
            }
        }
        // Also reached after a logged query failure; targetType and extra are already set by then.
        return landpage;
    }

    /**
     * Getters exist only for placement, targetType, subType and action; url, extra, from and
     * source are read through their public fields.
     */
    public String getPlacement() {
        return placement;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getSubType() {
        return subType;
    }

    public String getAction() {
        return action;
    }
}
