/*
 * Holds the int tags passed to the global notifier to say what changed, such as player status,
 * player progress or the collection. Each of the fourteen values is distinct, so listeners can
 * tell them apart.
 */
package com.jalriza.news.mobile;

/**
 * 监听标记
 * 
 *
 */
public class DtNotifierTag {
	public static final int TAG_UPDATE_CLASS_LIST = 1001;
	public static final int TAG_CHANGE_CLASS = 1000;
	public static final int TAG_CHANGE_PLAY_MEDIA = 1002;
	public static final int TAG_CHANGE_PLAY_LIST = 1003;
	public static final int TAG_PLAYER_STATUS_CHANGE = 1004;
	public static final int TAG_PLAYER_PROGRESS_CHANGE = 1005;
	public static final int TAG_PLAYER_START = 1006;
	public static final int TAG_PLAYER_PAUSE = 1007;
	public static final int TAG_PLAYER_ERROR = 1008;
	public static final int TAG_PLAYER_PREPARE = 1009;
	public static final int TAG_PLAYER_COMPLETE = 1010;
	public static final int TAG_CHANGE_COLLECTION = 1011;
	public static final int TAG_TIME_REDUCE = 1012;
	public static final int TAG_TIME_OUT = 1013;
}
