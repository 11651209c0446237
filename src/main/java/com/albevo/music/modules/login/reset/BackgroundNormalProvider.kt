/*
 * Supplies a function that builds a drawable from a new ShapeDrawableBuilder, the FFE0E0E0 color
 * resource and fixed arguments; ResetEmailActivity uses it for its normal border.
 */
package com.albevo.music.modules.login.reset

import android.graphics.drawable.Drawable
import android.support.v4.media.d_2
import com.albevo.music.guidelines.`R$color`
import shape.ShapeDrawableBuilder

val BackgroundNormalProvider: () -> Drawable = {
    d_2.a(
        ShapeDrawableBuilder(),
        `R$color`.music_guidelines_FFE0E0E0,
        0.5f,
        2.0f,
        true
    )
}
