/*
 * Constant integer view IDs used with the platform's view lookups. Every value in this class is
 * distinct, so one ID never matches two different entries here.
 */
package com.albevo.music.modules.btyw;

public final class R$id {
    public static final int ad_options_view = 0x7f0a0060;
    public static final int advertiser_textView = 0x7f0a006e;
    public static final int circle = 0x7f0a0118;
    public static final int container = 0x7f0a0154;
    public static final int none = 0x7f0a03e1;
    public static final int round_rect = 0x7f0a043b;

    public static final int btywContainer = 0x7f0a00f6;

    public static final int btywProgressBar = 0x7f0a00f8;

    public static final int image = 0x7f0a0240;

    public static final int text = 0x7f0a04f7;
}
