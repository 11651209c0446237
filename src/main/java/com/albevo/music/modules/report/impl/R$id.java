/*
 * Int constants naming the view ids used in the report module's layouts. Code passes them to
 * findViewById to reach views such as reason, reportPics, reportLoading and submit, so each id
 * must be unique among view ids for lookups to return the intended view.
 */
package com.albevo.music.modules.report.impl;

public final class R$id {
    public static final int block = 2131362008;
    public static final int cameraPic = 2131362049;
    public static final int picContent = 2131362819;
    public static final int picEmptyTips = 2131362820;
    public static final int picRemove = 2131362821;
    public static final int picRemoveBg = 2131362822;
    public static final int reason = 2131362841;
    public static final int reasonDesc = 2131362842;
    public static final int report = 2131362847;
    public static final int reportDesc = 2131362848;
    public static final int reportIcon = 2131362849;
    public static final int reportInputDesc = 2131362850;
    public static final int reportInputLeftTips = 2131362851;
    public static final int reportLoading = 2131362852;
    public static final int reportPics = 2131362853;
    public static final int reportPicsTitle = 2131362854;
    public static final int reportReason = 2131362855;
    public static final int submit = 2131363026;
    public static final int titleLayout = 2131363098;
}
