/*
 * One-argument callback for a check-in click. It records a checkInClick analytics event with the
 * controller's title, then asks the ad manager to open check-in, passing the Boolean argument
 * through.
 */
package video.overlay;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads9.AdManager;
import app.ads9.BannerAction;
import app.ui.SdkHelper;
import video.screen.VideoFeedController;

public final class CheckInClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ConstraintLayout layout;

    public final AdManager adManager;

    public final VideoFeedController controller;

    public CheckInClickLambda(ConstraintLayout constraintLayout, AdManager adManager, VideoFeedController videoFeedController) {
        super(1);
        this.layout = constraintLayout;
        this.adManager = adManager;
        this.controller = videoFeedController;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, otherwise the cast or the unboxing throws
        // before anything is tracked.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SdkHelper.trackElementClick("checkInClick", this.controller.getTitle());
        Context context = this.layout.getContext();
        // With no context the click is still tracked, but no check-in action is dispatched.
        if (context != null) {
            this.adManager.handleAction(new BannerAction.ToCheckIn(context, booleanValue));
        }
        return kotlin.Unit.INSTANCE;
    }
}
