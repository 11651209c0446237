/*
 * Called with a seek bar and a progress value, it sets the view model's isTracking flag to true.
 * It then launches a TrackingStartUpdate coroutine in the view model's scope with that progress.
 * VideoItemHolder registers it as the onProgressAction of the seek bar's listener.
 */
package app.videoitem;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import playback.TrackingStartUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekStartTrackingListener extends Lambda implements Function2 {
    public final VideoItemHolder holder;

    @Override
    public final Object invoke(Object o, Object o1) {
        SeekBar seekBar = (SeekBar) o;
        int progress = ((Number) o1).intValue();
        VideoItemViewModel2 viewModel = this.holder.viewModel;
        // The flag is set synchronously before the launch, so it is already true when the
        // coroutine first runs.
        viewModel.isTracking = true;
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackingStartUpdate(viewModel, progress, null));
        return Unit.INSTANCE;
    }

    public SeekStartTrackingListener(VideoItemHolder videoItemHolder) {
        super(2);
        this.holder = videoItemHolder;
    }
}
