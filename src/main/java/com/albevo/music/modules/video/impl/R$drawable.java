/*
 * Declares named int identifiers for drawables; as compile-time constants their values are copied
 * into referencing classes, so changing one here only reaches callers once they are recompiled.
 */
package com.albevo.music.modules.video.impl;

public final class R$drawable {
    /**
     * Values rise with the names' alphabetical order, not with declaration order:
     * music_video_ad_tag is 2131231597 and music_video_watched_all 2131231645, so find an entry by
     * name, never by position.
     */
    public static final int music_video_topic_thumb = 2131231643;
    public static final int music_video_topic_progress_drawable = 2131231640;
    public static final int music_video_topic_seekbar_drawable = 2131231642;
    public static final int music_video_topic_post = 2131231639;
    public static final int music_video_topic_coin = 2131231638;
    public static final int music_video_topic_right_arrow = 2131231641;
    public static final int music_video_topic_add = 2131231637;
    public static final int music_video_share_report = 2131231636;
    public static final int music_video_share_not_interseted = 2131231635;
    public static final int music_video_share_download = 2131231634;
    public static final int music_video_share_block = 2131231633;
    public static final int music_video_share = 2131231632;
    public static final int music_video_search = 2131231631;
    public static final int music_video_right_arrow = 2131231630;
    public static final int music_video_reward_tip = 2131231629;
    public static final int music_video_report = 2131231628;
    public static final int music_video_praise = 2131231627;
    public static final int music_video_playing = 2131231626;
    public static final int music_video_pause = 2131231625;
    public static final int music_video_op_dismiss = 2131231624;

    /**
     * The music_icon_ and music_native_ entries sit below the music_video_ run, still
     * alphabetical: 2131231410, 2131231427, 2131231428.
     */
    public static final int music_native_close = 2131231428;

    public static final int music_native_ad_icon_bt = 2131231427;

    public static final int music_icon_ad = 2131231410;
    public static final int music_video_un_follow_icon = 2131231644;
    public static final int music_video_no_follow = 2131231623;
    public static final int music_video_more = 2131231622;
    public static final int music_video_like = 2131231621;
    public static final int music_video_following_icon = 2131231620;
    public static final int music_video_followed = 2131231619;
    public static final int music_video_follow_added = 2131231618;
    public static final int music_video_follow_add = 2131231617;
    public static final int music_video_fluent_video_loading = 2131231616;
    public static final int music_video_fluent_share = 2131231615;
    public static final int music_video_fluent_report = 2131231614;
    public static final int music_video_fluent_replay = 2131231613;
    public static final int music_video_fluent_maximize = 2131231612;
    public static final int music_video_fluent_liked = 2131231611;
    public static final int music_video_fluent_like = 2131231610;
    public static final int music_video_fluent_comment = 2131231609;
    /**
     * Same name as R$string.music_video_download but a separate constant with a different value,
     * so qualify it by class.
     */
    public static final int music_video_download = 2131231608;
    public static final int music_video_delete = 2131231607;
    /**
     * The music_video_comment_ names fill the consecutive values 2131231599 to 2131231606.
     */
    public static final int music_video_comment_unlike = 2131231606;
    public static final int music_video_comment_send = 2131231605;
    public static final int music_video_comment_replay_to = 2131231604;
    public static final int music_video_comment_like = 2131231603;
    public static final int music_video_comment_fragment_close = 2131231602;
    public static final int music_video_comment_empty = 2131231601;
    public static final int music_video_comment_delete = 2131231600;
    public static final int music_video_comment = 2131231599;
    public static final int music_video_back = 2131231598;
    public static final int music_video_ad_tag = 2131231597;
    public static final int music_video_watched_all = 2131231645;
}
