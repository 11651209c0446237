/*
 * Int layout constants for the module. Three get their values in the static block and one where it
 * is declared.
 */
package com.albevo.music.modules.globaldialog;

public final class R$layout {
    public static final int music_global_dialog_ad_pop;
    public static final int music_global_dialog_content_incentive_reward_module;
    public static final int music_global_dialog_native_ad_layout = 2131558626;
    public static final int music_global_dialog_pop_bottom_tip;

    static {
        music_global_dialog_ad_pop = 2131558624;
        music_global_dialog_content_incentive_reward_module = 2131558625;
        music_global_dialog_pop_bottom_tip = 2131558627;
    }
}
