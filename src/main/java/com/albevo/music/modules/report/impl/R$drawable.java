/*
 * Int constants naming the report module's drawable resources, passed wherever a drawable resource
 * id is expected, such as ImageView.setImageResource.
 */
package com.albevo.music.modules.report.impl;

public final class R$drawable {
    public static final int music_report_camera = 2131231473;
    public static final int music_report_remove = 2131231474;
    public static final int music_report_selected = 2131231475;
    public static final int music_report_success_icon = 2131231476;
    public static final int music_repot_un_selected = 2131231477;
}
