/*
 * Holds one int constant, image_pick_file_path, set where it is declared.
 */
package com.albevo.music.modules.imagepick;

public final class R$xml {
    public static final int image_pick_file_path = 2132082690;
}
