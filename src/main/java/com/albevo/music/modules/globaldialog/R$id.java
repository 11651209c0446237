/*
 * Int ID constants for this module's views, read by name. Fields given a value where they are
 * declared are compile-time constants. The fields assigned in the static block are not, so other
 * code reads their values from this class once it is initialized.
 */
package com.albevo.music.modules.globaldialog;

public final class R$id {
    public static final int adClose = 2131361874;
    public static final int adParentView;
    public static final int body = 2131362010;
    public static final int bottomLine;
    public static final int content;
    public static final int contentParent = 2131362137;
    public static final int icon;
    public static final int max_feed_ad_advertiser_copy = 2131362525;
    public static final int max_feed_ad_btn = 2131362526;
    public static final int max_feed_ad_icon = 2131362529;
    public static final int max_feed_ad_options = 2131362531;
    public static final int max_feed_ad_title = 2131362532;
    public static final int nsv;
    public static final int place = 2131362825;
    public static final int rootParent = 2131362871;
    public static final int space = 2131362981;
    public static final int spaceBottom = 2131362982;
    public static final int spaceLeft = 2131362983;
    public static final int spaceRight = 2131362984;
    public static final int taskCoin;
    public static final int taskTitle;

    static {
        // Each blank final field above must be assigned here exactly once, or the class will not
        // compile.
        adParentView = 2131361878;
        bottomLine = 2131362014;
        content = 2131362135;
        icon = 2131362361;
        nsv = 2131362792;
        taskCoin = 2131363051;
        taskTitle = 2131363058;
    }
}
