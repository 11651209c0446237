/*
 * Holds int ids of the task module's string resources; getString or setText resolves each to
 * localized text at run time.
 */
package com.albevo.music.modules.task;

public final class R$string {
    public static final int music_task_centre_title = 2131886911;
    public static final int music_task_congratulations_default_button = 2131886912;
    public static final int music_task_congratulations_default_desc = 2131886913;
    public static final int music_task_congratulations_default_doubled_coins = 2131886914;
    public static final int music_task_congratulations_default_title = 2131886915;
    public static final int music_task_daily_task_complete = 2131886916;
    public static final int music_task_my_balance = 2131886917;
}
