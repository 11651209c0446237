/*
 * Resource id constants for the treasure module's drawables, read by code such as TreasureCard
 * (music_treasure_opened_big, music_treasure_btn). Each value must equal the id the Android build
 * assigned to that drawable; a mismatched value resolves to a different resource or fails with
 * Resources.NotFoundException.
 */
package com.albevo.music.modules.treasure.impl;

/**
 * Fields are static final int literals, so javac inlines their values into every class that uses
 * them; a changed value reaches a caller only after that caller is recompiled.
 */
public final class R$drawable {
    public static final int bg_card_gray = 2131230959;
    public static final int bg_card_large = 2131230960;
    public static final int bg_card_normal = 2131230961;
    public static final int bg_cards_title = 2131230962;
    public static final int bg_coin_tag_gray = 2131230964;
    public static final int bg_coin_tag_normal = 2131230965;
    public static final int music_treasure_box = 2131231545;
    public static final int music_treasure_box_gray = 2131231546;
    public static final int music_treasure_box_small = 2131231547;
    public static final int music_treasure_btn = 2131231548;
    public static final int music_treasure_btn_big = 2131231549;
    public static final int music_treasure_btn_gray = 2131231550;
    public static final int music_treasure_btn_huge = 2131231551;
    public static final int music_treasure_btn_large = 2131231552;
    public static final int music_treasure_card = 2131231553;
    public static final int music_treasure_card_large = 2131231554;
    public static final int music_treasure_coin = 2131231555;
    public static final int music_treasure_coin_small = 2131231556;
    public static final int music_treasure_coin_tiny = 2131231557;
    public static final int music_treasure_dismiss = 2131231558;
    public static final int music_treasure_opened_big = 2131231559;
    public static final int music_treasure_opened_large = 2131231560;
    public static final int music_treasure_shadow = 2131231561;
    public static final int music_treasure_tips = 2131231593;
    public static final int music_treasure_tips_left = 2131231594;
    public static final int music_treasure_video_tiny = 2131231595;
    public static final int music_treasure_video_white = 2131231596;
    public static final int shadow = 2131231680;
}
