/*
 * Declares named int identifiers for strings; static final constants like these are inlined
 * wherever they are referenced, so callers must be recompiled to see a changed value.
 */
package com.albevo.music.modules.video.impl;

public final class R$string {
    /**
     * The 44 values run from 2131886996 to 2131887039 without a gap, ordered by name rather than
     * by declaration: music_video_comment_cannot_empty is lowest and music_video_watched_all
     * highest.
     */
    public static final int music_video_topic_tips_detail = 2131887035;
    public static final int music_video_comment_copy = 2131886997;
    public static final int music_video_comment_input_max = 2131887002;
    public static final int music_video_comment_send_success = 2131887005;
    public static final int music_video_comment_send_failed = 2131887004;
    public static final int music_video_comment_reply = 2131887003;
    public static final int music_video_comment_hint = 2131887001;
    public static final int music_video_comment_fold_back = 2131887000;
    public static final int music_video_comment_empty_tip = 2131886999;
    public static final int music_video_comment_counts = 2131886998;
    public static final int music_video_comment_cannot_empty = 2131886996;
    public static final int music_video_user_blocked_title = 2131887037;
    public static final int music_video_topic_replay = 2131887034;
    public static final int music_video_delete_desc = 2131887012;
    public static final int music_video_delete_sure = 2131887013;
    /**
     * Same name as R$drawable.music_video_download but a distinct constant, 2131887015 here.
     */
    public static final int music_video_download = 2131887015;
    public static final int music_video_sdcard_permission_denied = 2131887027;
    public static final int music_video_title = 2131887031;
    public static final int music_video_more = 2131887019;
    public static final int music_video_topic_post = 2131887032;
    public static final int music_video_not_interested = 2131887022;
    public static final int music_video_delete = 2131887008;
    public static final int music_video_report = 2131887023;
    public static final int music_video_report_submit = 2131887024;
    public static final int music_video_share = 2131887028;
    public static final int music_video_share_copied = 2131887029;
    public static final int music_video_reward_tip = 2131887025;
    public static final int music_video_watched_all = 2131887039;
    public static final int music_video_follow = 2131887017;
    public static final int music_video_following = 2131887018;
    public static final int music_video_network_error = 2131887020;
    public static final int music_video_tip_swipe = 2131887030;
    public static final int music_video_save_to_album = 2131887026;
    public static final int music_video_no_follow = 2131887021;
    public static final int music_video_watch_other = 2131887038;
    public static final int music_video_user_blocked_description = 2131887036;
    public static final int music_video_download_success = 2131887016;
    public static final int music_video_delete_cancel = 2131887009;
    public static final int music_video_topic_profile = 2131887033;
    public static final int music_video_delete_title = 2131887014;
    public static final int music_video_delete_comment_title = 2131887011;
    public static final int music_video_delete_comment_desc = 2131887010;
    public static final int music_video_comment_view_replies = 2131887007;
    public static final int music_video_comment_view_more = 2131887006;
}
