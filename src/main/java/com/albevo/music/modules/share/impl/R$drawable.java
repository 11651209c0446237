/*
 * Holds int identifiers for the share module's drawable resources, which Android calls that load
 * or set images take.
 */
package com.albevo.music.modules.share.impl;

public final class R$drawable {
    /**
     * As compile-time constants these values are inlined into every class that reads them, so
     * changing one means rebuilding those classes.
     */
    public static final int music_share_block = 2131231507;
    public static final int music_share_copy_link = 2131231508;
    public static final int music_share_dismiss = 2131231509;
    public static final int music_share_download = 2131231510;
    public static final int music_share_facebook = 2131231511;
    public static final int music_share_not_interseted = 2131231512;
    public static final int music_share_report = 2131231513;
    public static final int music_share_sms = 2131231514;
    public static final int music_share_telegram = 2131231515;
    public static final int music_share_twitter = 2131231516;
    public static final int music_share_wahtsapp = 2131231517;
}
