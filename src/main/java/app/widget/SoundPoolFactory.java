/*
 * Creates a SoundPool that plays a raw resource as soon as its loading completes, through
 * SoundLoadListener.
 */
package app.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.annotation.RawRes;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPoolFactory {
    public static final SoundPool createSoundPool(@RawRes int resId, Context ctx) {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();
        Intrinsics.checkNotNullExpressionValue(attributes,
            "Builder()\n    .setUsage(\u2026ONIFICATION)\n    .build()");
        SoundPool pool = new SoundPool.Builder().setAudioAttributes(attributes).build();
        // Set before load so the completion callback is in place when loading ends. With a null
        // context nothing is loaded and the pool is returned silent.
        pool.setOnLoadCompleteListener(new SoundLoadListener());
        if (ctx != null) pool.load(ctx, resId, 1);
        return pool;
    }
}
