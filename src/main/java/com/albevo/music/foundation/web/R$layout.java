/*
 * Integer resource ID constant for a layout used by the web package.
 */
package com.albevo.music.foundation.web;

public final class R$layout {
    public static final int music_web_native_ad_layout = 2131558714;
}
