/*
 * View ID constants named max_feed_ad_*, listed in name order; the values rise but skip numbers
 * such as 0x7f0a02dc, so none can be computed from its neighbor.
 */
package com.albevo.music.guidelines;

public final class R$id {
    public static final int max_feed_ad_advertiser = 0x7f0a02db;
    public static final int max_feed_ad_btn = 0x7f0a02de;
    public static final int max_feed_ad_desc = 0x7f0a02df;
    public static final int max_feed_ad_icon = 0x7f0a02e1;
    public static final int max_feed_ad_media = 0x7f0a02e2;
    public static final int max_feed_ad_options = 0x7f0a02e3;
    public static final int max_feed_ad_title = 0x7f0a02e4;
}
