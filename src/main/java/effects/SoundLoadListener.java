package effects;

import android.media.SoundPool;

/** Plays each sample once as soon as it has finished loading. */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Full volume on both channels, lowest priority, no loop, normal rate.
        soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

}
