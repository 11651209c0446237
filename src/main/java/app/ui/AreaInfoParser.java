/*
 * Finds an Offer from free text in two regex steps. The first match of firstPattern is passed as a
 * name to TaskRegistry.listByName. The first match of secondPattern is then the bundle id looked
 * for among the returned offers. Empty input, a missing match or no offer with that bundle id each
 * give null.
 */
package app.ui;

import app.callback2.InfoParser;
import app.ads7.TaskRegistry;
import app.model.Offer;
import app.util.EmptyUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AreaInfoParser implements InfoParser {

    public static final String lookupKey = app.crypto.AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
    public static final String firstPattern = app.crypto.AppUtils
            .xorDecrypt(new byte[]{}, new byte[]{});
    public static final String secondPattern = app.crypto.AppUtils
            .xorDecrypt(new byte[]{}, new byte[]{});
    /** The event name RewardVideoView reports a click of its ad under. */
    public static final String eventName = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static Offer findItemFromText(String olikAds) {
        if (EmptyUtils.isEmptyCharSequence(olikAds)) {
            return null;
        }

        String tempOlikAds = null;
        String pattern = firstPattern;
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher;
        // group() returns the whole match, not a capture group. Both patterns are compiled anew on
        // every call.
        if (!EmptyUtils.isEmptyCharSequence(olikAds) && (matcher = compiledPattern.matcher(olikAds)).find()) {
            String extractedValue = matcher.group();
            tempOlikAds = extractedValue;
        }

        if (EmptyUtils.isEmptyCharSequence(tempOlikAds)) {
            return null;
        }

        // The registry is queried before the bundle id is checked, so the lookup runs even when
        // the text has no bundle id.
        List<Offer> models = TaskRegistry.listByName(tempOlikAds);

        String tempBundleId = null;
        String bundlePattern = secondPattern;
        Pattern pattern2 = Pattern.compile(bundlePattern);
        if (!EmptyUtils.isEmptyCharSequence(olikAds) && (matcher = pattern2.matcher(olikAds)).find()) {
            String pattern1 = matcher.group();
            tempBundleId = pattern1;
        }

        if (EmptyUtils.isEmptyCharSequence(tempBundleId)) {
            return null;
        }

        Offer model = null;
        // The first offer whose bundle id equals the match wins. getBundleId must not return null,
        // since equals is called on it.
        for (Offer tempModel : models) {
            if (tempModel.getBundleId().equals(tempBundleId)) {
                model = tempModel;
                break;
            }
        }

        return model;
    }

}
