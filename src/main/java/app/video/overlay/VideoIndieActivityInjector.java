/*
 * Listener that injects the indie video activity through its generated component when a context
 * becomes available. The activity's injected flag is set before injecting, so later context
 * callbacks, or any other path that has set the flag, skip a second injection.
 */
package app.video.overlay;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.video.impl.indie.Hilt_VideoIndieActivity;
import com.albevo.music.modules.video.impl.indie.VideoIndieActivity;

public final class VideoIndieActivityInjector implements OnContextAvailableListener {
    public final Hilt_VideoIndieActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_VideoIndieActivity hiltVideoIndieActivity = this.activity;
        if (!hiltVideoIndieActivity.injected) {
            hiltVideoIndieActivity.injected = true;
            ((VideoIndieInjector) hiltVideoIndieActivity.generatedComponent()).inject((VideoIndieActivity) hiltVideoIndieActivity);
        }
    }

    public VideoIndieActivityInjector(Hilt_VideoIndieActivity activity) {
        this.activity = activity;
    }
}
