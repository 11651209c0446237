/*
 * Integer view identifiers for the topic module's layouts, passed to findViewById-style lookups.
 * Each is a compile-time constant copied into callers.
 */
package com.albevo.music.modules.topic;

public final class R$id {

	public static final int toolbar = 2131363108;
	public static final int refreshLayout = 2131362846;
	public static final int recyclerView = 2131362844;
	public static final int tvNo = 2131363218;
	public static final int topDetail = 2131363111;
	public static final int topicListView = 2131363114;
	public static final int featuredVideosView = 2131362274;
	public static final int hotTopicListView = 2131362327;
	public static final int tvRewardNum = 2131363226;
	public static final int tvPost = 2131363223;
	public static final int ruleLayout = 2131362881;
	public static final int ruleText = 2131362882;
	public static final int appBarLayout = 2131361956;
	public static final int titleLayout = 2131363098;

	/**
	 * title and recyclerView share their values with the tool-center ids of the same names, so
	 * each refers to the same id across both modules' layouts.
	 */
	public static final int title = 2131363094;
	public static final int desc = 2131362168;

	public static final int userName = 2131363283;
	public static final int avatar = 2131361986;

	public static final int ruleTip = 2131362883;

	public static final int play = 2131362826;
	public static final int cover = 2131362149;
	public static final int barrier = 2131362000;
}
