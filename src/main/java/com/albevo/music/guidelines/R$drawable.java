/*
 * Maps drawable resource names to int IDs as compile-time constants, listed in ascending name
 * order with values rising by one from 0x7f08029e to 0x7f0802b0 across 19 entries.
 */
package com.albevo.music.guidelines;

public final class R$drawable {
    /**
     * avatar_placeholder comes before avatar_placeholder1 because a name that is a prefix of
     * another sorts first, and the same holds for task_gold_coin and task_gold_coin96.
     */
    public static final int music_guidelines_avatar_placeholder = 0x7f08029e;
    public static final int music_guidelines_avatar_placeholder1 = 0x7f08029f;
    public static final int music_guidelines_back = 0x7f0802a0;
    public static final int music_guidelines_btn_video = 0x7f0802a1;
    public static final int music_guidelines_default_avatar = 0x7f0802a2;
    public static final int music_guidelines_dialog_task_complete = 0x7f0802a3;
    public static final int music_guidelines_launcher_background = 0x7f0802a4;
    public static final int music_guidelines_launcher_round_background = 0x7f0802a5;
    public static final int music_guidelines_progress_shadow = 0x7f0802a6;
    public static final int music_guidelines_right_arrow_54 = 0x7f0802a7;
    public static final int music_guidelines_secondary_down_arrow = 0x7f0802a8;
    public static final int music_guidelines_secondary_right_arrow = 0x7f0802a9;
    public static final int music_guidelines_secondary_up_arrow = 0x7f0802aa;
    public static final int music_guidelines_splash = 0x7f0802ab;
    public static final int music_guidelines_splash_center = 0x7f0802ac;
    public static final int music_guidelines_task_gold_coin = 0x7f0802ad;
    public static final int music_guidelines_task_gold_coin96 = 0x7f0802ae;
    public static final int music_guidelines_task_progress = 0x7f0802af;
    /**
     * music_guildelines_ sorts after every music_guidelines_ name since l follows d, so this entry
     * takes the last value.
     */
    public static final int music_guildelines_video_no_data = 0x7f0802b0;
}
