package com.albevo.music.modules.task.provider;

/**
 * 标记接口
 */
public interface IKeep {
}
