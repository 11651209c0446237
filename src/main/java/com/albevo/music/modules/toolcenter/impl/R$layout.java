/*
 * Integer layout resource identifiers for the tool-center screens, passed to inflation or
 * setContentView.
 */
package com.albevo.music.modules.toolcenter.impl;

public final class R$layout {

	public static final int music_toolcenter_activity_cleaner = 2131558683;

	public static final int music_toolcenter_ad_layout = 2131558684;

	public static final int music_toolcenter_junk_item = 2131558685;
}
