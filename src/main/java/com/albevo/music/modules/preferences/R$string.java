/*
 * Integer identifiers for the preferences module's string resources, passed to calls such as
 * getString to get the localized text.
 */
package com.albevo.music.modules.preferences;

public final class R$string {
    /**
     * Each value is a static final int compile-time constant, so Java inlines it into the code
     * that uses it. A changed value only reaches callers that are recompiled.
     */
    public static final int channel_language = 2131886242;
    public static final int channel_logout_dialog = 2131886243;
    public static final int element_language = 2131886350;
    public static final int element_logout = 2131886351;
    public static final int element_logout_confirm = 2131886352;
    public static final int element_select_language = 2131886361;
    /**
     * The music_preferences_ entries cover the screen title, the setting category headings,
     * account actions, policy entries and version display.
     */
    public static final int music_preferences_activity_title = 2131886729;
    public static final int music_preferences_app_language = 2131886730;
    public static final int music_preferences_category_about = 2131886731;
    public static final int music_preferences_category_about1 = 2131886732;
    public static final int music_preferences_category_account_control = 2131886733;
    public static final int music_preferences_category_acount = 2131886734;
    public static final int music_preferences_category_regular = 2131886735;
    public static final int music_preferences_change_password = 2131886736;
    public static final int music_preferences_clear_cache = 2131886737;
    public static final int music_preferences_copyright_policy = 2131886738;
    public static final int music_preferences_delete_account = 2131886739;
    public static final int music_preferences_logout = 2131886740;
    /**
     * The logout entries go together as a confirmation text set: title, description, confirm and
     * cancel labels.
     */
    public static final int music_preferences_logout_cancel = 2131886741;
    public static final int music_preferences_logout_description = 2131886742;
    public static final int music_preferences_logout_sure = 2131886743;
    public static final int music_preferences_logout_title = 2131886744;
    public static final int music_preferences_my_acount = 2131886745;
    public static final int music_preferences_privacy_policy = 2131886746;
    public static final int music_preferences_system_authority = 2131886747;
    public static final int music_preferences_terms_of_service = 2131886748;
    public static final int music_preferences_version_information = 2131886749;
    public static final int music_preferences_version_prefix = 2131886750;
    /**
     * The name carries no music_preferences_ prefix, so look it up by this exact name.
     */
    public static final int page_preferences = 2131887054;
}
