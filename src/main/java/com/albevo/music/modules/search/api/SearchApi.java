package com.albevo.music.modules.search.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;
import search.SearchResultWrapModel;

/**
 * Retrofit service of the search results page: one page of videos matching a keyword. The
 * trailing Continuation makes it a Kotlin suspend call.
 */
public interface SearchApi {
    @FormUrlEncoded
    @POST("/Search/Search")
    Object search(@Field("keyword") String keyword,
                  @Field("page") int page,
                  @Field("pageSize") int pageSize,
                  Continuation<? super ApiResponse<SearchResultWrapModel>> continuation);
}
