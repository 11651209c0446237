/*
 * Integer string resource identifiers for the topic centre texts, resolved through
 * Context.getString. Each is a compile-time constant, so callers keep the value they were built
 * with.
 */
package com.albevo.music.modules.topic;

public final class R$string {

	public static final int music_topic_centre_title = 2131886950;

	public static final int music_topic_centre_more_topic_activities = 2131886948;
	public static final int music_topic_centre_all_topics = 2131886944;
	public static final int music_topic_centre_more_featured_videos = 2131886947;
	public static final int music_topic_centre_featured_videos = 2131886945;
	public static final int music_topic_centre_full_ranking = 2131886946;
	public static final int music_topic_centre_topics_ranking = 2131886952;
	public static final int music_topic_centre_post = 2131886949;


	public static final int music_topic_video_no_data = 2131886953;
	public static final int music_topic_centre_top_desc = 2131886951;
}
