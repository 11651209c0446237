/*
 * Integer resource ID constant for a drawable used by the web package.
 */
package com.albevo.music.foundation.web;

public final class R$drawable {
    public static final int music_web_normal_dialog_close = 2131231646;
}
