/*
 * Holds integer ids for the publish module's string resources, one compile-time int constant per
 * string, numbered consecutively in alphabetical name order. Because each field is a constant
 * expression, Java copies its value into any class that reads it, so a changed id takes effect
 * there only after that class is compiled again.
 */
package com.albevo.music.modules.publish;

public final class R$string {
    public static final int music_publish_edit_limit = 2131886818;
    /**
     * The six permission_request ids are contiguous, running from cancel at the low end to title
     * at the high end, because alphabetical numbering keeps a shared prefix together.
     */
    public static final int music_publish_permission_request_cancel = 2131886819;
    public static final int music_publish_permission_request_desc = 2131886820;
    public static final int music_publish_permission_request_go_setting = 2131886821;
    public static final int music_publish_permission_request_sure = 2131886822;
    public static final int music_publish_permission_request_title = 2131886823;
    public static final int music_publish_pick_nodata = 2131886824;
    public static final int music_publish_pick_title = 2131886825;
    public static final int music_publish_post_bottom_tip = 2131886826;
    public static final int music_publish_post_bottom_tip_default = 2131886827;
    public static final int music_publish_post_edit_hint = 2131886828;
    public static final int music_publish_post_edit_hint_default = 2131886829;
    public static final int music_publish_post_next = 2131886830;
    public static final int music_publish_post_title = 2131886831;
    public static final int music_publish_preview_next = 2131886832;
    public static final int music_publish_success_dialog_desc = 2131886833;
    public static final int music_publish_success_dialog_title = 2131886834;
    public static final int music_publish_tag_default_hint = 2131886835;
    public static final int music_publish_tag_default_more = 2131886836;
    public static final int music_publish_tag_dialog_default_title = 2131886837;
    public static final int music_publish_task_tip = 2131886838;
    public static final int music_publish_task_title = 2131886839;
    public static final int music_publish_topic_default_hint = 2131886840;
    public static final int music_publish_topic_dialog_default_title = 2131886841;
    /**
     * Ids with the track_ prefix fall into channel, element_name and page_title groups, which the
     * same alphabetical numbering keeps next to each other.
     */
    public static final int music_publish_track_channel_edit = 2131886842;
    public static final int music_publish_track_channel_pick = 2131886843;
    public static final int music_publish_track_channel_preview = 2131886844;
    public static final int music_publish_track_element_name_next = 2131886845;
    public static final int music_publish_track_element_name_pick = 2131886846;
    public static final int music_publish_track_element_name_publish = 2131886847;
    public static final int music_publish_track_element_name_publish_success = 2131886848;
    public static final int music_publish_track_element_name_real_publish = 2131886849;
    public static final int music_publish_track_page_title_publish = 2131886850;
    /**
     * The five upload ids close the class with its highest values; names with error_ sort before
     * net_error_, so the network default tip comes last.
     */
    public static final int music_publish_upload_error_content_empty_hint = 2131886851;
    public static final int music_publish_upload_error_default_tip = 2131886852;
    public static final int music_publish_upload_error_oss_token_get_error = 2131886853;
    public static final int music_publish_upload_error_video_extract_audio_error = 2131886854;
    public static final int music_publish_upload_net_error_default_tip = 2131886855;
}
