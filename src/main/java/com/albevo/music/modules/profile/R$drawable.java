/*
 * Holds integer handles for the profile module's drawable resources. Code passes a handle to
 * Android resource calls such as setImageResource or getDrawable to get the image, and never uses
 * the number for anything else.
 */
package com.albevo.music.modules.profile;

public final class R$drawable {
    /**
     * The 22 values run consecutively in name order, so music_profile_works at 2131231460 is this
     * first value plus 21. They are compile-time constants, so javac copies them into callers, and
     * changing one here means rebuilding every caller.
     */
    public static final int music_profile_arrow_pop = 2131231439;
    public static final int music_profile_coin = 2131231440;
    public static final int music_profile_coin_small = 2131231441;
    public static final int music_profile_default_avatar = 2131231442;
    public static final int music_profile_edit_profile = 2131231443;
    public static final int music_profile_faqs = 2131231444;
    public static final int music_profile_female = 2131231445;
    public static final int music_profile_invitation_copy = 2131231446;
    public static final int music_profile_item_like = 2131231447;
    public static final int music_profile_likes = 2131231448;
    public static final int music_profile_male = 2131231449;
    public static final int music_profile_no_follow = 2131231450;
    public static final int music_profile_report = 2131231451;
    public static final int music_profile_report_dismiss = 2131231452;
    public static final int music_profile_right_arrow = 2131231453;
    public static final int music_profile_right_arrow_black = 2131231454;
    public static final int music_profile_setting = 2131231455;
    public static final int music_profile_telegram = 2131231456;
    public static final int music_profile_toolbar_back = 2131231457;
    public static final int music_profile_update_avatar_tip = 2131231458;
    public static final int music_profile_update_item_right = 2131231459;
    public static final int music_profile_works = 2131231460;
}
