package ads;

import androidx.annotation.Nullable;

import app.dispatch.TypedResponseHandler;
import tracking.CursorUtil2;

/**
 * Contains response information from the ad request
 */
public final class AdResponse {


    public Integer responseCode;
    public String adUnit;
    public String requestId;
    public String adType;
    public CursorUtil2 tracker;
    public TypedResponseHandler session;

    /**
     * Get tracking information for this ad interaction
     * @return Tracking object or null if not available
     */
    @Nullable
    public final CursorUtil2 getTracker() {
        return tracker;
    }
}
