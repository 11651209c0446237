/*
 * Four string resource IDs as compile-time constants, consecutive from 0x7f120227 to 0x7f12022a in
 * ascending name order.
 */
package com.albevo.music.guidelines;

public final class R$string {
    public static final int music_guidelines_ad_error_tip = 0x7f120227;
    public static final int music_guidelines_block = 0x7f120228;
    public static final int music_guidelines_error_normal_tip = 0x7f120229;
    public static final int music_guidelines_loading_tip = 0x7f12022a;
}
