/*
 * Int constants naming the report module's string resources. Code passes one to Context.getString
 * or TextView.setText to get text for the current locale, the same way the publish banner resolves
 * its own string ids. The fields cover the report screen's titles, hints, reason labels, submit
 * label and result messages.
 */
package com.albevo.music.modules.report.impl;

public final class R$string {
    public static final int music_report_content_desc = 2131886856;
    public static final int music_report_content_failed = 2131886857;
    public static final int music_report_content_hint = 2131886858;
    public static final int music_report_content_max_tip = 2131886859;
    public static final int music_report_content_pics = 2131886860;
    public static final int music_report_content_pictures = 2131886861;
    public static final int music_report_content_reason = 2131886862;
    public static final int music_report_content_reason_desc = 2131886863;
    public static final int music_report_hit = 2131886864;
    public static final int music_report_submit = 2131886865;
    public static final int music_report_success_desc = 2131886866;
    public static final int music_report_success_title = 2131886867;
    public static final int music_report_tip = 2131886868;
    public static final int music_report_title = 2131886869;
}
