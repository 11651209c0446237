// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import mediation.Activity2;
import mediation.CompleteListener;
import mediation.ErrorListener;
import mediation.PauseListener;
import mediation.ResumeListener;
import mediation.RewardListener;
import mediation.StopListener;

/** The listeners a running SDK instance tells of survey events (none happen here). */
public final class CallbackSet {
    public final CompleteListener completeListener;
    public final StopListener stopListener;
    public final PauseListener pauseListener;
    public final Activity2 startListener;
    public final ErrorListener errorListener;
    public final ResumeListener resumeListener;
    public final RewardListener rewardListener;

    public CallbackSet(CompleteListener completeListener, StopListener stopListener, PauseListener pauseListener,
                       Activity2 startListener, ErrorListener errorListener, ResumeListener resumeListener,
                       RewardListener rewardListener) {
        this.completeListener = completeListener;
        this.stopListener = stopListener;
        this.pauseListener = pauseListener;
        this.startListener = startListener;
        this.errorListener = errorListener;
        this.resumeListener = resumeListener;
        this.rewardListener = rewardListener;
    }
}
