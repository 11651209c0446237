package com.albevo.music.host.data;

import app.config3.InitData;

import app.config3.QuitWindowData;

import dl.d_2;

import app.annotations.f;

import repository.ApiResponse;

public interface HostApi {

    /**
     * Interface fields are implicitly public static final. This value is computed once, when the
     * interface is initialized, and is always 0 here.
     */
    int startValue = computeStartValue();

    static int computeStartValue() {
        return 0;
    }

    @f("/home/init")
    Object init(d_2<? super ApiResponse<InitData>> continuation);

    @f("/Window/GetQuitWindow")
    Object getQuitWindow(d_2<? super ApiResponse<QuitWindowData>> continuation);

    @f("/Window/GetQuitWindowReward")
    Object getQuitWindowReward(d_2<? super ApiResponse<Object>> continuation);

}
