/*
 * Holds int ids of the share module's string resources, which lookups such as getString resolve to
 * text for the current locale.
 */
package com.albevo.music.modules.share.impl;

public final class R$string {
    public static final int music_share_copied = 2131886903;
    public static final int music_share_copy_link = 2131886904;
    public static final int music_share_facebook = 2131886905;
    public static final int music_share_sms = 2131886906;
    public static final int music_share_telegram = 2131886907;
    public static final int music_share_title = 2131886908;
    public static final int music_share_twitter = 2131886909;
    public static final int music_share_whatsapp = 2131886910;
}
