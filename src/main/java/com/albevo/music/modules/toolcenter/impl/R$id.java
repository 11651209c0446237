/*
 * Integer view identifiers for the tool-center layouts, passed to findViewById-style lookups to
 * locate views. Each is a compile-time constant copied into callers.
 */
package com.albevo.music.modules.toolcenter.impl;

public final class R$id {

	public static final int back = 2131361987;

	public static final int collapse = 2131362101;
	/**
	 * title and recyclerView hold the same values as the topic module's ids of those names, so one
	 * id names views in both modules.
	 */
	public static final int title = 2131363094;
	public static final int clean = 2131362075;

	public static final int statusBar = 2131363019;
	public static final int size = 2131362965;
	public static final int junkSize = 2131362446;
	public static final int cleanLayout = 2131362076;

	public static final int recyclerView = 2131362844;

	public static final int divider = 2131362186;
	public static final int spaceBottom = 2131362982;
	public static final int graySpace = 2131362306;
	public static final int spaceTop = 2131362985;

	public static final int selectStatus = 2131362911;

	public static final int icon = 2131362361;
	public static final int description = 2131362169;

	public static final int scanningPath = 2131362890;
	public static final int scanningProgress = 2131362891;
}
