/*
 * Holds int view ids used to find views in the task module's inflated layouts.
 */
package com.albevo.music.modules.task;

public final class R$id {
    public static final int appBarLayout = 2131361956;
    public static final int bannerLayout = 2131361993;
    public static final int dailyTaskLayout = 2131362158;
    public static final int icon = 2131362361;
    /**
     * The six max_feed_ad_ ids form one group by prefix; each must match an id in the layout whose
     * views are looked up with it, or the lookup finds nothing.
     */
    public static final int max_feed_ad_advertiser = 2131362523;
    public static final int max_feed_ad_btn = 2131362526;
    public static final int max_feed_ad_desc = 2131362527;
    public static final int max_feed_ad_icon = 2131362529;
    public static final int max_feed_ad_options = 2131362531;
    public static final int max_feed_ad_title = 2131362532;
    public static final int name = 2131362763;
    public static final int quicklyEarnLayout = 2131362837;
    public static final int refreshLayout = 2131362846;
    public static final int rootParent = 2131362871;
    public static final int taskCoin = 2131363051;
    public static final int taskDesc = 2131363053;
    public static final int taskPost = 2131363055;
    public static final int taskProgress = 2131363056;
    public static final int taskProgressTxt = 2131363057;
    public static final int taskTitle = 2131363058;
    public static final int textView = 2131363071;
    public static final int titleLayout = 2131363098;
    public static final int toolbar = 2131363108;
    public static final int treasureLayout = 2131363125;
    public static final int userProfile = 2131363284;
}
