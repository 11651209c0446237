/*
 * Holds int ids of the task module's layout resources, which inflaters turn into view hierarchies.
 */
package com.albevo.music.modules.task;

public final class R$layout {
    public static final int music_task_fragment_centre = 2131558679;
    public static final int music_task_item_daily_earn = 2131558680;
    public static final int music_task_item_quickly_earn = 2131558681;
    public static final int music_task_max_native_ad_layout = 2131558682;
}
