/*
 * No-argument callback bound to one comment panel; each call hands that panel to
 * GaldeVelFlows.showDefaultCommentSheetWhenResumed and returns Unit.
 */
package app.galdevel;

import androidx.lifecycle.LifecycleOwnerKt;

import app.video.VideoCommentPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchOnResumeAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Captured once at construction, so every invocation targets the same panel.
     */
    public final VideoCommentPanel panel;

    public LaunchOnResumeAction(VideoCommentPanel panel) {
        super(0);
        this.panel = panel;
    }

    @Override
    public Unit invoke() {
        GaldeVelFlows.showDefaultCommentSheetWhenResumed(panel);

        return Unit.INSTANCE;
    }
}
