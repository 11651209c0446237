/*
 * Holds integer view IDs for the profile module. Code passes them to calls such as findViewById to
 * reach the view declared under the same id, and each handle is only a lookup key, never used as
 * data.
 */
package com.albevo.music.modules.profile;

public final class R$id {
    /**
     * Values rise with name order but skip numbers. For example, max_feed_ad_media is 2131362530
     * while max_feed_ad_title is 2131362532, so no ID may be worked out from another by adding or
     * subtracting.
     */
    public static final int adContainer = 2131361875;
    public static final int appBarLayout = 2131361956;
    public static final int avatar = 2131361986;
    public static final int banner = 2131361990;
    public static final int bannerBarrier = 2131361991;
    public static final int block = 2131362008;
    public static final int content = 2131362135;
    public static final int cover = 2131362149;
    public static final int dismiss = 2131362184;
    public static final int emptyView = 2131362212;
    public static final int error = 2131362220;
    public static final int follow = 2131362291;
    public static final int fragmentContainer = 2131362294;
    public static final int invalid = 2131362397;
    public static final int label = 2131362448;
    public static final int likesCount = 2131362468;
    public static final int loginLayout = 2131362490;
    public static final int max_feed_ad_media = 2131362530;
    public static final int max_feed_ad_title = 2131362532;
    public static final int music_profile_tag_ad_scale = 2131362760;
    public static final int nickname = 2131362782;
    public static final int recyclerView = 2131362844;
    public static final int refreshLayout = 2131362846;
    public static final int report = 2131362847;
    public static final int root = 2131362870;
    public static final int submit = 2131363026;
    public static final int tabLayout = 2131363031;
    public static final int text = 2131363063;
    public static final int textAd = 2131363065;
    /**
     * tipView, tips and title are three unrelated IDs. A lookup with the wrong one finds a
     * different view, or null when the layout has no such view.
     */
    public static final int tipView = 2131363092;
    public static final int tips = 2131363093;
    public static final int title = 2131363094;
    public static final int toolCenterLayout = 2131363107;
    public static final int toolbar = 2131363108;
    public static final int userProfile = 2131363284;
    public static final int viewPager2 = 2131363300;
}
