package ads;

import androidx.annotation.Nullable;

import app.dispatch.TypedResponseHandler;
import nativeads.NativeAdContent;

/**
 * Contains response information from the ad request
 */
public final class AdResponse {


    public Integer responseCode;
    public String adUnit;
    public String requestId;
    public String adType;
    public NativeAdContent tracker;
    public TypedResponseHandler session;

    /**
     * Get tracking information for this ad interaction
     * @return Tracking object or null if not available
     */
    @Nullable
    public final NativeAdContent getTracker() {
        return tracker;
    }
}
