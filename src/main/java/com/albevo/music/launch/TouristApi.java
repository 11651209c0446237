/*
 * Retrofit service with two suspending POST endpoints: a tourist login that returns an
 * AccountEntity, and a form-encoded call that sends one gaid field. Both results come wrapped in
 * ApiResponse.
 */
package com.albevo.music.launch;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import model.AccountEntity;

import repository.ApiResponse;
import repository.CallbackResponse;

public interface TouristApi {
    @POST("/Passport/touristLogin")
    Object getTouristAccount(Continuation<? super ApiResponse<AccountEntity>> continuation);

    @FormUrlEncoded
    @POST("/Home/BindGaid")
    Object bindGaid(@Field("gaid") String str, Continuation<? super ApiResponse<CallbackResponse>> continuation);
}
