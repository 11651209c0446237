/*
 * Layout resource IDs for the rose details and my-rose screens.
 */
package com.albevo.music.modules.rose.impl;

public final class R$layout {
    public static final int music_rose_details_activity = 2131558672;
    public static final int music_rose_my_rose_activity = 2131558673;
}
