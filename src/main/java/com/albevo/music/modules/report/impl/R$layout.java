/*
 * Int constants naming the report module's layout resources. Code passes one to
 * LayoutInflater.inflate or setContentView to build the screen, item or placeholder that the
 * field's name refers to.
 */
package com.albevo.music.modules.report.impl;

public final class R$layout {
    public static final int music_report_content_layout = 2131558664;
    public static final int music_report_inflated_layout = 2131558665;
    public static final int music_report_item_layout = 2131558666;
    public static final int music_report_main_layout = 2131558667;
    public static final int music_report_or_block_fragment = 2131558668;
    public static final int music_report_other_layout = 2131558669;
    public static final int music_report_pic_empty_layout = 2131558670;
}
