/*
 * Supplies the password input's background after a failed reset. invoke passes a new
 * ShapeDrawableBuilder, the music_guidelines_FFE02020 colour and fixed arguments to d_2.a. The
 * activity wraps INSTANCE in a lazy, so the drawable is built on first use.
 */
package com.albevo.music.modules.login.reset;

import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;

import com.albevo.music.guidelines.R$color;
import shape.ShapeDrawableBuilder;

import kotlin.jvm.functions.Function0;

public final class ErrorBackgroundProvider implements Function0<Drawable> {
    public static final ErrorBackgroundProvider INSTANCE = new ErrorBackgroundProvider();

    @Override
    public final Drawable invoke() {
        return d_2.a(new ShapeDrawableBuilder(), R$color.music_guidelines_FFE02020, 0.5F, 2.0F, true);
    }
}
