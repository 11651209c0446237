/*
 * Declares named int identifiers in the id group for code to use instead of raw numbers; as
 * compile-time constants, each value is inlined into callers.
 */
package com.albevo.music.modules.video.impl;

public final class R$id {
    /**
     * musicVideoParent, musicVideoProgressBar, musicVideoRefreshLayout and musicVideoViewPager
     * take 2131362756 to 2131362759 in alphabetical order, though declared apart.
     */
    public static final int musicVideoParent = 2131362756;
    public static final int musicVideoViewPager = 2131362759;
    public static final int appBarLayout = 2131361956;
    public static final int back = 2131361987;
    public static final int tabLayout = 2131363031;
    public static final int viewPager = 2131363299;
    public static final int toolbar = 2131363108;
    /**
     * The max_feed_ad_ names run from 2131362523 to 2131362533 in alphabetical order, and
     * 2131362530 belongs to no name here.
     */
    public static final int max_feed_ad_advertiser2 = 2131362524;
    public static final int ad_img = 2131361885;
    public static final int max_feed_ad_advertiser = 2131362523;
    public static final int max_feed_ad_desc_copy = 2131362528;
    public static final int max_feed_ad_title_copy = 2131362533;
    public static final int max_feed_ad_options = 2131362531;
    public static final int max_feed_ad_btn = 2131362526;
    public static final int max_feed_ad_title = 2131362532;
    public static final int max_feed_ad_desc = 2131362527;
    public static final int advertiser_textView = 2131361902;
    public static final int btn = 2131362027;
    public static final int ad_layout = 2131361886;
    public static final int start = 2131363008;
    /**
     * Ordering follows character codes, so capitals sort before "_": adClose is 2131361874 while
     * ad_img is 2131361885.
     */
    public static final int adClose = 2131361874;
    public static final int max_feed_ad_advertiser_copy = 2131362525;
    public static final int max_feed_ad_icon = 2131362529;
    public static final int adContentRoot = 2131361877;
    public static final int adContent = 2131361876;
    public static final int adRealContent = 2131361879;
    public static final int container = 2131362132;
    public static final int floatingPost = 2131362290;
    /**
     * The thirteen comment names occupy 2131362115 to 2131362127 without a gap, commentArrow
     * lowest and commentText highest.
     */
    public static final int commentArrow = 2131362115;
    public static final int headerView = 2131362313;
    public static final int progressBar = 2131362829;
    public static final int recyclerView = 2131362844;
    public static final int emptyIcon = 2131362210;
    public static final int emptyTips = 2131362211;
    public static final int refreshLayout = 2131362846;
    public static final int statusBar = 2131363019;
    public static final int musicVideoRefreshLayout = 2131362758;
    public static final int commentAvatar = 2131362116;
    public static final int commentCount = 2131362117;
    public static final int commentName = 2131362123;
    public static final int commentDate = 2131362118;
    public static final int commentText = 2131362127;
    public static final int commentLike = 2131362121;
    public static final int commentReplay = 2131362124;
    public static final int downCount = 2131362187;
    public static final int musicVideoProgressBar = 2131362757;
    public static final int commentExpand = 2131362120;
    public static final int commentLoading = 2131362122;
    public static final int commentReplayIcon = 2131362125;
    public static final int commentReplayName = 2131362126;
    public static final int commentDelete = 2131362119;
    public static final int indieParent = 2131362380;
    public static final int indieBack = 2131362379;
    /**
     * Alphabetical numbering puts paused_by_dialog (2131363291) before paused_by_lifecycle
     * (2131363292) although declared after it.
     */
    public static final int video_list_page_title = 2131363290;
    public static final int video_list_paused_by_lifecycle = 2131363292;
    public static final int video_list_paused_by_dialog = 2131363291;
    public static final int singleTab = 2131362962;
    public static final int end = 2131362213;
    public static final int swipeBackLayout = 2131363030;
}
