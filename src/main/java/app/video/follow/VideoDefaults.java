/*
 * A VideoFragment subclass that adds only the constant DEFAULT_VALUE, 0.
 */
package app.video.follow;

import app.video.home.VideoFragment;

public final class VideoDefaults extends VideoFragment {
    public static final int DEFAULT_VALUE = 0;
}
