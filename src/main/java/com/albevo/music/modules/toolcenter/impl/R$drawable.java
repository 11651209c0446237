/*
 * Integer drawable resource identifiers for the tool-center screens, passed to resource lookups
 * such as ContextCompat.getDrawable. Each is a static final int with a literal value, so it is a
 * compile-time constant that callers copy into their own code.
 */
package com.albevo.music.modules.toolcenter.impl;

public final class R$drawable {

	public static final int music_toolcenter_cleaner = 2131231528;

	public static final int music_toolcenter_progress_drawable = 2131231534;
	public static final int music_toolcenter_up_arrow = 2131231539;

	public static final int music_toolcenter_selected = 2131231536;
	public static final int music_toolcenter_unselected = 2131231538;
	public static final int music_toolcenter_all_selected = 2131231525;
	public static final int music_toolcenter_apk = 2131231526;
	public static final int music_toolcenter_ad = 2131231524;
	public static final int music_toolcenter_cache = 2131231527;
	/**
	 * The spelling recidual is part of the resource name and must match it exactly; the string ids
	 * use the same spelling.
	 */
	public static final int music_toolcenter_recidual = 2131231535;
	public static final int music_toolcenter_temp = 2131231537;
	public static final int music_toolcenter_icon_apk = 2131231530;
	public static final int music_toolcenter_icon_ad = 2131231529;
	public static final int music_toolcenter_icon_temp = 2131231532;
	public static final int music_toolcenter_icon_recidual = 2131231531;
	public static final int music_toolcenter_loading = 2131231533;
}
