package media.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Renders video onto a surface; its listeners are told when the surface changes (app.ads4.TaskRunnable kind 16). */
public class VideoRenderer {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<VideoSurfaceListener> listeners = new CopyOnWriteArrayList<>();

    /** Told of the renderer's new surface. */
    public interface VideoSurfaceListener {
        void onSurfaceChanged(Surface surface);
    }
}
