/*
 * Supplies the password input's starting background. invoke passes a new ShapeDrawableBuilder, the
 * music_guidelines_FFE0E0E0 colour and the same fixed arguments as ErrorBackgroundProvider to
 * d_2.a.
 */
package com.albevo.music.modules.login.reset;

import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;

import com.albevo.music.guidelines.R$color;
import shape.ShapeDrawableBuilder;

import kotlin.jvm.functions.Function0;

public final class NormalBackgroundProvider implements Function0<Drawable> {
    public static final NormalBackgroundProvider INSTANCE = new NormalBackgroundProvider();

    @Override
    public final Drawable invoke() {
        return d_2.a(new ShapeDrawableBuilder(), R$color.music_guidelines_FFE0E0E0, 0.5F, 2.0F, true);
    }
}
