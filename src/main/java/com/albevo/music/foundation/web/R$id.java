/*
 * Integer resource ID constants for views that the web package looks up.
 */
package com.albevo.music.foundation.web;

public final class R$id {
    public static final int adRealContent = 2131361879;
    public static final int max_feed_ad_advertiser2 = 2131362524;
    public static final int max_feed_ad_title = 2131362532;
}
