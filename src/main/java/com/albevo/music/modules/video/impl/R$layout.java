/*
 * Declares named int identifiers for layouts; being static final constants, their values are
 * compiled into each class that refers to them.
 */
package com.albevo.music.modules.video.impl;

public final class R$layout {

    /**
     * The fifteen music_video_ layouts fill 2131558699 to 2131558713 without a gap in alphabetical
     * order; viewpager2_fragment (2131558712) precedes viewpager_fragment (2131558713) because "2"
     * sorts before "_".
     */
    public static final int music_video_indie_layout = 2131558703;

    public static final int music_video_home_video_fluent_fragment = 2131558702;

    public static final int music_video_full_fragment = 2131558701;

    public static final int music_video_comment_item_layout = 2131558700;

    public static final int music_video_comment_expand_item_layout = 2131558699;

    /**
     * Sits outside the music_video_ run at 2131558635.
     */
    public static final int music_native_center_ad_view = 2131558635;
    public static final int music_video_topic_fluent_fragment = 2131558711;
    public static final int music_video_topic_activity = 2131558710;
    public static final int music_video_viewpager2_fragment = 2131558712;
    public static final int music_video_viewpager_fragment = 2131558713;
    public static final int music_video_no_video_fragment = 2131558709;
    public static final int music_video_native_float_ad_layout = 2131558707;
    public static final int music_video_native_float_ad_layout_max = 2131558708;
    public static final int music_video_main_fragment = 2131558705;
    public static final int music_video_item_fragment = 2131558704;
    public static final int music_video_native_custom_ad_view = 2131558706;
}
