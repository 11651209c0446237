/*
 * Int drawable constants for the image picker. Only music_imagepick_image_no_data gets its value
 * in the static block; the rest are set where they are declared.
 */
package com.albevo.music.modules.imagepick;

public final class R$drawable {
    public static final int image_pick_media_select = 2131231178;
    public static final int music_imagepick_drag_close = 2131231411;
    public static final int music_imagepick_drag_close_bg = 2131231412;
    public static final int music_imagepick_image_no_data;
    public static final int music_imagepick_next_btn = 2131231414;

    static {
        music_imagepick_image_no_data = 2131231413;
    }
}
