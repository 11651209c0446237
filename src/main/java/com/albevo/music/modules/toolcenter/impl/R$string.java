/*
 * Integer string resource identifiers for the tool-center screens, resolved through
 * Context.getString the way TaskToolBar resolves its own module's title. Each is a compile-time
 * constant copied into callers, so a caller keeps the value it was built with.
 */
package com.albevo.music.modules.toolcenter.impl;

public final class R$string {

	public static final int music_toolcenter_cleaner_title = 2131886925;


	public static final int music_toolcenter_ad = 2131886918;
	public static final int music_toolcenter_apk = 2131886920;
	public static final int music_toolcenter_cache = 2131886922;
	/**
	 * The spelling recidual is part of the resource name and must match it exactly; the drawable
	 * ids use the same spelling.
	 */
	public static final int music_toolcenter_recidual = 2131886937;
	public static final int music_toolcenter_temp = 2131886943;
	public static final int music_toolcenter_junk_selected = 2131886934;

	public static final int music_toolcenter_cleaned = 2131886924;
	public static final int music_toolcenter_none_cleaned = 2131886935;
	public static final int music_toolcenter_free_up = 2131886929;
	public static final int music_toolcenter_free_up_0 = 2131886930;
	public static final int music_toolcenter_finish = 2131886928;

	/**
	 * These four ids name separate resources, so a dialog that uses them can change any one text
	 * without touching the others.
	 */
	public static final int music_toolcenter_stop_clean_title = 2131886942;
	public static final int music_toolcenter_stop_clean_description = 2131886940;
	public static final int music_toolcenter_stop_clean_ok = 2131886941;
	public static final int music_toolcenter_stop_clean_cancel = 2131886939;

	public static final int music_toolcenter_scanning = 2131886938;
	public static final int music_toolcenter_junk_found = 2131886933;
	public static final int music_toolcenter_clean_junk = 2131886923;
	public static final int music_toolcenter_freeing = 2131886931;
	public static final int music_toolcenter_cleaning = 2131886926;
	public static final int music_toolcenter_cleaning_btn = 2131886927;


	public static final int music_toolcenter_advice_clean = 2131886919;
	public static final int music_toolcenter_booster_title = 2131886921;
	public static final int music_toolcenter_installed = 2131886932;
	public static final int music_toolcenter_not_installed = 2131886936;
}
