/*
 * Holds the int resource id of the music_share_share_item layout, used for inflation.
 */
package com.albevo.music.modules.share.impl;

public final class R$layout {
    public static final int music_share_share_item = 2131558678;
}
