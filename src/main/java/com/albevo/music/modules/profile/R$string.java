/*
 * Holds integer handles for the profile module's string resources. Code passes them to calls such
 * as getString or setText to fetch the text for the current locale. The constants fall into four
 * name prefixes, channel_, element_, music_profile_ and page_, each sorted by name with values
 * rising in the same order. Because they are compile-time constants, a caller keeps whatever value
 * it was compiled against.
 */
package com.albevo.music.modules.profile;

public final class R$string {
    /**
     * The eight channel_ constants come as my and others pairs for follower, following, likes and
     * works. Their values are consecutive from 2131886244 to 2131886251, so adding one to either
     * side means keeping the pairs matched.
     */
    public static final int channel_my_follower = 2131886244;
    public static final int channel_my_following = 2131886245;
    public static final int channel_my_likes = 2131886246;
    public static final int channel_my_works = 2131886247;
    public static final int channel_others_follower = 2131886248;
    public static final int channel_others_following = 2131886249;
    public static final int channel_others_likes = 2131886250;
    public static final int channel_others_works = 2131886251;
    /**
     * The element_ values rise with name order but are not contiguous. For instance,
     * element_invite_friends is 2131886349 and element_my_follower is 2131886353, so none of them
     * can be computed from a neighbour.
     */
    public static final int element_click_preferences = 2131886342;
    public static final int element_click_video = 2131886343;
    public static final int element_copy_invite_code = 2131886344;
    public static final int element_create_video = 2131886345;
    public static final int element_do_cancel_follow = 2131886346;
    public static final int element_do_follow = 2131886347;
    public static final int element_invite_amount = 2131886348;
    public static final int element_invite_friends = 2131886349;
    /**
     * These eight element_my_ and element_others_ constants mirror the channel_ pairs for the same
     * four subjects: follower, following, likes and works.
     */
    public static final int element_my_follower = 2131886353;
    public static final int element_my_following = 2131886354;
    public static final int element_my_likes = 2131886355;
    public static final int element_my_works = 2131886356;
    public static final int element_others_follower = 2131886357;
    public static final int element_others_following = 2131886358;
    public static final int element_others_likes = 2131886359;
    public static final int element_others_works = 2131886360;
    /**
     * element_task_amount at 2131886362 follows element_others_works at 2131886360, another
     * skipped number in this group.
     */
    public static final int element_task_amount = 2131886362;
    public static final int element_withdraw = 2131886363;
    /**
     * The 67 music_profile_ constants run consecutively from 2131886751 to 2131886817 in name
     * order. So music_profile_report_title, at 2131886785, is this first value plus 34, its
     * thirty-fifth place.
     */
    public static final int music_profile_avatar_tips = 2131886751;
    public static final int music_profile_avatar_tips_edit = 2131886752;
    public static final int music_profile_balance_title = 2131886753;
    public static final int music_profile_bio_hint = 2131886754;
    public static final int music_profile_bio_hint_unlogin = 2131886755;
    public static final int music_profile_block = 2131886756;
    public static final int music_profile_block_cancel = 2131886757;
    public static final int music_profile_block_ok = 2131886758;
    public static final int music_profile_block_tips = 2131886759;
    public static final int music_profile_create_video_button = 2131886760;
    public static final int music_profile_create_video_description = 2131886761;
    public static final int music_profile_create_video_title = 2131886762;
    public static final int music_profile_edit_profile = 2131886763;
    public static final int music_profile_follow = 2131886764;
    public static final int music_profile_followed = 2131886765;
    public static final int music_profile_follower = 2131886766;
    public static final int music_profile_following = 2131886767;
    public static final int music_profile_invitation_prefix = 2131886768;
    public static final int music_profile_invite_amount = 2131886769;
    public static final int music_profile_invite_code_copied = 2131886770;
    public static final int music_profile_invite_friends = 2131886771;
    public static final int music_profile_likes = 2131886772;
    public static final int music_profile_login = 2131886773;
    public static final int music_profile_logout = 2131886774;
    public static final int music_profile_me_no_follower = 2131886775;
    public static final int music_profile_me_no_following = 2131886776;
    public static final int music_profile_no_likes = 2131886777;
    public static final int music_profile_no_works = 2131886778;
    /**
     * music_profile_report through music_profile_report_title are seven separate strings with
     * adjacent values. Each call site must name the one it needs, since nothing maps between them.
     */
    public static final int music_profile_report = 2131886779;
    public static final int music_profile_report_hit = 2131886780;
    public static final int music_profile_report_input_reason = 2131886781;
    public static final int music_profile_report_submit = 2131886782;
    public static final int music_profile_report_success = 2131886783;
    public static final int music_profile_report_tip = 2131886784;
    public static final int music_profile_report_title = 2131886785;
    public static final int music_profile_task_amount = 2131886786;
    public static final int music_profile_title = 2131886787;
    public static final int music_profile_tool_center = 2131886788;
    public static final int music_profile_unblock = 2131886789;
    public static final int music_profile_under_review = 2131886790;
    /**
     * The twenty-two music_profile_updateinfo_ constants, 2131886791 to 2131886812, cover avatar,
     * bio, birthday, gender and user name. They also hold error, title, save, top tip and updating
     * entries.
     */
    public static final int music_profile_updateinfo_avatar_photo = 2131886791;
    public static final int music_profile_updateinfo_avatar_take_picture = 2131886792;
    public static final int music_profile_updateinfo_avatar_tip = 2131886793;
    public static final int music_profile_updateinfo_bio = 2131886794;
    public static final int music_profile_updateinfo_bio_default_hint = 2131886795;
    public static final int music_profile_updateinfo_bio_tip = 2131886796;
    public static final int music_profile_updateinfo_bio_title = 2131886797;
    public static final int music_profile_updateinfo_birthday = 2131886798;
    public static final int music_profile_updateinfo_birthday_illegal_tip = 2131886799;
    public static final int music_profile_updateinfo_birthday_tip = 2131886800;
    public static final int music_profile_updateinfo_error_normal_tip = 2131886801;
    public static final int music_profile_updateinfo_gender = 2131886802;
    /**
     * The three gender choices female, male and secrecy have adjacent values 2131886803 to
     * 2131886805, in that order.
     */
    public static final int music_profile_updateinfo_gender_female = 2131886803;
    public static final int music_profile_updateinfo_gender_male = 2131886804;
    public static final int music_profile_updateinfo_gender_secrecy = 2131886805;
    public static final int music_profile_updateinfo_gender_tip = 2131886806;
    public static final int music_profile_updateinfo_title = 2131886807;
    public static final int music_profile_updateinfo_title_save = 2131886808;
    public static final int music_profile_updateinfo_top_tip = 2131886809;
    public static final int music_profile_updateinfo_updating = 2131886810;
    public static final int music_profile_updateinfo_user_name = 2131886811;
    public static final int music_profile_updateinfo_username_default_hint = 2131886812;
    public static final int music_profile_updateinfo_username_title = 2131886813;
    public static final int music_profile_username = 2131886814;
    public static final int music_profile_video_under_review = 2131886815;
    public static final int music_profile_wealth_no_value = 2131886816;
    public static final int music_profile_withdraw = 2131886817;
    /**
     * page_my_profile and page_other_profile sit apart from the rest at 2131887052 and 2131887053.
     * They follow the same my and other split as the channel_ and element_ pairs above.
     */
    public static final int page_my_profile = 2131887052;
    public static final int page_other_profile = 2131887053;
}
