/*
 * Declares one named static final int, which Java inlines into code that references it.
 */
package com.albevo.music.modules.video.impl;

public final class R$anim {

    public static final int music_video_scale = 2130772010;
}
