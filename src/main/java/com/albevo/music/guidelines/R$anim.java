/*
 * Three animation resource IDs as compile-time constants, consecutive from 0x7f010023 in name
 * order.
 */
package com.albevo.music.guidelines;

public final class R$anim {
    public static final int music_guidelines_silde_in_from_bottom = 0x7f010023;
    public static final int music_guidelines_silde_out_to_top = 0x7f010024;
    public static final int music_guidelines_silde_silent = 0x7f010025;
}
