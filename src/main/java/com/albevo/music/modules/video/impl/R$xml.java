/*
 * Declares one named static final int for an xml entry, inlined into any code that references it.
 */
package com.albevo.music.modules.video.impl;

public final class R$xml {
    public static final int music_video_native_float_ad_layout_max_scene = 2132082693;
}
