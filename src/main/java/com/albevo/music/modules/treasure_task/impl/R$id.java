/*
 * Constant view id values for the treasure_task package; TreasureCardLarge uses none of them and
 * links its children through getId() of their generated ids.
 */
package com.albevo.music.modules.treasure_task.impl;

/**
 *  资源引用，系统自动生成，请勿修改
 *
 */
public final class R$id {
	/**
	 * btn, btn2 and btn3 are three separate ids.
	 */
	public static final int btn = 2131362027;

	public static final int btn2 = 2131362028;

	public static final int btn3 = 2131362029;

	public static final int btnBg = 2131362030;

	public static final int btnIcon = 2131362033;

	public static final int btnText = 2131362035;

	public static final int btnTimes = 2131362036;

	public static final int chestLottie = 2131362065;

	public static final int coinsGroup = 2131362100;

	public static final int dismiss = 2131362184;

	public static final int earned = 2131362201;

	public static final int statusBar = 2131363019;

	public static final int title = 2131363094;

	public static final int titleCenter = 2131363096;
}
