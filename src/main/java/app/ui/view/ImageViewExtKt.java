/*
 * Sets an ImageView background from a drawable resource id, after a null check on the view that
 * throws if the view is missing.
 */
package app.ui.view;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewExtKt {
    public static final void setBackgroundResourceExt(ImageView imageView, @DrawableRes int resId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setBackgroundResource(resId);
    }
}
