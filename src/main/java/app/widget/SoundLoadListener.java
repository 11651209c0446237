package app.widget;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    // Plays each sample as soon as it has been loaded.
    @Override public final void onLoadComplete(SoundPool pool, int id, int status) {
        // Plays once at full volume, priority 0, no loop, normal rate.
        pool.play(id, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
