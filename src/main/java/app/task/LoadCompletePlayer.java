/*
 * Plays each sample as soon as SoundPool finishes loading it.
 */
package app.task;

import android.media.SoundPool;

public final class LoadCompletePlayer implements SoundPool.OnLoadCompleteListener {
    public LoadCompletePlayer() {
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        int unused = PublishTaskCompleteOldDialogFragment.DEFAULT_MARGIN_FLAG;
        // Full volume on both channels, priority 0, loop 0 so it plays once, and rate 1.0 for
        // normal speed.
        soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
