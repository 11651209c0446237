package app.crypto;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Text descriptions of MAX ads and errors for the ad callbacks' debug logs and events.
 */
public final class AdDescriber {

    private AdDescriber() {
    }

    /**
     * The ad's details: unit, format, network, placements, creative, revenue. "null" for no ad.
     */
    public static String describeAd(MaxAd ad) {
        if (ad == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{adUnitId=").append(ad.getAdUnitId());
        if (ad.getFormat() != null) {
            builder.append(", format=").append(ad.getFormat().getLabel());
        }
        builder.append(", network=").append(ad.getNetworkName())
                .append(", networkPlacement=").append(ad.getNetworkPlacement())
                .append(", placement=").append(ad.getPlacement())
                .append(", creativeId=").append(ad.getCreativeId())
                .append(", revenue=").append(ad.getRevenue())
                .append(", revenuePrecision=").append(ad.getRevenuePrecision())
                .append('}');
        return builder.toString();
    }

    /**
     * The ad's details, followed by the error's when there is one.
     */
    public static String describeAdWithError(MaxAd ad, MaxError error) {
        String text = describeAd(ad);
        return error == null ? text : text + ", error=" + describeError(error);
    }

    /**
     * A failed load: the ad unit and the error.
     */
    public static String describeLoadFailure(String adUnitId, MaxError error) {
        return "{adUnitId=" + adUnitId + "}, error=" + describeError(error);
    }

    private static String describeError(MaxError error) {
        if (error == null) {
            return "null";
        }
        return "{code=" + error.getCode()
                + ", message=" + error.getMessage()
                + ", networkCode=" + error.getMediatedNetworkErrorCode()
                + ", networkMessage=" + error.getMediatedNetworkErrorMessage()
                + '}';
    }
}
