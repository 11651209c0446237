/*
 * Three mipmap resource IDs named music_guidelines_launcher*, consecutive from 0x7f0f0016 in name
 * order.
 */
package com.albevo.music.guidelines;

public final class R$mipmap {
    public static final int music_guidelines_launcher = 0x7f0f0016;
    public static final int music_guidelines_launcher_foreground = 0x7f0f0017;
    public static final int music_guidelines_launcher_round = 0x7f0f0018;
}
