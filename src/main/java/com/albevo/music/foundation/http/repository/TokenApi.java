package com.albevo.music.foundation.http.repository;

import annotations.Authenticated;
import annotations.Field;
import annotations.Post;

import coroutines.Continuation2;

import repository.ApiResponse;
import repository.TokenResult;

public interface TokenApi {
    @Post("/Passport/GetToken")
    @Authenticated
    Object getToken(@Field("refreshToken") String refreshToken, Continuation2<? super ApiResponse<TokenResult>> continuation);
}
