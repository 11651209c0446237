/*
 * Holds the reward module's one string resource ID, music_reward_my_cash.
 */
package com.albevo.music.modules.reward.impl;

public final class R$string {
    public static final int music_reward_my_cash = 2131886870;
}
