/*
 * Style resource IDs as constants; the listed order is not value order, since both
 * MusicGuidelines_Window entries (0x7f130186, 0x7f130187) fall numerically between MusicGuidelines
 * and MusicGuidelinesTheme_Music.
 */
package com.albevo.music.guidelines;

public final class R$style {
    public static final int MusicGuidelines = 0x7f130185;
    public static final int MusicGuidelinesTheme_Music = 0x7f130188;
    public static final int MusicGuidelinesTheme_Music_Dialog = 0x7f130189;
    public static final int MusicGuidelinesTheme_Music_Splash = 0x7f13018a;
    public static final int MusicGuidelinesTheme_Music_Transparent = 0x7f13018b;
    public static final int MusicGuidelines_Window = 0x7f130186;
    public static final int MusicGuidelines_Window_NoAnimation = 0x7f130187;
}
