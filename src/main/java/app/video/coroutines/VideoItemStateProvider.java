/*
 * Captures one video item, fixed when the provider is built, and wraps it in a new
 * VideoEvent.AvatarClicked event on each invocation.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;

public final class VideoItemStateProvider extends Lambda implements Function0 {
    public final VideoItemData videoItemData;

    public VideoItemStateProvider(VideoItemData videoItemData) {
        super(0);
        this.videoItemData = videoItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new VideoEvent.AvatarClicked(this.videoItemData);
    }
}
