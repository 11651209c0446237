/*
 * String resource ids for the treasure module's texts, resolved at runtime through calls such as
 * Context.getString using the current locale's values.
 */
package com.albevo.music.modules.treasure.impl;

/**
 * Only ids live here; the words themselves sit in the string resources, so editing or translating
 * a text needs no change to this class, while renaming a resource changes the field name callers
 * reference.
 */
public final class R$string {
    public static final int music_treasure_all_rewards_got = 2131886954;
    public static final int music_treasure_congratulations = 2131886955;
    public static final int music_treasure_get = 2131886956;
    public static final int music_treasure_got = 2131886957;
    public static final int music_treasure_locked = 2131886958;
    public static final int music_treasure_open_it = 2131886959;
    public static final int music_treasure_step = 2131886960;
    public static final int music_treasure_unlocked = 2131886987;
    public static final int music_treasure_watch_ads = 2131886988;
    public static final int music_treasure_watch_ads_double = 2131886989;
    public static final int music_treasure_watch_ads_doubled = 2131886990;
    public static final int music_treasure_watch_each = 2131886991;
    public static final int music_treasure_watch_earn = 2131886992;
    public static final int music_treasure_watch_more = 2131886993;
    public static final int music_treasure_watch_mores = 2131886994;
    public static final int music_treasure_watch_videos = 2131886995;
}
