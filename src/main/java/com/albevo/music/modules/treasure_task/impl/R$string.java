/*
 * Constant string resource ids for the treasure_task package, turned into text through a Context
 * or a helper such as setTextRes. They are separate from the treasure.impl R$string that
 * TreasureCardLarge imports.
 */
package com.albevo.music.modules.treasure_task.impl;

/**
 *  字符串引用，系统自动生成，请勿修改
 *
 */
public final class R$string {
	/**
	 * Entries are grouped by name prefix: box, card and open strings first, then tips.
	 */
	public static final int music_treasure_task_box_cd = 2131886961;

	public static final int music_treasure_task_card_day = 2131886962;

	public static final int music_treasure_task_card_done = 2131886963;

	public static final int music_treasure_task_card_get = 2131886964;

	public static final int music_treasure_task_card_open = 2131886965;

	public static final int music_treasure_task_open_all_title = 2131886966;

	public static final int music_treasure_task_open_btn = 2131886967;

	public static final int music_treasure_task_open_cd = 2131886968;

	public static final int music_treasure_task_open_coins = 2131886969;

	public static final int music_treasure_task_open_doubled = 2131886970;

	public static final int music_treasure_task_open_extra_title = 2131886971;

	public static final int music_treasure_task_open_title = 2131886972;

	/**
	 * Two tips button strings precede the three description sets.
	 */
	public static final int music_treasure_task_tips_btn = 2131886973;

	public static final int music_treasure_task_tips_btn_open = 2131886974;

	/**
	 * Free, login and video each have three description strings plus a title.
	 */
	public static final int music_treasure_task_tips_free_description1 = 2131886975;

	public static final int music_treasure_task_tips_free_description2 = 2131886976;

	public static final int music_treasure_task_tips_free_description3 = 2131886977;

	public static final int music_treasure_task_tips_free_title = 2131886978;

	public static final int music_treasure_task_tips_login_description1 = 2131886979;

	public static final int music_treasure_task_tips_login_description2 = 2131886980;

	public static final int music_treasure_task_tips_login_description3 = 2131886981;

	public static final int music_treasure_task_tips_login_title = 2131886982;

	public static final int music_treasure_task_tips_video_description1 = 2131886983;

	public static final int music_treasure_task_tips_video_description2 = 2131886984;

	public static final int music_treasure_task_tips_video_description3 = 2131886985;

	/**
	 * Last entry; the values run consecutively from the first.
	 */
	public static final int music_treasure_task_tips_video_title = 2131886986;
}
