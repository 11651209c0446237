package app.ads9;

/**
 * Four constants, whose ordinals run from 0 to 3 in declaration order.
 */
public enum WealthSource {
	 W_NA,
	 W_COMMON,
	 W_ACTIVITY,
	 W_TASKLIST;

}
