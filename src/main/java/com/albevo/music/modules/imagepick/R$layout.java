/*
 * Int layout constants for the image picker, all given their values in the static block.
 * DragImageAdapter inflates music_imagepick_view_item_drag_image_view once per item holder.
 */
package com.albevo.music.modules.imagepick;

public final class R$layout {
    public static final int music_imagepick_activity_content;
    public static final int music_imagepick_activity_crop;
    public static final int music_imagepick_fragment_content;
    public static final int music_imagepick_item_pick_image;
    public static final int music_imagepick_view_item_drag_image_view;

    static {
        music_imagepick_activity_content = 2131558628;
        music_imagepick_activity_crop = 2131558629;
        music_imagepick_fragment_content = 2131558630;
        music_imagepick_item_pick_image = 2131558631;
        music_imagepick_view_item_drag_image_view = 2131558632;
    }
}
