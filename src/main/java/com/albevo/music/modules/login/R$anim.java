/*
 * Holds the integer resource ids of four slide animations for the login module. The ids are
 * consecutive from 2130772006 to 2130772009.
 */
package com.albevo.music.modules.login;

public final class R$anim {
    public static final int music_login_silde_in_from_left;
    public static final int music_login_silde_in_from_right;
    public static final int music_login_silde_out_to_left;
    public static final int music_login_silde_out_to_right;

    static {
        // These are set at class initialization rather than at declaration, so they are not
        // compile-time constants. Other classes read them at run time instead of copying the
        // values in.
        music_login_silde_in_from_left = 2130772006;
        music_login_silde_in_from_right = 2130772007;
        music_login_silde_out_to_left = 2130772008;
        music_login_silde_out_to_right = 2130772009;
    }
}
