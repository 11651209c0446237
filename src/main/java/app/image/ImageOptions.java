package app.image;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options of the earn/offer views: a placeholder (also shown on error) and, when a
 * radius is given, rounded corners. defaultOptions applies neither.
 */
public class ImageOptions extends RequestOptions {

    public static final ImageOptions defaultOptions = new ImageOptions();

    /** Options with the given placeholder (0: none) and corner radius in px (0: square). */
    public static ImageOptions of(int placeholderRes, int radius) {
        ImageOptions options = new ImageOptions();
        if (placeholderRes != 0) {
            options.placeholder(placeholderRes).error(placeholderRes);
        }
        if (radius > 0) {
            options.transform(new RoundedCorners(radius));
        }
        return options;
    }
}
