package com.albevo.music.modules.preferences.api;

import user.contact.UserContactModel;

import kotlin.coroutines.Continuation;

import app.annotations.o_2;

import repository.ApiResponse;

/**
 * Each method takes a continuation and returns Object, which is how a Kotlin suspend function
 * appears from Java.
 */
public interface PreferencesApi {
    @o_2("/UserCenter/getUserContact")
    Object getUserContact(Continuation<? super ApiResponse<UserContactModel>> continuation);

    @o_2("/Passport/LogOut")
    Object logout(Continuation<? super ApiResponse<Object>> continuation);
}
