/*
 * Declares the report module's Retrofit endpoints as Kotlin suspend functions seen from Java; each
 * ends in a Continuation and returns Object, with the body wrapped in ApiResponse. Every call is
 * form-encoded with String fields. The calls fetch report reasons by type, report a comment or a
 * content item, and fetch upload credentials by sourceType for attached images.
 */
package com.albevo.music.modules.report.impl;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import repository.ApiResponse;
import repository.CallbackResponse;

import report.ReportReasonData;
import report.SourceSts;

/**
 * commentReport and commentReportForExtra post to the same path, and the second one adds the
 * images and desc fields. The report method sends its content parameter under the field name desc.
 */
public interface ReportApi {

    /**
     * 获取举报类型
     */
    @FormUrlEncoded
    @POST("/home/getReportConfig")
    Object getReportReason(@Field("type") String type,
                           Continuation<? super ApiResponse<List<ReportReasonData>>> continuation);

    /**
     * 评论举报
     */
    @FormUrlEncoded
    @POST("/me/commentReport")
    Object commentReport(@Field("type") String type,
                         @Field("commentId") String commentId,
                         Continuation<? super ApiResponse<CallbackResponse>> continuation);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/me/contentReport")
    Object report(@Field("type") String type,
                  @Field("contentCode") String contentCode,
                  @Field("images") String images,
                  @Field("desc") String content,
                  Continuation<? super ApiResponse<CallbackResponse>> continuation);


    /**
     * 获取sts
     */
    @FormUrlEncoded
    @POST("/sts/sourceSts")
    Object sourceSts(@Field("sourceType") String sourceType, Continuation<? super ApiResponse<SourceSts>> continuation);

    /**
     * 评论举报
     */
    @FormUrlEncoded
    @POST("/me/commentReport")
    Object commentReportForExtra(@Field("type") String type,
                          @Field("commentId") String commentId,
                          @Field("images") String images,
                          @Field("desc") String desc,
                          Continuation<? super ApiResponse<CallbackResponse>> continuation);
}
