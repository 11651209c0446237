/*
 * Holds integer ids for the publish module's drawable resources, one public static final int per
 * image. The ids run consecutively in alphabetical name order, and each is a compile-time
 * constant, so any class that reads one gets the value copied in when that class is compiled.
 */
package com.albevo.music.modules.publish;

public final class R$drawable {
    public static final int music_publish_content_incentive_right = 2131231461;
    public static final int music_publish_success_right = 2131231462;
    public static final int music_publish_success_tip = 2131231463;
    public static final int music_publish_tag_checked = 2131231464;
    public static final int music_publish_tag_right = 2131231465;
    public static final int music_publish_tag_right_close = 2131231466;
    public static final int music_publish_tags = 2131231467;
    public static final int music_publish_task_list_bg = 2131231468;
    public static final int music_publish_task_list_bg_in = 2131231469;
    public static final int music_publish_task_list_bg_pt = 2131231470;
    public static final int music_publish_task_tip = 2131231471;
    public static final int music_publish_topic = 2131231472;
}
