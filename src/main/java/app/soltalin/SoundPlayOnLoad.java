/*
 * Plays each sound as soon as SoundPool finishes loading it, at full left and right volume,
 * priority 0, with no loop and at normal rate.
 */
package app.soltalin;

import android.media.SoundPool;

public final class SoundPlayOnLoad implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool pool, int soundId, int status) {
        pool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
    }
}
