/*
 * Constant integer IDs for five layout resources. An inflater turns each ID into the view tree
 * declared by that layout.
 */
package com.albevo.music.modules.btyw;

public final class R$layout {

    public static final int music_btyw_fragment = 0x7f0d00dc;
    public static final int music_btyw_invite_fragment = 0x7f0d00dd;
    public static final int music_feed_native_ad = 0x7f0d00de;
    public static final int native_custom_ad_view = 0x7f0d013b;
    public static final int view_used_counter = 0x7f0d0188;
}
