/*
 * Holds integer ids for the publish module's layout resources, one compile-time int constant per
 * layout, numbered consecutively in alphabetical name order.
 */
package com.albevo.music.modules.publish;

public final class R$layout {
    public static final int music_publish_item_all_tag = 2131558656;
    public static final int music_publish_item_more_tag = 2131558657;
    public static final int music_publish_item_pick_video = 2131558658;
    public static final int music_publish_item_tag = 2131558659;
    public static final int music_publish_item_task = 2131558660;
    public static final int music_publish_item_topic = 2131558661;
    public static final int music_publish_pop_success = 2131558662;
    public static final int music_publish_task_activity = 2131558663;
}
