/*
 * Resource IDs for the reward module's drawables; the values run consecutively from 2131231478 to
 * 2131231481 in name order.
 */
package com.albevo.music.modules.reward.impl;

public final class R$drawable {
    public static final int music_reward_pin_view_closed = 2131231480;
    public static final int music_reward_coin = 2131231479;
    public static final int music_reward_cash = 2131231478;
    public static final int music_reward_pin_view_open = 2131231481;
}
