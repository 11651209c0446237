/*
 * Holds the layout resource ID for the reward balance view.
 */
package com.albevo.music.modules.reward.impl;

public final class R$layout {
    public static final int music_reward_balance_view = 2131558671;
}
