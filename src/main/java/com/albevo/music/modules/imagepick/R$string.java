/*
 * Int string constants for the image picker, grouped by name prefix into crop, permission request
 * and pick entries. Each is assigned in the static block rather than where it is declared, so none
 * of them is a compile-time constant.
 */
package com.albevo.music.modules.imagepick;

public final class R$string {
    public static final int music_imagepick_crop_page_cancel;
    public static final int music_imagepick_crop_page_sure;
    public static final int music_imagepick_crop_title;
    public static final int music_imagepick_cropping;
    public static final int music_imagepick_permission_request_cancel;
    public static final int music_imagepick_permission_request_desc;
    public static final int music_imagepick_permission_request_go_setting;
    public static final int music_imagepick_permission_request_sure;
    public static final int music_imagepick_permission_request_title;
    public static final int music_imagepick_pick_mul_next;
    public static final int music_imagepick_pick_mul_next_param;
    public static final int music_imagepick_pick_nodata;
    public static final int music_imagepick_pick_title;

    static {
        // The values rise one step at a time, in the same order as the field names sort
        // alphabetically.
        music_imagepick_crop_page_cancel = 2131886640;
        music_imagepick_crop_page_sure = 2131886641;
        music_imagepick_crop_title = 2131886642;
        music_imagepick_cropping = 2131886643;
        music_imagepick_permission_request_cancel = 2131886644;
        music_imagepick_permission_request_desc = 2131886645;
        music_imagepick_permission_request_go_setting = 2131886646;
        music_imagepick_permission_request_sure = 2131886647;
        music_imagepick_permission_request_title = 2131886648;
        music_imagepick_pick_mul_next = 2131886649;
        music_imagepick_pick_mul_next_param = 2131886650;
        music_imagepick_pick_nodata = 2131886651;
        music_imagepick_pick_title = 2131886652;
    }
}
