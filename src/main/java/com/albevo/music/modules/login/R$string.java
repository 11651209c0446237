/*
 * Integer ids of the login module's string resources, declared in alphabetical name order. The 76
 * values rise by one each, from 2131886653 to 2131886728. Six fields are initialized at
 * declaration and are compile-time constants that the compiler copies into callers. The other
 * seventy are assigned in the static block and read at run time.
 */
package com.albevo.music.modules.login;

public final class R$string {
    public static final int music_login_account_password_not_register;
    /**
     * The names run desc1, desc3, desc5 with no desc2 or desc4, yet the ids run 654, 655, 656
     * without a gap. The numbering follows the declared names, not the digits inside them.
     */
    public static final int music_login_agreement_desc1;
    public static final int music_login_agreement_desc3;
    public static final int music_login_agreement_desc5;
    public static final int music_login_agreement_desc_privacy_policy;
    public static final int music_login_agreement_desc_terms_of_service;
    public static final int music_login_agreement_signup_phone_desc5;
    public static final int music_login_btn_confirm;
    public static final int music_login_btn_next;
    public static final int music_login_btn_send_verify_code;
    public static final int music_login_change_password;
    public static final int music_login_change_password_success;
    public static final int music_login_change_password_tip;
    public static final int music_login_country_code_dialog_title;
    public static final int music_login_error_tip;
    /**
     * Inline value 2131886668 sits between music_login_error_tip (667) and
     * music_login_input_verify_code_retry (669), completing the sequence.
     */
    public static final int music_login_google = 2131886668;
    public static final int music_login_input_verify_code_retry;
    public static final int music_login_input_verify_code_retrying;
    public static final int music_login_input_verify_code_tip;
    public static final int music_login_input_verify_code_tip_desc;
    public static final int music_login_login;
    public static final int music_login_login_bottom1;
    public static final int music_login_login_bottom2;
    /**
     * This inline value and the next, 676 and 677, come between music_login_login_bottom2 at 675
     * and music_login_login_phone_unsupport_tip at 678.
     */
    public static final int music_login_login_desc = 2131886676;
    public static final int music_login_login_email_unsupport_tip = 2131886677;
    public static final int music_login_login_phone_unsupport_tip;
    /**
     * Inline 679 lies between the phone unsupport tip at 678 and music_login_reset at 680.
     */
    public static final int music_login_phone_or_email = 2131886679;
    public static final int music_login_reset;
    public static final int music_login_reset_email_tip;
    public static final int music_login_reset_email_tip_desc;
    public static final int music_login_reset_password_success;
    public static final int music_login_reset_password_tip;
    public static final int music_login_reset_phone_tip;
    public static final int music_login_reset_phone_tip_desc;
    public static final int music_login_signup;
    public static final int music_login_signup_birthday_backup_cancel;
    public static final int music_login_signup_birthday_backup_desc;
    public static final int music_login_signup_birthday_backup_sure;
    public static final int music_login_signup_birthday_backup_title;
    public static final int music_login_signup_bottom1;
    public static final int music_login_signup_bottom2;
    public static final int music_login_signup_create_birthday;
    public static final int music_login_signup_create_birthday_desc;
    /**
     * The order is rule1, rule2, then rule_title, because the digits 1 and 2 sort before the
     * underscore. The ids follow that: 696, 697, 698.
     */
    public static final int music_login_signup_create_password_rule1;
    public static final int music_login_signup_create_password_rule2;
    public static final int music_login_signup_create_password_rule_title;
    public static final int music_login_signup_create_password_tip;
    public static final int music_login_signup_create_username_tip;
    public static final int music_login_signup_create_username_tip_desc;
    /**
     * Inline 702 lies between create_username_tip_desc at 701 and email_has_register_desc at 703.
     */
    public static final int music_login_signup_desc = 2131886702;
    public static final int music_login_signup_email_has_register_desc;
    public static final int music_login_signup_email_no_valid;
    public static final int music_login_signup_email_unsupport_tip = 2131886705;
    public static final int music_login_signup_input_birthday_hint;
    public static final int music_login_signup_input_email_hint;
    public static final int music_login_signup_input_phone_hint;
    public static final int music_login_signup_login_email_no_register_desc;
    public static final int music_login_signup_login_forget_password;
    /**
     * The bare name sorts before its _desc and _sure variants, so these three get 711, 712 and
     * 713.
     */
    public static final int music_login_signup_login_moblie_no_register;
    public static final int music_login_signup_login_moblie_no_register_desc;
    public static final int music_login_signup_login_moblie_no_register_sure;
    public static final int music_login_signup_login_type_mobile_code;
    public static final int music_login_signup_login_type_mobile_password;
    public static final int music_login_signup_password_default_hint;
    public static final int music_login_signup_phone_has_register_desc;
    public static final int music_login_signup_phone_has_register_sure;
    public static final int music_login_signup_phone_no_valid;
    public static final int music_login_signup_phone_unsupport_tip;
    public static final int music_login_signup_skip;
    public static final int music_login_signup_type_email;
    public static final int music_login_signup_type_phone;
    public static final int music_login_signup_username_default_hint;
    /**
     * The track_ names sort after every other suffix here, so they take the four highest ids, 725
     * to 728.
     */
    public static final int music_login_track_element_name_google;
    public static final int music_login_track_element_name_phone_or_email;
    public static final int music_login_track_page_title_login;
    public static final int music_login_track_page_title_signup;

    static {
        // Assignments follow declaration order, skip the six inline constants, and run once when
        // the class is first initialized.
        music_login_account_password_not_register = 2131886653;
        music_login_agreement_desc1 = 2131886654;
        music_login_agreement_desc3 = 2131886655;
        music_login_agreement_desc5 = 2131886656;
        music_login_agreement_desc_privacy_policy = 2131886657;
        music_login_agreement_desc_terms_of_service = 2131886658;
        music_login_agreement_signup_phone_desc5 = 2131886659;
        music_login_btn_confirm = 2131886660;
        music_login_btn_next = 2131886661;
        music_login_btn_send_verify_code = 2131886662;
        music_login_change_password = 2131886663;
        music_login_change_password_success = 2131886664;
        music_login_change_password_tip = 2131886665;
        music_login_country_code_dialog_title = 2131886666;
        music_login_error_tip = 2131886667;
        // The value jumps from 667 to 669 because 668 belongs to the inline music_login_google.
        music_login_input_verify_code_retry = 2131886669;
        music_login_input_verify_code_retrying = 2131886670;
        music_login_input_verify_code_tip = 2131886671;
        music_login_input_verify_code_tip_desc = 2131886672;
        music_login_login = 2131886673;
        music_login_login_bottom1 = 2131886674;
        music_login_login_bottom2 = 2131886675;
        // The value skips 676 and 677, which are fixed at declaration.
        music_login_login_phone_unsupport_tip = 2131886678;
        // The value skips 679, the inline music_login_phone_or_email.
        music_login_reset = 2131886680;
        music_login_reset_email_tip = 2131886681;
        music_login_reset_email_tip_desc = 2131886682;
        music_login_reset_password_success = 2131886683;
        music_login_reset_password_tip = 2131886684;
        music_login_reset_phone_tip = 2131886685;
        music_login_reset_phone_tip_desc = 2131886686;
        music_login_signup = 2131886687;
        music_login_signup_birthday_backup_cancel = 2131886688;
        music_login_signup_birthday_backup_desc = 2131886689;
        music_login_signup_birthday_backup_sure = 2131886690;
        music_login_signup_birthday_backup_title = 2131886691;
        music_login_signup_bottom1 = 2131886692;
        music_login_signup_bottom2 = 2131886693;
        music_login_signup_create_birthday = 2131886694;
        music_login_signup_create_birthday_desc = 2131886695;
        music_login_signup_create_password_rule1 = 2131886696;
        music_login_signup_create_password_rule2 = 2131886697;
        music_login_signup_create_password_rule_title = 2131886698;
        music_login_signup_create_password_tip = 2131886699;
        music_login_signup_create_username_tip = 2131886700;
        music_login_signup_create_username_tip_desc = 2131886701;
        // The value skips 702, the inline music_login_signup_desc.
        music_login_signup_email_has_register_desc = 2131886703;
        music_login_signup_email_no_valid = 2131886704;
        // The value skips 705, the inline music_login_signup_email_unsupport_tip.
        music_login_signup_input_birthday_hint = 2131886706;
        music_login_signup_input_email_hint = 2131886707;
        music_login_signup_input_phone_hint = 2131886708;
        music_login_signup_login_email_no_register_desc = 2131886709;
        music_login_signup_login_forget_password = 2131886710;
        music_login_signup_login_moblie_no_register = 2131886711;
        music_login_signup_login_moblie_no_register_desc = 2131886712;
        music_login_signup_login_moblie_no_register_sure = 2131886713;
        music_login_signup_login_type_mobile_code = 2131886714;
        music_login_signup_login_type_mobile_password = 2131886715;
        music_login_signup_password_default_hint = 2131886716;
        music_login_signup_phone_has_register_desc = 2131886717;
        music_login_signup_phone_has_register_sure = 2131886718;
        music_login_signup_phone_no_valid = 2131886719;
        music_login_signup_phone_unsupport_tip = 2131886720;
        music_login_signup_skip = 2131886721;
        music_login_signup_type_email = 2131886722;
        music_login_signup_type_phone = 2131886723;
        music_login_signup_username_default_hint = 2131886724;
        music_login_track_element_name_google = 2131886725;
        music_login_track_element_name_phone_or_email = 2131886726;
        music_login_track_page_title_login = 2131886727;
        // The last assignment carries the highest string id, 2131886728.
        music_login_track_page_title_signup = 2131886728;
    }
}
