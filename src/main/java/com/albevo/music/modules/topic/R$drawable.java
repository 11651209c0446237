/*
 * Integer drawable resource identifiers for the topic module, passed to resource lookups that
 * return the matching image.
 */
package com.albevo.music.modules.topic;

public final class R$drawable {

	public static final int music_topic_no_data = 2131231541;
	public static final int music_topic_more = 2131231540;

	public static final int music_topic_play = 2131231542;
	public static final int music_topic_rule_tip = 2131231543;
	public static final int music_topic_top = 2131231544;
}
