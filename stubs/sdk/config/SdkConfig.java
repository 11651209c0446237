// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.config;

import app.crash.Alignment;
import mediation.Activity2;
import mediation.CompleteListener;
import mediation.ErrorListener;
import mediation.PauseListener;
import mediation.ResumeListener;
import mediation.RewardListener;
import mediation.StopListener;

/** The start parameters: the API key, where the indicator sits, the user and the listeners. */
public final class SdkConfig {
    public final String apiKey;
    public final Alignment alignment;
    public final int padding;
    public final String deviceId;
    public final String userId;
    public final int surveyFormat;
    public final boolean testMode;
    public final boolean offerwall;
    public final CompleteListener completeListener;
    public final StopListener stopListener;
    public final PauseListener pauseListener;
    public final Activity2 startListener;
    public final ErrorListener errorListener;
    public final ResumeListener resumeListener;
    public final RewardListener rewardListener;

    public SdkConfig(String apiKey, Alignment alignment, int padding, String deviceId, String userId, int surveyFormat,
                     boolean testMode, boolean offerwall, CompleteListener completeListener, StopListener stopListener,
                     PauseListener pauseListener, Activity2 startListener, ErrorListener errorListener,
                     ResumeListener resumeListener, RewardListener rewardListener) {
        this.apiKey = apiKey;
        this.alignment = alignment;
        this.padding = padding;
        this.deviceId = deviceId;
        this.userId = userId;
        this.surveyFormat = surveyFormat;
        this.testMode = testMode;
        this.offerwall = offerwall;
        this.completeListener = completeListener;
        this.stopListener = stopListener;
        this.pauseListener = pauseListener;
        this.startListener = startListener;
        this.errorListener = errorListener;
        this.resumeListener = resumeListener;
        this.rewardListener = rewardListener;
    }
}
