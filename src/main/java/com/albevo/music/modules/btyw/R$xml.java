/*
 * Constant integer ID for one XML resource file.
 */
package com.albevo.music.modules.btyw;

public final class R$xml {
    public static final int music_btyw_file_path = 0x7f150004;
}
