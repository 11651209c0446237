/*
 * Assigns each named string resource a fixed int handle, stored as a public static final int on a
 * single final class that has no methods and no changing state. Other code reads a field and
 * passes the number to an Android resource lookup such as Resources.getString(int), which returns
 * the text for the current configuration; the text itself is not held here. Every value is a
 * literal, so there is no initialization order to respect, and reads give the same result on any
 * thread. The numbers rise as the names sort by character code, so no two fields share a value.
 */
package albevo.tick.kypolaris.render;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * The Java compiler copies the number into each class that reads it, and the field can serve as a
 * switch case label. Editing a value here therefore changes nothing in classes compiled earlier
 * until they are recompiled too. The dollar sign is an ordinary identifier character, so callers
 * name this class R$string.
 */
public final class R$string {
    /**
     * Each value follows Android's 0xPPTTEEEE resource-id layout: a package byte, a type byte and
     * a 16-bit entry index. For example, 2131886080 is 0x7F120000, which gives package 0x7F, type
     * 0x12 and entry 0. All fields here share the upper half 0x7F12, so every value is positive
     * and below Integer.MAX_VALUE. None is 0, the value Android treats as no resource.
     * CronetProviderClassName comes first because uppercase C has a lower character code than any
     * lowercase letter.
     */
    public static final int CronetProviderClassName = 2131886080;
    /**
     * Names starting with uppercase F sort after CronetProviderClassName and ahead of every
     * lowercase name, so this group fills 2131886081 to 2131886126 before
     * abc_action_bar_home_description takes 2131886127. Reading one of these fields never fails.
     * An error can appear only at lookup, where Resources.getString(int) throws
     * Resources.NotFoundException if the number is not in the loaded resource table. Printing the
     * int itself shows the number, not the text.
     */
    public static final int FaceTec_accessibility_cancel_button = 2131886081;
    public static final int FaceTec_accessibility_torch_button = 2131886082;
    public static final int FaceTec_action_accept_photo = 2131886083;
    public static final int FaceTec_action_im_ready = 2131886084;
    public static final int FaceTec_action_ok = 2131886085;
    public static final int FaceTec_action_retake_photo = 2131886086;
    public static final int FaceTec_action_select_id_card = 2131886087;
    public static final int FaceTec_action_select_passport = 2131886088;
    public static final int FaceTec_action_take_photo = 2131886089;
    /**
     * The camera-permission message is split into message_auth and message_enroll. They sit side
     * by side at 2131886093 and 2131886094 only because their suffixes sort next to each other, so
     * a caller must pick the field rather than compute it from the header id 2131886091.
     */
    public static final int FaceTec_camera_permission_enable_camera = 2131886090;
    public static final int FaceTec_camera_permission_header = 2131886091;
    public static final int FaceTec_camera_permission_launch_settings = 2131886092;
    public static final int FaceTec_camera_permission_message_auth = 2131886093;
    public static final int FaceTec_camera_permission_message_enroll = 2131886094;
    /**
     * The feedback_ entries run without a break from 2131886095 to 2131886104 because nothing else
     * in this listing sorts between their names. Code that steps from feedback_center_face by an
     * offset depends on that ordering holding, while reading each field by name does not.
     * move_phone_closer (2131886101) precedes move_phone_even_closer (2131886102) because c sorts
     * before e, not because of any meaning.
     */
    public static final int FaceTec_feedback_center_face = 2131886095;
    public static final int FaceTec_feedback_face_not_found = 2131886096;
    public static final int FaceTec_feedback_face_not_looking_straight_ahead = 2131886097;
    public static final int FaceTec_feedback_face_not_upright = 2131886098;
    public static final int FaceTec_feedback_hold_steady = 2131886099;
    public static final int FaceTec_feedback_move_phone_away = 2131886100;
    public static final int FaceTec_feedback_move_phone_closer = 2131886101;
    public static final int FaceTec_feedback_move_phone_even_closer = 2131886102;
    public static final int FaceTec_feedback_move_phone_to_eye_level = 2131886103;
    public static final int FaceTec_feedback_use_even_lighting = 2131886104;
    /**
     * The capture and review groups both cover id_card_back, id_card_front and passport, and each
     * matching pair differs by 4; for example, id_card_back is 2131886106 in capture and
     * 2131886110 in review. Capture also has hold_steady_message and tap_to_focus_message, which
     * have no review twin, so only those three suffixes line up.
     */
    public static final int FaceTec_idscan_capture_hold_steady_message = 2131886105;
    public static final int FaceTec_idscan_capture_id_card_back_instruction_message = 2131886106;
    public static final int FaceTec_idscan_capture_id_card_front_instruction_message = 2131886107;
    public static final int FaceTec_idscan_capture_passport_instruction_message = 2131886108;
    public static final int FaceTec_idscan_capture_tap_to_focus_message = 2131886109;
    public static final int FaceTec_idscan_review_id_card_back_instruction_message = 2131886110;
    public static final int FaceTec_idscan_review_id_card_front_instruction_message = 2131886111;
    public static final int FaceTec_idscan_review_passport_instruction_message = 2131886112;
    public static final int FaceTec_idscan_type_selection_header = 2131886113;
    public static final int FaceTec_instructions_header_ready = 2131886114;
    public static final int FaceTec_instructions_message_ready = 2131886115;
    /**
     * The result_ messages are separate entries. The two idscan ones, 2131886117 and 2131886118,
     * are ordered by suffix, with unsuccess before upload because n sorts before p, not by the
     * sequence in which a flow shows them.
     */
    public static final int FaceTec_result_facemap_upload_message = 2131886116;
    public static final int FaceTec_result_idscan_unsuccess_message = 2131886117;
    public static final int FaceTec_result_idscan_upload_message = 2131886118;
    public static final int FaceTec_result_success_message = 2131886119;
    public static final int FaceTec_retry_header = 2131886120;
    public static final int FaceTec_retry_ideal_image_label = 2131886121;
    /**
     * The numbered retry messages get ids in the order of their digit suffix (2131886122,
     * 2131886123, 2131886124) because character-code sorting agrees with numeric order for single
     * digits. It would not for two digits: a name ending in _10 sorts after _1 and before _2. A
     * loop that adds an index to the _1 id therefore relies on there being fewer than ten.
     */
    public static final int FaceTec_retry_instruction_message_1 = 2131886122;
    public static final int FaceTec_retry_instruction_message_2 = 2131886123;
    public static final int FaceTec_retry_instruction_message_3 = 2131886124;
    public static final int FaceTec_retry_subheader_message = 2131886125;
    public static final int FaceTec_retry_your_image_label = 2131886126;
    /**
     * The abc_ group spans 2131886127 to 2131886153. Within it, abc_activity_chooser_view_see_all
     * precedes abc_activitychooserview_choose_application because the underscore (code 95) sorts
     * below the letter c (99), the same rule that orders every name here.
     */
    public static final int abc_action_bar_home_description = 2131886127;
    public static final int abc_action_bar_up_description = 2131886128;
    public static final int abc_action_menu_overflow_description = 2131886129;
    public static final int abc_action_mode_done = 2131886130;
    public static final int abc_activity_chooser_view_see_all = 2131886131;
    public static final int abc_activitychooserview_choose_application = 2131886132;
    public static final int abc_capital_off = 2131886133;
    public static final int abc_capital_on = 2131886134;
    /**
     * Nine modifier-key labels, alt through sym, take consecutive ids 2131886135 to 2131886143 in
     * alphabetical order of the key name. abc_prepend_shortcut_label follows at 2131886144 because
     * prepend sorts after menu.
     */
    public static final int abc_menu_alt_shortcut_label = 2131886135;
    public static final int abc_menu_ctrl_shortcut_label = 2131886136;
    public static final int abc_menu_delete_shortcut_label = 2131886137;
    public static final int abc_menu_enter_shortcut_label = 2131886138;
    public static final int abc_menu_function_shortcut_label = 2131886139;
    public static final int abc_menu_meta_shortcut_label = 2131886140;
    public static final int abc_menu_shift_shortcut_label = 2131886141;
    public static final int abc_menu_space_shortcut_label = 2131886142;
    public static final int abc_menu_sym_shortcut_label = 2131886143;
    public static final int abc_prepend_shortcut_label = 2131886144;
    public static final int abc_search_hint = 2131886145;
    public static final int abc_searchview_description_clear = 2131886146;
    public static final int abc_searchview_description_query = 2131886147;
    public static final int abc_searchview_description_search = 2131886148;
    public static final int abc_searchview_description_submit = 2131886149;
    public static final int abc_searchview_description_voice = 2131886150;
    public static final int abc_shareactionprovider_share_with = 2131886151;
    public static final int abc_shareactionprovider_share_with_application = 2131886152;
    public static final int abc_toolbar_collapse_description = 2131886153;
    /**
     * The number 2131886154 names no field here: the values jump from
     * abc_toolbar_collapse_description (2131886153) to adjoe_please_wait (2131886155). Values in
     * this class rise strictly but are not dense, so a number inside the overall span is not sure
     * to match any field.
     */
    public static final int adjoe_please_wait = 2131886155;
    public static final int adjoe_sdk_channel_default_description = 2131886156;
    public static final int adjoe_sdk_channel_default_name = 2131886157;
    public static final int adjoe_sdk_engagement_notification_text = 2131886158;
    public static final int adjoe_sdk_engagement_notification_title = 2131886159;
    public static final int adjoe_sdk_return_to_app_text = 2131886160;
    public static final int adjoe_sdk_return_to_app_title = 2131886161;
    /**
     * The five test_user_setup_ entries are ordered by suffix: failed, invalid_sdk_hash,
     * invalid_token, success, too_many_requests, at ids 2131886162 to 2131886166. The order
     * carries no priority, and each outcome is read through its own field.
     */
    public static final int adjoe_sdk_test_user_setup_failed = 2131886162;
    public static final int adjoe_sdk_test_user_setup_invalid_sdk_hash = 2131886163;
    public static final int adjoe_sdk_test_user_setup_invalid_token = 2131886164;
    public static final int adjoe_sdk_test_user_setup_success = 2131886165;
    public static final int adjoe_sdk_test_user_setup_too_many_requests = 2131886166;
    /**
     * The al_exo_ and exo_ entries share suffixes. Matching pairs differ by 200 up to
     * al_exo_controls_playback_speed (2131886179) and exo_controls_playback_speed (2131886379),
     * and by 199 after that, because al_exo_ has one extra entry. For example,
     * al_exo_track_unknown is 2131886220 and exo_track_unknown is 2131886419, so no fixed offset
     * maps one group onto the other.
     */
    public static final int al_exo_controls_cc_disabled_description = 2131886167;
    public static final int al_exo_controls_cc_enabled_description = 2131886168;
    public static final int al_exo_controls_custom_playback_speed = 2131886169;
    public static final int al_exo_controls_fastforward_description = 2131886170;
    public static final int al_exo_controls_fullscreen_enter_description = 2131886171;
    public static final int al_exo_controls_fullscreen_exit_description = 2131886172;
    public static final int al_exo_controls_hide = 2131886173;
    public static final int al_exo_controls_next_description = 2131886174;
    public static final int al_exo_controls_overflow_hide_description = 2131886175;
    public static final int al_exo_controls_overflow_show_description = 2131886176;
    public static final int al_exo_controls_pause_description = 2131886177;
    public static final int al_exo_controls_play_description = 2131886178;
    public static final int al_exo_controls_playback_speed = 2131886179;
    /**
     * This entry has no exo_ counterpart in this class, since exo_controls_playback_speed
     * (2131886379) is followed directly by exo_controls_previous_description (2131886380). It is
     * the entry that makes the al_exo_ to exo_ distance drop from 200 to 199.
     */
    public static final int al_exo_controls_playback_speed_normal = 2131886180;
    public static final int al_exo_controls_previous_description = 2131886181;
    public static final int al_exo_controls_repeat_all_description = 2131886182;
    public static final int al_exo_controls_repeat_off_description = 2131886183;
    public static final int al_exo_controls_repeat_one_description = 2131886184;
    public static final int al_exo_controls_rewind_description = 2131886185;
    public static final int al_exo_controls_seek_bar_description = 2131886186;
    public static final int al_exo_controls_settings_description = 2131886187;
    public static final int al_exo_controls_show = 2131886188;
    public static final int al_exo_controls_shuffle_off_description = 2131886189;
    public static final int al_exo_controls_shuffle_on_description = 2131886190;
    public static final int al_exo_controls_stop_description = 2131886191;
    public static final int al_exo_controls_time_placeholder = 2131886192;
    public static final int al_exo_controls_vr_description = 2131886193;
    /**
     * The download_ entries are ordered by name, so the plain paused entry (2131886199) precedes
     * its two longer variants at 2131886200 and 2131886201, and removing comes last at 2131886202.
     */
    public static final int al_exo_download_completed = 2131886194;
    public static final int al_exo_download_description = 2131886195;
    public static final int al_exo_download_downloading = 2131886196;
    public static final int al_exo_download_failed = 2131886197;
    public static final int al_exo_download_notification_channel_name = 2131886198;
    public static final int al_exo_download_paused = 2131886199;
    public static final int al_exo_download_paused_for_network = 2131886200;
    public static final int al_exo_download_paused_for_wifi = 2131886201;
    public static final int al_exo_download_removing = 2131886202;
    public static final int al_exo_item_list = 2131886203;
    public static final int al_exo_track_bitrate = 2131886204;
    public static final int al_exo_track_mono = 2131886205;
    public static final int al_exo_track_resolution = 2131886206;
    public static final int al_exo_track_role_alternate = 2131886207;
    public static final int al_exo_track_role_closed_captions = 2131886208;
    public static final int al_exo_track_role_commentary = 2131886209;
    public static final int al_exo_track_role_supplementary = 2131886210;
    public static final int al_exo_track_selection_auto = 2131886211;
    public static final int al_exo_track_selection_none = 2131886212;
    public static final int al_exo_track_selection_title_audio = 2131886213;
    public static final int al_exo_track_selection_title_text = 2131886214;
    public static final int al_exo_track_selection_title_video = 2131886215;
    public static final int al_exo_track_stereo = 2131886216;
    public static final int al_exo_track_surround = 2131886217;
    public static final int al_exo_track_surround_5_point_1 = 2131886218;
    public static final int al_exo_track_surround_7_point_1 = 2131886219;
    public static final int al_exo_track_unknown = 2131886220;
    public static final int androidx_startup = 2131886221;
    /**
     * app_name sorts ahead of appbar_scrolling_view_behavior because the underscore (95) is below
     * b (98). Its value 2131886222 is 0x7F12008E, entry 142, which is 2131886222 minus the
     * 2131886080 of the first field.
     */
    public static final int app_name = 2131886222;
    public static final int appbar_scrolling_view_behavior = 2131886223;
    public static final int applovin_agree_message = 2131886224;
    public static final int applovin_alt_privacy_policy_text = 2131886225;
    public static final int applovin_continue_button_text = 2131886226;
    public static final int applovin_creative_debugger_disabled_text = 2131886227;
    public static final int applovin_creative_debugger_no_ads_text = 2131886228;
    public static final int applovin_list_item_image_description = 2131886229;
    public static final int applovin_pp_and_tos_title = 2131886230;
    public static final int applovin_pp_title = 2131886231;
    public static final int applovin_privacy_policy_text = 2131886232;
    public static final int applovin_terms_of_service_text = 2131886233;
    public static final int applovin_terms_of_use_text = 2131886234;
    /**
     * bonus_title pairs by name with tab_bonus (2131887109), just as daily_title, game_title,
     * new_user_title and prime_title pair with tab_daily, tab_game, tab_new_user and tab_prime.
     * Because ids follow the name, each pair sits far apart. tab_all, tab_completed and
     * tab_progress have no _title partner in this class.
     */
    public static final int bonus_title = 2131886235;
    public static final int bottom_sheet_behavior = 2131886236;
    public static final int bottomsheet_action_expand_halfway = 2131886237;
    /**
     * cancel is 2131886241, entry 0xA1 (161). The preceding value is 2131886237, so the three
     * numbers in between name no field here. Another jump follows at once, with
     * character_counter_content_description at 2131886252.
     */
    public static final int cancel = 2131886241;
    public static final int character_counter_content_description = 2131886252;
    public static final int character_counter_overflowed_content_description = 2131886253;
    public static final int character_counter_pattern = 2131886254;
    public static final int chip_text = 2131886255;
    public static final int clear_text_end_icon_content_description = 2131886256;
    /**
     * The com_facebook_ names precede the common_google_play_services_ names because the
     * underscore after com (95) sorts below m (109). This gives 2131886259 to 2131886281 for the
     * first group and 2131886282 onward for the second.
     */
    public static final int com_facebook_device_auth_instructions = 2131886259;
    public static final int com_facebook_image_download_unknown_error = 2131886260;
    public static final int com_facebook_internet_permission_error_message = 2131886261;
    public static final int com_facebook_internet_permission_error_title = 2131886262;
    public static final int com_facebook_like_button_liked = 2131886263;
    public static final int com_facebook_like_button_not_liked = 2131886264;
    public static final int com_facebook_loading = 2131886265;
    public static final int com_facebook_loginview_cancel_action = 2131886266;
    public static final int com_facebook_loginview_log_in_button = 2131886267;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886268;
    public static final int com_facebook_loginview_log_in_button_long = 2131886269;
    public static final int com_facebook_loginview_log_out_action = 2131886270;
    public static final int com_facebook_loginview_log_out_button = 2131886271;
    public static final int com_facebook_loginview_logged_in_as = 2131886272;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886273;
    public static final int com_facebook_send_button_text = 2131886274;
    public static final int com_facebook_share_button_text = 2131886275;
    public static final int com_facebook_smart_device_instructions = 2131886276;
    public static final int com_facebook_smart_device_instructions_or = 2131886277;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886278;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886279;
    public static final int com_facebook_smart_login_confirmation_title = 2131886280;
    public static final int com_facebook_tooltip_default = 2131886281;
    /**
     * The enable, install and update families each hold a button, a text and a title entry, and
     * update_title is followed by updating_text and wear_update_text. A caller showing both a
     * title and a body reads two separate fields.
     */
    public static final int common_google_play_services_enable_button = 2131886282;
    public static final int common_google_play_services_enable_text = 2131886283;
    public static final int common_google_play_services_enable_title = 2131886284;
    public static final int common_google_play_services_install_button = 2131886285;
    public static final int common_google_play_services_install_text = 2131886286;
    public static final int common_google_play_services_install_title = 2131886287;
    public static final int common_google_play_services_notification_channel_name = 2131886288;
    public static final int common_google_play_services_notification_ticker = 2131886289;
    public static final int common_google_play_services_unknown_issue = 2131886290;
    public static final int common_google_play_services_unsupported_text = 2131886291;
    public static final int common_google_play_services_update_button = 2131886292;
    public static final int common_google_play_services_update_text = 2131886293;
    public static final int common_google_play_services_update_title = 2131886294;
    public static final int common_google_play_services_updating_text = 2131886295;
    public static final int common_google_play_services_wear_update_text = 2131886296;
    public static final int common_open_on_phone = 2131886297;
    public static final int common_signin_button_text = 2131886298;
    public static final int common_signin_button_text_long = 2131886299;
    public static final int copy_toast_msg = 2131886301;
    public static final int daily_title = 2131886302;
    /**
     * These two ids only select the resource. Whatever text the resource holds is read at run
     * time, so changing what is shown for a date needs no change here.
     */
    public static final int date_format_month_day = 2131886303;
    public static final int date_format_year_month_day = 2131886304;
    /**
     * The earn_ entries start at 2131886324, a jump of 20 from date_format_year_month_day
     * (2131886304). They run in name order through earn_top_join at 2131886341, so the balance,
     * detail, invite, item, network, no_data, request, task and top sub-groups appear
     * alphabetically.
     */
    public static final int earn_balance_equals = 2131886324;
    public static final int earn_balance_exchange = 2131886325;
    public static final int earn_balance_tip = 2131886326;
    public static final int earn_balance_withdraw = 2131886327;
    public static final int earn_detail_step_end_tip = 2131886328;
    public static final int earn_detail_step_start_tip = 2131886329;
    public static final int earn_invite_amount = 2131886330;
    public static final int earn_invite_get = 2131886331;
    public static final int earn_item_final_button = 2131886332;
    public static final int earn_item_hot_flag = 2131886333;
    public static final int earn_item_new_flag = 2131886334;
    public static final int earn_network_error = 2131886335;
    public static final int earn_no_data = 2131886336;
    public static final int earn_request_failed = 2131886337;
    public static final int earn_task_amount = 2131886338;
    public static final int earn_top_check = 2131886339;
    public static final int earn_top_faqs = 2131886340;
    public static final int earn_top_join = 2131886341;
    /**
     * empty is an ordinary entry with value 2131886364, not a null id. Like every field here it is
     * nonzero, so passing it to a lookup asks for a real resource.
     */
    public static final int empty = 2131886364;
    public static final int error_icon_content_description = 2131886365;
    /**
     * The exo_ names sort after error_icon_content_description because r precedes x.
     * exposed_dropdown_menu_content_description follows the whole exo_ group because exo sorts
     * before exp.
     */
    public static final int exo_controls_cc_disabled_description = 2131886367;
    public static final int exo_controls_cc_enabled_description = 2131886368;
    public static final int exo_controls_custom_playback_speed = 2131886369;
    public static final int exo_controls_fastforward_description = 2131886370;
    public static final int exo_controls_fullscreen_enter_description = 2131886371;
    public static final int exo_controls_fullscreen_exit_description = 2131886372;
    public static final int exo_controls_hide = 2131886373;
    public static final int exo_controls_next_description = 2131886374;
    public static final int exo_controls_overflow_hide_description = 2131886375;
    public static final int exo_controls_overflow_show_description = 2131886376;
    public static final int exo_controls_pause_description = 2131886377;
    public static final int exo_controls_play_description = 2131886378;
    public static final int exo_controls_playback_speed = 2131886379;
    public static final int exo_controls_previous_description = 2131886380;
    public static final int exo_controls_repeat_all_description = 2131886381;
    public static final int exo_controls_repeat_off_description = 2131886382;
    public static final int exo_controls_repeat_one_description = 2131886383;
    public static final int exo_controls_rewind_description = 2131886384;
    public static final int exo_controls_seek_bar_description = 2131886385;
    public static final int exo_controls_settings_description = 2131886386;
    public static final int exo_controls_show = 2131886387;
    public static final int exo_controls_shuffle_off_description = 2131886388;
    public static final int exo_controls_shuffle_on_description = 2131886389;
    public static final int exo_controls_stop_description = 2131886390;
    public static final int exo_controls_time_placeholder = 2131886391;
    public static final int exo_controls_vr_description = 2131886392;
    public static final int exo_download_completed = 2131886393;
    public static final int exo_download_description = 2131886394;
    public static final int exo_download_downloading = 2131886395;
    public static final int exo_download_failed = 2131886396;
    public static final int exo_download_notification_channel_name = 2131886397;
    public static final int exo_download_paused = 2131886398;
    public static final int exo_download_paused_for_network = 2131886399;
    public static final int exo_download_paused_for_wifi = 2131886400;
    public static final int exo_download_removing = 2131886401;
    public static final int exo_item_list = 2131886402;
    public static final int exo_track_bitrate = 2131886403;
    public static final int exo_track_mono = 2131886404;
    public static final int exo_track_resolution = 2131886405;
    public static final int exo_track_role_alternate = 2131886406;
    public static final int exo_track_role_closed_captions = 2131886407;
    public static final int exo_track_role_commentary = 2131886408;
    public static final int exo_track_role_supplementary = 2131886409;
    public static final int exo_track_selection_auto = 2131886410;
    public static final int exo_track_selection_none = 2131886411;
    public static final int exo_track_selection_title_audio = 2131886412;
    public static final int exo_track_selection_title_text = 2131886413;
    public static final int exo_track_selection_title_video = 2131886414;
    public static final int exo_track_stereo = 2131886415;
    public static final int exo_track_surround = 2131886416;
    public static final int exo_track_surround_5_point_1 = 2131886417;
    public static final int exo_track_surround_7_point_1 = 2131886418;
    public static final int exo_track_unknown = 2131886419;
    public static final int exposed_dropdown_menu_content_description = 2131886420;
    public static final int fab_transformation_scrim_behavior = 2131886421;
    public static final int fab_transformation_sheet_behavior = 2131886422;
    /**
     * These fields hold only resource handles, 2131886423 and 2131886424 here. Whatever value the
     * resource carries is read through the same lookup as any other string, so the int itself
     * contains none of it.
     */
    public static final int facebook_app_id = 2131886423;
    public static final int facebook_client_token = 2131886424;
    /**
     * The lowercase facetec_sdk_icon_ names sort among the other lowercase names, so they take
     * 2131886425 to 2131886458, far from the uppercase FaceTec_ group at 2131886081 to 2131886126.
     * The letter case alone separates the two groups.
     */
    public static final int facetec_sdk_icon_attention_fill = 2131886425;
    public static final int facetec_sdk_icon_camera_fill = 2131886426;
    public static final int facetec_sdk_icon_caution = 2131886427;
    public static final int facetec_sdk_icon_check = 2131886428;
    public static final int facetec_sdk_icon_close = 2131886429;
    public static final int facetec_sdk_icon_close_circle = 2131886430;
    public static final int facetec_sdk_icon_close_circle_fill = 2131886431;
    public static final int facetec_sdk_icon_fingerprint = 2131886432;
    public static final int facetec_sdk_icon_icon_unlock = 2131886433;
    public static final int facetec_sdk_icon_info = 2131886434;
    public static final int facetec_sdk_icon_keypad = 2131886435;
    public static final int facetec_sdk_icon_left = 2131886436;
    public static final int facetec_sdk_icon_light = 2131886437;
    public static final int facetec_sdk_icon_light_fill = 2131886438;
    public static final int facetec_sdk_icon_lock = 2131886439;
    public static final int facetec_sdk_icon_mid_enroll_glasses = 2131886440;
    public static final int facetec_sdk_icon_moon = 2131886441;
    public static final int facetec_sdk_icon_moon_fill = 2131886442;
    public static final int facetec_sdk_icon_one_circle = 2131886443;
    public static final int facetec_sdk_icon_phone_check_fill = 2131886444;
    public static final int facetec_sdk_icon_phone_zoom = 2131886445;
    public static final int facetec_sdk_icon_redo = 2131886446;
    public static final int facetec_sdk_icon_selfie = 2131886447;
    public static final int facetec_sdk_icon_settings = 2131886448;
    public static final int facetec_sdk_icon_three_circle = 2131886449;
    public static final int facetec_sdk_icon_thumbs_up_fill = 2131886450;
    public static final int facetec_sdk_icon_two_circle = 2131886451;
    public static final int facetec_sdk_icon_undetermined = 2131886452;
    public static final int facetec_sdk_icon_user_alert = 2131886453;
    public static final int facetec_sdk_icon_user_fail_fill = 2131886454;
    public static final int facetec_sdk_icon_user_retry = 2131886455;
    public static final int facetec_sdk_icon_wifi_icon = 2131886456;
    public static final int facetec_sdk_icon_zoom_logo_dev = 2131886457;
    public static final int facetec_sdk_icon_zoom_logo_prod = 2131886458;
    /**
     * The suffixes get_more, load and refresh recur in the pull_ and release_ entries further
     * down. Each state has its own id in each set, so the failure text for a state is not derived
     * from its progress text.
     */
    public static final int failed_to_get_more = 2131886459;
    public static final int failed_to_load = 2131886460;
    public static final int failed_to_refresh = 2131886461;
    public static final int fallback_menu_item_copy_link = 2131886462;
    public static final int fallback_menu_item_open_in_browser = 2131886463;
    public static final int fallback_menu_item_share_link = 2131886464;
    public static final int fb_login_protocol_scheme = 2131886465;
    public static final int fcm_fallback_notification_channel_label = 2131886466;
    /**
     * The fg_notification_2 entries end in text_more_general and title_value_currency, while the
     * fg_notification_3 entries end in plain text and title. The names do not share one suffix
     * pattern, so each must be referenced exactly as written.
     */
    public static final int fg_notification_2_text_more_general = 2131886467;
    public static final int fg_notification_2_title_value_currency = 2131886468;
    public static final int fg_notification_3_text = 2131886469;
    public static final int fg_notification_3_title = 2131886470;
    public static final int fiverocks_app_id = 2131886472;
    public static final int fiverocks_app_key = 2131886473;
    public static final int game_title = 2131886474;
    public static final int getting_more = 2131886476;
    public static final int go_3dhl4nkc = 2131886477;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886482;
    /**
     * i_know_br and i_know_default sort before icon_content_description because the underscore
     * after i (95) is below c (99). The same br and default suffixes recur in the vpn_not_allow_
     * entries near the end.
     */
    public static final int i_know_br = 2131886484;
    public static final int i_know_default = 2131886485;
    public static final int icon_content_description = 2131886492;
    public static final int item_view_role_description = 2131886494;
    public static final int just_before = 2131886495;
    public static final int loading = 2131886507;
    /**
     * The m3_ names sort before the material_ names because the digit 3 (51) is below a (97). Both
     * sets list the same five easing suffixes (accelerated, decelerated, emphasized, linear and
     * standard), at 2131886513 to 2131886517 and at 2131886545 to 2131886549. Matching entries
     * therefore differ by 32 but are separate resources.
     */
    public static final int m3_ref_typeface_brand_display_regular = 2131886508;
    public static final int m3_ref_typeface_brand_medium = 2131886509;
    public static final int m3_ref_typeface_brand_regular = 2131886510;
    public static final int m3_ref_typeface_plain_medium = 2131886511;
    public static final int m3_ref_typeface_plain_regular = 2131886512;
    public static final int m3_sys_motion_easing_accelerated = 2131886513;
    public static final int m3_sys_motion_easing_decelerated = 2131886514;
    public static final int m3_sys_motion_easing_emphasized = 2131886515;
    public static final int m3_sys_motion_easing_linear = 2131886516;
    public static final int m3_sys_motion_easing_standard = 2131886517;
    public static final int m3_sys_typescale_body_large_font = 2131886518;
    public static final int m3_sys_typescale_body_medium_font = 2131886519;
    public static final int m3_sys_typescale_body_small_font = 2131886520;
    public static final int m3_sys_typescale_display_large_font = 2131886521;
    public static final int m3_sys_typescale_display_medium_font = 2131886522;
    public static final int m3_sys_typescale_display_small_font = 2131886523;
    public static final int m3_sys_typescale_headline_large_font = 2131886524;
    public static final int m3_sys_typescale_headline_medium_font = 2131886525;
    public static final int m3_sys_typescale_headline_small_font = 2131886526;
    public static final int m3_sys_typescale_label_large_font = 2131886527;
    public static final int m3_sys_typescale_label_medium_font = 2131886528;
    public static final int m3_sys_typescale_label_small_font = 2131886529;
    public static final int m3_sys_typescale_title_large_font = 2131886530;
    public static final int m3_sys_typescale_title_medium_font = 2131886531;
    public static final int m3_sys_typescale_title_small_font = 2131886532;
    /**
     * The timepicker am and pm entries are separate ids, 2131886552 and 2131886556.
     * clock_mode_description, hour and minute sort between them, so am and pm are not adjacent.
     */
    public static final int material_clock_display_divider = 2131886539;
    public static final int material_clock_toggle_content_description = 2131886540;
    public static final int material_hour_selection = 2131886541;
    public static final int material_hour_suffix = 2131886542;
    public static final int material_minute_selection = 2131886543;
    public static final int material_minute_suffix = 2131886544;
    public static final int material_motion_easing_accelerated = 2131886545;
    public static final int material_motion_easing_decelerated = 2131886546;
    public static final int material_motion_easing_emphasized = 2131886547;
    public static final int material_motion_easing_linear = 2131886548;
    public static final int material_motion_easing_standard = 2131886549;
    public static final int material_slider_range_end = 2131886550;
    public static final int material_slider_range_start = 2131886551;
    public static final int material_timepicker_am = 2131886552;
    public static final int material_timepicker_clock_mode_description = 2131886553;
    public static final int material_timepicker_hour = 2131886554;
    public static final int material_timepicker_minute = 2131886555;
    public static final int material_timepicker_pm = 2131886556;
    public static final int material_timepicker_select_time = 2131886557;
    public static final int material_timepicker_text_input_mode_description = 2131886558;
    public static final int messenger_send_button_text = 2131886580;
    /**
     * The mtrl_ names sort after messenger_send_button_text because t follows e. The picker
     * entries follow suffix order, so range_header_only_end_selected (2131886600) comes before
     * only_start_selected (2131886601). The date-range hints likewise put end (2131886607) before
     * start (2131886608).
     */
    public static final int mtrl_badge_numberless_content_description = 2131886581;
    public static final int mtrl_chip_close_icon_content_description = 2131886582;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886583;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886584;
    public static final int mtrl_picker_a11y_next_month = 2131886585;
    public static final int mtrl_picker_a11y_prev_month = 2131886586;
    public static final int mtrl_picker_announce_current_selection = 2131886587;
    public static final int mtrl_picker_cancel = 2131886588;
    public static final int mtrl_picker_confirm = 2131886589;
    public static final int mtrl_picker_date_header_selected = 2131886590;
    public static final int mtrl_picker_date_header_title = 2131886591;
    public static final int mtrl_picker_date_header_unselected = 2131886592;
    public static final int mtrl_picker_day_of_week_column_header = 2131886593;
    public static final int mtrl_picker_invalid_format = 2131886594;
    public static final int mtrl_picker_invalid_format_example = 2131886595;
    public static final int mtrl_picker_invalid_format_use = 2131886596;
    public static final int mtrl_picker_invalid_range = 2131886597;
    public static final int mtrl_picker_navigate_to_year_description = 2131886598;
    public static final int mtrl_picker_out_of_range = 2131886599;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886600;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886601;
    public static final int mtrl_picker_range_header_selected = 2131886602;
    public static final int mtrl_picker_range_header_title = 2131886603;
    public static final int mtrl_picker_range_header_unselected = 2131886604;
    public static final int mtrl_picker_save = 2131886605;
    public static final int mtrl_picker_text_input_date_hint = 2131886606;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886607;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886608;
    public static final int mtrl_picker_text_input_day_abbr = 2131886609;
    public static final int mtrl_picker_text_input_month_abbr = 2131886610;
    public static final int mtrl_picker_text_input_year_abbr = 2131886611;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886612;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886613;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886614;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886615;
    public static final int mtrl_timepicker_confirm = 2131886616;
    /**
     * my_offer takes 2131887040, which is 0x7F1203C0, entry 960. The step from
     * mtrl_timepicker_confirm at 2131886616 is 424, the largest jump in this listing, so the
     * numeric distance between two neighbouring fields says nothing about how closely they are
     * related.
     */
    public static final int my_offer = 2131887040;
    public static final int new_user_title = 2131887041;
    /**
     * no (2131887042) and yes (2131887300) are separate entries at opposite ends of the range, as
     * are ok (2131887050) and cancel (2131886241). A confirm and dismiss pair takes two lookups.
     */
    public static final int no = 2131887042;
    public static final int ok = 2131887050;
    public static final int page_loading = 2131887051;
    public static final int password_toggle_content_description = 2131887055;
    /**
     * The four path_password_ entries sort after password_toggle_content_description because s
     * sorts before t, comparing pas with pat.
     */
    public static final int path_password_eye = 2131887056;
    public static final int path_password_eye_mask_strike_through = 2131887057;
    public static final int path_password_eye_mask_visible = 2131887058;
    public static final int path_password_strike_through = 2131887059;
    public static final int pir_reward_notification_text = 2131887060;
    public static final int please_wait = 2131887061;
    public static final int prime_title = 2131887062;
    /**
     * The pull_ and release_ groups use matching suffixes: pull_down_to_load and
     * pull_down_to_refresh against release_to_load and release_to_refresh, and pull_up_to_get_more
     * against release_to_get_more. Sorting puts get_more first in the release group but last in
     * the pull group, so the pairs cannot be matched by a single id offset.
     */
    public static final int pull_down_to_load = 2131887065;
    public static final int pull_down_to_refresh = 2131887066;
    public static final int pull_up_to_get_more = 2131887067;
    public static final int refresh = 2131887068;
    public static final int release_to_get_more = 2131887069;
    public static final int release_to_load = 2131887070;
    public static final int release_to_refresh = 2131887071;
    public static final int request_fail_desc = 2131887072;
    public static final int request_fail_retry = 2131887073;
    public static final int s1 = 2131887074;
    public static final int s2 = 2131887075;
    public static final int s3 = 2131887076;
    public static final int s4 = 2131887077;
    public static final int s5 = 2131887078;
    public static final int s6 = 2131887079;
    public static final int s7 = 2131887080;
    /**
     * search_hint (2131887081) and abc_search_hint (2131886145) are distinct resources despite the
     * shared suffix. Swapping one for the other changes which string is looked up.
     */
    public static final int search_hint = 2131887081;
    public static final int search_menu_title = 2131887082;
    public static final int session_started = 2131887083;
    public static final int settings = 2131887084;
    public static final int sign_in = 2131887085;
    public static final int sign_out = 2131887086;
    public static final int sign_up = 2131887087;
    /**
     * The footer and header each have six states, sharing failed, finish, loading, refreshing and
     * release. The footer adds nothing and the header adds pulling, and both land fourth in their
     * sorted lists. That is the only reason each shared state differs by 6, for example failed at
     * 2131887095 and 2131887101.
     */
    public static final int srl_footer_failed = 2131887095;
    public static final int srl_footer_finish = 2131887096;
    public static final int srl_footer_loading = 2131887097;
    public static final int srl_footer_nothing = 2131887098;
    public static final int srl_footer_refreshing = 2131887099;
    public static final int srl_footer_release = 2131887100;
    public static final int srl_header_failed = 2131887101;
    public static final int srl_header_finish = 2131887102;
    public static final int srl_header_loading = 2131887103;
    public static final int srl_header_pulling = 2131887104;
    public static final int srl_header_refreshing = 2131887105;
    public static final int srl_header_release = 2131887106;
    public static final int status_bar_notification_info_overflow = 2131887107;
    /**
     * The tab_ entries take 2131887108 to 2131887115 in alphabetical order (all, bonus, completed,
     * daily, game, new_user, prime, progress). Ordering tabs by id would therefore follow the
     * alphabet rather than any chosen layout.
     */
    public static final int tab_all = 2131887108;
    public static final int tab_bonus = 2131887109;
    public static final int tab_completed = 2131887110;
    public static final int tab_daily = 2131887111;
    public static final int tab_game = 2131887112;
    public static final int tab_new_user = 2131887113;
    public static final int tab_prime = 2131887114;
    public static final int tab_progress = 2131887115;
    /**
     * today (2131887117) and yesterday (2131887301) are far apart, while just_before sits at
     * 2131886495. The relative-time labels share no range, so each is read through its own field.
     */
    public static final int today = 2131887117;
    /**
     * The tw__ names keep their double underscore as written and sort after today because w
     * follows o. They fill 2131887267 to 2131887284, starting 150 above today's 2131887117.
     */
    public static final int tw__composer_hint = 2131887267;
    public static final int tw__like_tweet = 2131887268;
    public static final int tw__liked_tweet = 2131887269;
    public static final int tw__loading_tweet = 2131887270;
    public static final int tw__login_btn_txt = 2131887271;
    public static final int tw__max_tweet_chars = 2131887272;
    public static final int tw__pause = 2131887273;
    public static final int tw__play = 2131887274;
    public static final int tw__post_tweet = 2131887275;
    /**
     * relative_date_format_long precedes relative_date_format_short (2131887276, 2131887277). As
     * with the date_format_ entries, each id selects text that is read at run time.
     */
    public static final int tw__relative_date_format_long = 2131887276;
    public static final int tw__relative_date_format_short = 2131887277;
    public static final int tw__replay = 2131887278;
    public static final int tw__retweeted_by_format = 2131887279;
    public static final int tw__share_content_format = 2131887280;
    public static final int tw__share_subject_format = 2131887281;
    public static final int tw__share_tweet = 2131887282;
    public static final int tw__tweet_content_description = 2131887283;
    public static final int tw__tweet_media = 2131887284;
    /**
     * updating takes 2131887293, 9 above tw__tweet_media (2131887284), another point where the
     * values skip numbers that name no field in this class.
     */
    public static final int updating = 2131887293;
    /**
     * The content entry precedes the matching title (2131887294, 2131887295) because content sorts
     * before title, so the lower id of the pair is not the title.
     */
    public static final int usage_access_headsup_notification_content = 2131887294;
    public static final int usage_access_headsup_notification_title = 2131887295;
    /**
     * The four vpn_not_allow_ entries sort as br, content_br, content_default and default, at
     * 2131887296 to 2131887299. The br pair puts the short name first, but the default pair is
     * reversed, with content_default at 2131887298 before default at 2131887299. Pairing them by
     * id order would therefore mismatch them.
     */
    public static final int vpn_not_allow_br = 2131887296;
    public static final int vpn_not_allow_content_br = 2131887297;
    public static final int vpn_not_allow_content_default = 2131887298;
    public static final int vpn_not_allow_default = 2131887299;
    /**
     * yes (2131887300) and yesterday (2131887301) close the listing because y sorts last and yes
     * is a prefix of yesterday. yesterday's 2131887301 is 0x7F1204C5, entry 1221, the highest
     * entry index here, still well within the 16-bit entry field and the positive int range.
     */
    public static final int yes = 2131887300;
    public static final int yesterday = 2131887301;
}
