/*
 * Retrofit service for preference calls. Each method is a bodiless POST written in suspend form
 * with a trailing Continuation, and its result is wrapped in ApiResponse.
 */
package com.albevo.music.modules.preferences.api;

import user.contact.UserContactModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

import repository.ApiResponse;

public interface PreferencesApi {
    @POST("/UserCenter/getUserContact")
    Object getUserContact(Continuation<? super ApiResponse<UserContactModel>> continuation);

    @POST("/Passport/LogOut")
    Object logout(Continuation<? super ApiResponse<Object>> continuation);
}
