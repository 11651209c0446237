package drawable;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.flow.AppContext;

/** Loads drawable resources through the application context and sizes or shows them. */
public final class DrawableFactory {

    public static Drawable getDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(AppContext.getAppContext(), drawableRes);
    }

    /**
     * Sets the bounds to width by height pixels at the origin; a null side takes the drawable's
     * intrinsic size. Spans such as ImageSpan draw a drawable only within its bounds.
     */
    public static void setBounds(Drawable drawable, Integer width, Integer height) {
        drawable.setBounds(0, 0,
                width != null ? width : drawable.getIntrinsicWidth(),
                height != null ? height : drawable.getIntrinsicHeight());
    }

    public static void setImage(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
