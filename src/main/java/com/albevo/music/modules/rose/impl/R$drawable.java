/*
 * Drawable resource IDs for the rose module; the values run consecutively from 2131231482 to
 * 2131231499 in name order, continuing straight after the reward module's last drawable,
 * 2131231481.
 */
package com.albevo.music.modules.rose.impl;

public final class R$drawable {
    public static final int music_rose_ad = 2131231482;
    public static final int music_rose_details_background = 2131231483;
    public static final int music_rose_dismiss_rewarded = 2131231484;
    public static final int music_rose_help = 2131231485;
    public static final int music_rose_help_black = 2131231486;
    public static final int music_rose_icon = 2131231487;
    /**
     * The numeric suffixes sort as text, so icon_102 comes before icon_13 and takes 2131231488.
     */
    public static final int music_rose_icon_102 = 2131231488;
    public static final int music_rose_icon_13 = 2131231489;
    public static final int music_rose_icon_16 = 2131231490;
    public static final int music_rose_icon_18 = 2131231491;
    public static final int music_rose_icon_26 = 2131231492;
    /**
     * icon_rewarded and icon_with_bounds follow the numeric suffixes because letters sort after
     * digits.
     */
    public static final int music_rose_icon_rewarded = 2131231493;
    public static final int music_rose_icon_with_bounds = 2131231494;
    public static final int music_rose_no_rose = 2131231495;
    public static final int music_rose_right_arrow = 2131231496;
    public static final int music_rose_task_ad = 2131231497;
    public static final int music_rose_task_exchange = 2131231498;
    public static final int music_rose_task_invite = 2131231499;
}
