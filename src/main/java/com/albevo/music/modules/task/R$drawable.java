/*
 * Holds int ids of the task module's drawable resources, passed to Android calls that load or set
 * images.
 */
package com.albevo.music.modules.task;

public final class R$drawable {
    public static final int music_task_coin_big = 2131231518;
    public static final int music_task_complete_double_coin = 2131231519;
    public static final int music_task_complete_red = 2131231520;
    public static final int music_task_complete_video_tag = 2131231521;
    public static final int music_task_dialog_close = 2131231522;
    public static final int music_task_top_bg = 2131231523;
}
