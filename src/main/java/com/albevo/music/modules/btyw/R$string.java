/*
 * One constant integer ID for a string resource, resolved through getString.
 */
package com.albevo.music.modules.btyw;

public final class R$string {
    public static final int music_btyw_check_in = 0x7f120219;
}
