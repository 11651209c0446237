/*
 * Integer layout resource identifiers for the topic module's fragments, list items and tab view,
 * used when inflating them.
 */
package com.albevo.music.modules.topic;

public final class R$layout {

	public static final int music_topic_fragment_centre = 2131558686;

	public static final int music_topic_fragment_hot = 2131558687;
	public static final int music_topic_fragment_rank = 2131558688;

	public static final int music_topic_item_hot = 2131558689;
	/**
	 * Each item layout has a separate new_style variant with its own id, so the caller chooses
	 * which one to inflate.
	 */
	public static final int music_topic_item_hot_new_style = 2131558690;

	public static final int music_topic_item_list = 2131558691;
	public static final int music_topic_item_list_new_style = 2131558692;

	public static final int music_topic_item_video = 2131558693;
	public static final int music_topic_view_tab = 2131558694;
}
