/*
 * Retrofit interface that posts a refresh token as a form field to the token endpoint; getToken is
 * a suspending call whose result arrives through the continuation.
 */
package com.albevo.music.foundation.http.repository;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;
import repository.TokenResult;

public interface TokenApi {
    @POST("/Passport/GetToken")
    @FormUrlEncoded
    Object getToken(@Field("refreshToken") String refreshToken, Continuation<? super ApiResponse<TokenResult>> continuation);
}
