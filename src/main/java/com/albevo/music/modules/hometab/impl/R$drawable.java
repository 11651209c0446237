/*
 * Holds one drawable int constant, given its value in the static block.
 */
package com.albevo.music.modules.hometab.impl;

public final class R$drawable {
    public static final int music_hometab_home_refresh;

    static {
        music_hometab_home_refresh = 2131231409;
    }
}
