package app.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * An image given either as a drawable or as a uri to load it from; the other one is null.
 */
public final class ImageSource {
    public final Drawable drawable;
    public final Object uri;

    public ImageSource(Drawable drawable) {
        this.drawable = drawable;
        this.uri = null;
    }

    public ImageSource(Uri uri) {
        this.drawable = null;
        this.uri = uri;
    }
}
