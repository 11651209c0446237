/*
 * String resource IDs for the rose module; the values run consecutively from 2131886871 to
 * 2131886895 in name order, one past the reward module's music_reward_my_cash, 2131886870.
 */
package com.albevo.music.modules.rose.impl;

public final class R$string {
    public static final int music_rose_cannot_reward_self = 2131886871;
    public static final int music_rose_details_contributors = 2131886872;
    public static final int music_rose_free_reward = 2131886873;
    public static final int music_rose_friends_invite_invalid = 2131886874;
    public static final int music_rose_friends_invited = 2131886875;
    public static final int music_rose_get_roses = 2131886876;
    public static final int music_rose_my_balance = 2131886877;
    public static final int music_rose_my_roses = 2131886878;
    public static final int music_rose_profile_new = 2131886879;
    public static final int music_rose_profile_not_received = 2131886880;
    public static final int music_rose_profile_received = 2131886881;
    /**
     * music_rose_reward sorts before its longer variants, so it takes 2131886882 and
     * music_rose_reward_fluent takes the next value, 2131886883.
     */
    public static final int music_rose_reward = 2131886882;
    public static final int music_rose_reward_fluent = 2131886883;
    public static final int music_rose_reward_get_more = 2131886884;
    public static final int music_rose_reward_insufficient = 2131886885;
    public static final int music_rose_reward_my_balance = 2131886886;
    public static final int music_rose_reward_roses = 2131886887;
    public static final int music_rose_reward_to = 2131886888;
    /**
     * music_rose_rewarded follows all the music_rose_reward_ names because the underscore sorts
     * before the letter d.
     */
    public static final int music_rose_rewarded = 2131886889;
    public static final int music_rose_rewarded_roses = 2131886890;
    /**
     * The task_ strings sit together at 2131886891 and 2131886892 because they share that prefix.
     */
    public static final int music_rose_task_done = 2131886891;
    public static final int music_rose_task_go = 2131886892;
    public static final int music_rose_watch_ad_btn = 2131886893;
    public static final int music_rose_write_comment = 2131886894;
    public static final int music_rose_write_congratulations = 2131886895;
}
