/*
 * Layout resource ids for the treasure module's card fragment, card item and coin button.
 */
package com.albevo.music.modules.treasure.impl;

public final class R$layout {
    public static final int music_treasure_card_fragment = 2131558695;
    public static final int music_treasure_card_item = 2131558696;
    public static final int music_treasure_coin_btn = 2131558697;
}
