/*
 * Two-argument callback for one comment panel that passes a position and a non-null TargetInfo to
 * GaldeVelFlows.showCommentSheetWhenResumed.
 */
package app.galdevel;

import androidx.lifecycle.LifecycleOwnerKt;

import app.video.VideoCommentPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.content.model.TargetInfo;

public final class ResumeTargetUpdater extends Lambda<Unit> implements Function2<Integer, TargetInfo, Unit> {
    public final VideoCommentPanel panel;

    public ResumeTargetUpdater(VideoCommentPanel panel) {
        super(2);
        this.panel = panel;
    }

    @Override
    public Unit invoke(Integer integer, TargetInfo targetInfo) {
        // Only targetInfo is null-checked; the Integer may be null and is passed through
        // unchanged.
        Intrinsics.checkNotNullParameter(targetInfo, "targetInfo");
        GaldeVelFlows.showCommentSheetWhenResumed(panel, integer, targetInfo);

        return Unit.INSTANCE;
    }
}
