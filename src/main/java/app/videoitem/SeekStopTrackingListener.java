package app.videoitem;

import app.video.home.StopTrackingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stop callback of the item's seek bar: publishes StopTracking with the last position the user
 * chose, which SeekProgressListener keeps in pendingProcess.
 */
public final class SeekStopTrackingListener extends Lambda implements Function1 {
    public final Ref.IntRef pendingProcess;
    public final VideoItemHolder holder;

    @Override
    public final Object invoke(Object o) {
        this.holder.viewModel.isTracking = false;
        StopTrackingKt.stopTracking(this.holder.viewModel, this.pendingProcess.element);
        return Unit.INSTANCE;
    }

    public SeekStopTrackingListener(VideoItemHolder videoItemHolder, Ref.IntRef pendingProcess) {
        super(1);
        this.pendingProcess = pendingProcess;
        this.holder = videoItemHolder;
    }
}
