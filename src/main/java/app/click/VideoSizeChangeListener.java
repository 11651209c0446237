/*
 * Records the video size reported by the player on its owning player view. Once both sides are
 * positive and the surface is ready, it fits the video to the texture view.
 */
package app.click;

import android.media.MediaPlayer;
import android.view.TextureView;

public final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        VideoPlayerView console = owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(console, "this$0");
        int margin = 0;
        // The dimensions are read from the player itself rather than from the width and height
        // arguments of the callback.
        console.videoWidth = mediaPlayer.getVideoWidth();
        console.videoHeight = mediaPlayer.getVideoHeight();
        // Both sides must be positive and the surface ready; a 0 by 0 report, or one arriving
        // before the surface is ready, is only stored.
        if (console.videoWidth > 0 && console.videoHeight > margin && console.surfaceReady) {
            TextureView textureView = console.textureView;
            // An unset texture view fails here with Kotlin's uninitialized-property error, and the
            // throw null after it is never reached.
            if (null == textureView) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(
                        "textureView"
                );
                throw null;
            }

            console.fitVideoToView(textureView, console.videoWidth, console.videoHeight);
        }

    }

    public final VideoPlayerView owner;

    public VideoSizeChangeListener(VideoPlayerView owner) {
        this.owner = owner;
    }
}
