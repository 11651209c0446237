/*
 * Generated component contract used to inject a VideoIndieActivity.
 */
package app.video.overlay;

import com.albevo.music.modules.video.impl.indie.VideoIndieActivity;

public interface VideoIndieInjector {
    void inject(VideoIndieActivity activity);
}
