/*
 * Builds a SoundPool that plays one raw sound resource as soon as it finishes loading, so the
 * caller hears the sample once without tracking load state itself.
 */
package effects;

import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.annotation.RawRes;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPoolFactory {
    public static final SoundPool createSoundPool(@RawRes int soundId, ViewComponentManager.FragmentContextWrapper context) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();
        Intrinsics.checkNotNullExpressionValue(audioAttributes, "Builder()\n    .setUsage(\u2026ONIFICATION)\n    .build()");
        SoundPool soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        // The listener is set before load so the completion event is not missed.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
        // With a null context nothing is loaded, so the returned pool stays silent.
        if (context != null) {
            soundPool.load(context, soundId, 1);
        }
        return soundPool;
    }
}
