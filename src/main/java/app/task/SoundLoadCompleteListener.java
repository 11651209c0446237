/*
 * Starts each loaded SoundPool sample once, at full left and right volume, priority 0 and normal
 * playback rate.
 */
package app.task;

import android.media.SoundPool;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public SoundLoadCompleteListener() {
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
