package app.videoitem;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import app.video.home.TrackingChangeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Progress callback of the item's seek bar. It receives the seek bar, the progress in milliseconds
 * and whether the user made the change.
 */
public final class SeekProgressListener extends Lambda implements Function3 {
    public final Ref.IntRef pendingProcess;
    public final VideoItemHolder holder;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        SeekBar seekBar = (SeekBar) o;
        int progress = ((Number) o1).intValue();
        // Only user changes count. The position is kept for the stop callback and passed, as a
        // ProgressChanged tracking event (trackingChange) in the view model's scope. Progress set from code passes
        // without effect.
        if ((Boolean) o2) {
            this.pendingProcess.element = progress;
            VideoItemViewModel2 viewModel = this.holder.viewModel;
            viewModel.getClass();
            TrackingChangeKt.trackingChange(viewModel, progress);
        }
        return Unit.INSTANCE;
    }

    public SeekProgressListener(VideoItemHolder videoItemHolder, Ref.IntRef pendingProcess) {
        super(3);
        this.pendingProcess = pendingProcess;
        this.holder = videoItemHolder;
    }
}
