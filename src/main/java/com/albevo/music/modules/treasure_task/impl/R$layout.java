/*
 * Holds the single layout resource id of the treasure_task package.
 */
package com.albevo.music.modules.treasure_task.impl;

/**
 *  资源引用，系统自动生成，请勿修改
 *
 */
public final class R$layout {
	public static final int music_treasure_task_open_fragment = 2131558698;
}
