/*
 * Holds integer handles for the profile module's layout resources. Code passes them to inflation
 * calls such as setContentView or LayoutInflater.inflate to build a screen, fragment or list item.
 */
package com.albevo.music.modules.profile;

public final class R$layout {
    /**
     * The 17 values are consecutive in name order, so music_profile_video_fragment at 2131558655
     * equals this first value plus 16. Like the other constants, they are copied into callers when
     * those are compiled.
     */
    public static final int music_profile_activity_follows = 2131558639;
    public static final int music_profile_ad_layout = 2131558640;
    public static final int music_profile_avatar_pop_fragment = 2131558641;
    public static final int music_profile_detail_fragment = 2131558642;
    public static final int music_profile_follows_fragment = 2131558643;
    public static final int music_profile_follows_item = 2131558644;
    public static final int music_profile_fragment = 2131558645;
    public static final int music_profile_item_report = 2131558646;
    public static final int music_profile_item_video = 2131558647;
    public static final int music_profile_item_video_ad = 2131558648;
    public static final int music_profile_logout_fragment = 2131558649;
    public static final int music_profile_other_activity = 2131558650;
    public static final int music_profile_other_fragment = 2131558651;
    public static final int music_profile_report_fragment = 2131558652;
    public static final int music_profile_report_or_block_fragment = 2131558653;
    public static final int music_profile_video_ad_layout = 2131558654;
    public static final int music_profile_video_fragment = 2131558655;
}
