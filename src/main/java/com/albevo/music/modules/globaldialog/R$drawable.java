/*
 * Two drawable int constants, both fixed where they are declared.
 */
package com.albevo.music.modules.globaldialog;

public final class R$drawable {
    public static final int music_global_dialog_bottom_tip_bg = 2131231388;
    public static final int music_global_dialog_push_ad_shadow = 2131231389;
}
