/*
 * Builds a VideoEvent.TryToRewardRose for whichever item the view model marks as current at
 * invocation time, together with the two flags fixed at construction.
 */
package app.video.coroutines;

import com.albevo.music.modules.video.impl.VideoViewModel2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;

public final class VideoListStateProvider extends Lambda<VideoEvent.TryToRewardRose> implements Function0<VideoEvent.TryToRewardRose> {
    public final VideoViewModel2 viewModel;
    public final boolean byClickIcon;
    public final boolean tipsWhenRewarded;

    public VideoListStateProvider(VideoViewModel2 videoViewModel2, boolean byClickIcon, boolean tipsWhenRewarded) {
        super(0);
        this.viewModel = videoViewModel2;
        this.byClickIcon = byClickIcon;
        this.tipsWhenRewarded = tipsWhenRewarded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final VideoEvent.TryToRewardRose invoke() {
        VideoViewModel2 videoViewModel2 = this.viewModel;
        // The current index must lie within the item list; otherwise ArrayList.get throws
        // IndexOutOfBoundsException, for example with index 5 and 5 items.
        return new VideoEvent.TryToRewardRose((VideoItemData) videoViewModel2.getItems().get(videoViewModel2.getCurrentIndex()), this.byClickIcon, this.tipsWhenRewarded);
    }
}
