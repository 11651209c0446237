package com.albevo.music.modules.task.repository;

import app.dialog.DailyTaskRewardModule;

import kotlin.coroutines.Continuation;

import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.o_2;

import app.task.model.TaskDailyModel;
import app.task.model.TaskPageModel;
import app.task.model.WindowModel;

import repository.ApiResponse;
import repository.CallbackResponse;

/**
 * 任务中心接口
 */
public interface TaskApi {

    /**
     * 领取模块奖励
     *
     * @param type  奖励模块名
     * @param value 奖励数额
     */
    @o_2("/task/RewardModule")
    @e_2
    Object rewardModule(@c_2("rewardModuleName") String type,
                        @c_2("rewardAmount") String value,
                        Continuation<? super ApiResponse<DailyTaskRewardModule>> param);

    /**
     * 领取每日任务奖励
     */
    @o_2("/task/DailyTaskReward")
    @e_2
    Object dailyTaskReward(@c_2("taskType") String type,
                           Continuation<? super ApiResponse<TaskDailyModel>> param);

    /**
     * 窗口配置信息
     */
    @o_2("/Window/Windows")
    @e_2
    Object getWindows(@c_2("page") String page,
                      Continuation<? super ApiResponse<WindowModel>> param);

    /**
     * 任务列表页配置项
     */
    @o_2("/task/getPageInfo")
    Object getTaskList(Continuation<? super ApiResponse<TaskPageModel>> param);


    /**
     * 视频曝光结算
     */
    @o_2("/ImpressForVideo/Settle")
    @e_2
    Object impressForVideoSettle(@c_2("task_type") String type,
                                 @c_2("tid") String tid,
                                 Continuation<? super ApiResponse<CallbackResponse>> param);
}
