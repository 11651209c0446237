/*
 * A FrameLayout that plays a video through a TextureView using a MediaPlayer. Callers set the data
 * source and then call prepare. Playback begins when preparation finishes and restarts each time
 * it completes, and the picture appears once the texture's surface is given to the player.
 * fitVideoToView sizes the texture to fit the measured view while keeping the video's aspect
 * ratio, and releasePlayer ends use of the player.
 */
package app.click;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.sydavo.ui.app.mvi.MVIActivity;

public final class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int ZERO = 0;
    public boolean isPaused;
    public TextureView textureView;
    /**
     * fitVideoToView reads the video size when the surface becomes available; the view size is
     * captured in each onMeasure.
     */
    public int videoWidth;
    public int videoHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean surfaceReady;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private Surface surface;

    public VideoPlayerView(MVIActivity context2) {
        super(context2, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");

        this.textureView = new TextureView(context2);
        this.textureView.setSurfaceTextureListener(this);
        addView(
                this.textureView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );
        // Starting in the prepared callback begins playback as soon as prepareAsync finishes, and
        // starting again on completion loops the video.
        this.mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        this.mediaPlayer.setOnVideoSizeChangedListener(
                new VideoSizeChangeListener(this)
        );
        this.mediaPlayer.setOnCompletionListener(MediaPlayer::start);
        this.mediaPlayer.setOnErrorListener(
                new PlayerErrorListener()
        );
        this.mediaPlayer.setOnInfoListener(
                new PlayerInfoListener()
        );

    }


    /**
     * stop throws IllegalStateException in states where stopping is not allowed. That exception is
     * swallowed so that release always runs, and after release the player cannot be reused.
     */
    public final void releasePlayer() {
        try {
            this.mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        this.mediaPlayer.release();
    }

    public final void play() {
        // start is skipped if the player is already playing, and isPaused is cleared only when
        // playback actually starts here.
        if (!this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            this.isPaused = false;
        }
    }

    /**
     * The larger of the two video-to-view ratios becomes the scale, so the video fits inside the
     * view with its aspect ratio kept. In orientation 1, a 1920x1080 video in a 1080x1920 view
     * gives max(1.78, 0.56) = 1.78, so the texture becomes about 1080x608, centred. In the other
     * orientation, the view's width and height swap places in the ratios.
     */
    public final void fitVideoToView(TextureView textureView, int videoWidth, int videoHeight) {
        float max;
        int viewWidth = this.viewWidth;
        int viewHeight = this.viewHeight;
        if (getResources().getConfiguration().orientation == 1) {
            max = Math.max(((float) videoWidth) / ((float) viewWidth), ((float) videoHeight) / ((float) viewHeight));
        } else {
            max = Math.max(((float) videoWidth) / ((float) viewHeight), ((float) videoHeight) / ((float) viewWidth));
        }
        if (videoWidth >= videoHeight) {
            Math.ceil(videoWidth / max);
            Math.ceil(videoHeight / max);
        }
        int ceil = (int) Math.ceil(videoWidth / max);
        int ceil2 = (int) Math.ceil(videoHeight / max);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ceil, ceil2);
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
    }

    public final void prepare() {
        // prepareAsync is valid only after setDataSource, so setDataSource must be called first.
        if (!this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.prepareAsync();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int width2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // The Surface is kept in a field so that onSurfaceTextureDestroyed can release it.
        this.surfaceReady = true;
        fitVideoToView(this.textureView, this.videoWidth, this.videoHeight);
        this.surface = new Surface(surfaceTexture);
        this.mediaPlayer.setSurface(this.surface);
    }

    public final void setDataSource(String path) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
            // Checked exceptions from setDataSource, such as IOException, leave through
            // sneakyThrow without being declared.
            this.mediaPlayer.setDataSource(path);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        this.surfaceReady = false;
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
