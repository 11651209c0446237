package com.albevo.music.foundation.http.repository;

import annotations.Authenticated;
import annotations.Field;
import annotations.Post;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;
import repository.TokenResult;

public interface TokenApi {
    @Post("/Passport/GetToken")
    @Authenticated
    Object getToken(@Field("refreshToken") String refreshToken, Continuation<? super ApiResponse<TokenResult>> continuation);
}
