/*
 * Constant drawable resource ids for the treasure_task package, used by name through this class.
 * It is a separate class from the treasure.impl R$drawable that TreasureCardLarge imports, so the
 * two sets of ids are not interchangeable.
 */
package com.albevo.music.modules.treasure_task.impl;

/**
 *  资源引用，系统自动生成，请勿修改
 *
 */
public final class R$drawable {
	/**
	 * The five btn entries are the button backgrounds of this package.
	 */
	public static final int music_treasure_task_btn_get = 2131231562;

	public static final int music_treasure_task_btn_gray = 2131231563;

	public static final int music_treasure_task_btn_large = 2131231564;

	public static final int music_treasure_task_btn_large_red = 2131231565;

	public static final int music_treasure_task_btn_open = 2131231566;

	/**
	 * The card entries are one base drawable and four rect colour variants.
	 */
	public static final int music_treasure_task_card = 2131231567;

	public static final int music_treasure_task_card_rect_gray = 2131231568;

	public static final int music_treasure_task_card_rect_green = 2131231569;

	public static final int music_treasure_task_card_rect_purple = 2131231570;

	public static final int music_treasure_task_card_rect_red = 2131231571;

	/**
	 * chest2 to chest4 each have close, gray and open variants; chest1 has only gray and open
	 * here.
	 */
	public static final int music_treasure_task_chest1_gray = 2131231572;

	public static final int music_treasure_task_chest1_open = 2131231573;

	public static final int music_treasure_task_chest2_close = 2131231574;

	public static final int music_treasure_task_chest2_gray = 2131231575;

	public static final int music_treasure_task_chest2_open = 2131231576;

	public static final int music_treasure_task_chest3_close = 2131231577;

	public static final int music_treasure_task_chest3_gray = 2131231578;

	public static final int music_treasure_task_chest3_open = 2131231579;

	public static final int music_treasure_task_chest4_close = 2131231580;

	public static final int music_treasure_task_chest4_gray = 2131231581;

	public static final int music_treasure_task_chest4_open = 2131231582;

	public static final int music_treasure_task_coin = 2131231583;

	public static final int music_treasure_task_coins = 2131231584;

	public static final int music_treasure_task_dismiss = 2131231585;

	public static final int music_treasure_task_open_box = 2131231586;

	public static final int music_treasure_task_rect_yellow = 2131231587;

	/**
	 * Four tips drawables, one per chest number.
	 */
	public static final int music_treasure_task_tips_chest1 = 2131231588;

	public static final int music_treasure_task_tips_chest2 = 2131231589;

	public static final int music_treasure_task_tips_chest3 = 2131231590;

	public static final int music_treasure_task_tips_chest4 = 2131231591;

	/**
	 * Last entry; the values run consecutively from the first.
	 */
	public static final int music_treasure_task_video_in_btn = 2131231592;
}
