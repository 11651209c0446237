package com.albevo.music.modules.task.repository;

import app.dialog.DailyTaskRewardModule;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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
    @POST("/task/RewardModule")
    @FormUrlEncoded
    Object rewardModule(@Field("rewardModuleName") String type,
                        @Field("rewardAmount") String value,
                        Continuation<? super ApiResponse<DailyTaskRewardModule>> param);

    /**
     * 领取每日任务奖励
     */
    @POST("/task/DailyTaskReward")
    @FormUrlEncoded
    Object dailyTaskReward(@Field("taskType") String type,
                           Continuation<? super ApiResponse<TaskDailyModel>> param);

    /**
     * 窗口配置信息
     */
    @POST("/Window/Windows")
    @FormUrlEncoded
    Object getWindows(@Field("page") String page,
                      Continuation<? super ApiResponse<WindowModel>> param);

    /**
     * 任务列表页配置项
     */
    @POST("/task/getPageInfo")
    Object getTaskList(Continuation<? super ApiResponse<TaskPageModel>> param);


    /**
     * 视频曝光结算
     */
    @POST("/ImpressForVideo/Settle")
    @FormUrlEncoded
    Object impressForVideoSettle(@Field("task_type") String type,
                                 @Field("tid") String tid,
                                 Continuation<? super ApiResponse<CallbackResponse>> param);
}
