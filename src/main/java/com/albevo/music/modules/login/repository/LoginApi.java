/*
 * Declares the HTTP calls behind the login, registration, verification-code and password-reset
 * screens as a Retrofit service. Each method names a POST path and, for form calls, the form
 * fields it sends. Every method has the Java shape of a Kotlin suspend function: the last argument
 * is a Continuation and the return type is Object, so callers run them from coroutines. The result
 * arrives as an ApiResponse wrapping a ResultStatus, a CountryCodeModel or list of them, an
 * AccountEntity or a CallbackResponse. Several paths are shared by two methods that differ only in
 * which fields they send.
 */
package com.albevo.music.modules.login.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import model.AccountEntity;
import model.CountryCodeModel;
import model.ResultStatus;

import repository.ApiResponse;
import repository.CallbackResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at run time from these annotations, and the interface itself
 * keeps no state between calls.
 */
public interface LoginApi {

    @FormUrlEncoded
    @POST("/Login/ForgetPassword")
    Object resetMobilePassword(@Field("mobilePrefix") String mobilePrefix,
                               @Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("code") String code,
                               Continuation<? super ApiResponse<ResultStatus>> continuation);

    /**
     * Email variant of the same endpoint, so the server receives only email, password and code and
     * no mobile fields.
     */
    @FormUrlEncoded
    @POST("/Login/ForgetPassword")
    Object resetEmailPassword(@Field("email") String email,
                              @Field("password") String password,
                              @Field("code") String code,
                              Continuation<? super ApiResponse<ResultStatus>> continuation);


    /**
     * Apart from the continuation it takes no arguments and sends no form fields, so the server
     * picks the default area without any client input.
     */
    @POST("/Login/getUserMobileArea")
    Object getDefaultArea(Continuation<? super ApiResponse<CountryCodeModel>> continuation);


    @POST("/Login/getMobileAreaList")
    Object getCountryAreaList(Continuation<? super ApiResponse<List<CountryCodeModel>>> continuation);


    /**
     * The business value is sent as given. sendMobileSms, verifyMobileSms and verifyEmailSms carry
     * a field of the same name.
     */
    @FormUrlEncoded
    @POST("/Sms/EmailCode")
    Object sendEmailCode(@Field("email") String email,
                         @Field("business") String business,
                         Continuation<? super ApiResponse<ResultStatus>> continuation);


    @FormUrlEncoded
    @POST("/Sms/SendMobileSms")
    Object sendMobileSms(@Field("mobilePrefix") String mobilePrefix,
                         @Field("mobile") String mobile,
                         @Field("business") String business,
                         Continuation<? super ApiResponse<ResultStatus>> continuation);

    /**
     * 校验短信验证码
     * @param mobilePrefix 手机区号
     * @param mobile 手机号码
     * @param business 具体用途
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("/Sms/VerifyCode")
    Object verifyMobileSms(@Field("mobilePrefix") String mobilePrefix,
                           @Field("mobile") String mobile,
                           @Field("business") String business,
                           @Field("code") String code,
                           Continuation<? super ApiResponse<ResultStatus>> continuation);

    @FormUrlEncoded
    @POST("/Sms/VerifyEmailCode")
    Object verifyEmailSms(@Field("email") String email,
                          @Field("business") String business,
                          @Field("code") String code,
                          Continuation<? super ApiResponse<ResultStatus>> continuation);


    /**
     * Shares /Login/UserRegisterCheck with verifyPhoneRegister. The type field goes alongside
     * email here, and alongside areaNumber and mobile there.
     */
    @FormUrlEncoded
    @POST("/Login/UserRegisterCheck")
    Object verifyEmailRegister(@Field("type") String type,
                               @Field("email") String email,
                               Continuation<? super ApiResponse<ResultStatus>> continuation);

    /**
     * Here the area code travels as areaNumber, not as mobilePrefix as in the SMS and reset calls,
     * so the two names must not be swapped.
     */
    @FormUrlEncoded
    @POST("/Login/UserRegisterCheck")
    Object verifyPhoneRegister(@Field("type") String type,
                               @Field("areaNumber") String areaNumber,
                               @Field("mobile") String mobile,
                               Continuation<? super ApiResponse<ResultStatus>> continuation);

    /**
     * Unlike the other login calls this one resolves to an AccountEntity rather than a status.
     * site_name and ext_info are sent as plain strings.
     */
    @FormUrlEncoded
    @POST("/passport/unionLogin")
    Object unionLogin(@Field("site_name") String siteName,
                      @Field("ext_info") String extInfo,
                      Continuation<? super ApiResponse<AccountEntity>> continuation);


    /**
     * Sends only the nickname field to /Me/Edit and expects a CallbackResponse rather than a
     * ResultStatus.
     */
    @FormUrlEncoded
    @POST("/Me/Edit")
    Object updateNickName(@Field("nickname") String nickname,
                          Continuation<? super ApiResponse<CallbackResponse>> continuation);

    /**
     * Sends only the new password, with no phone, email or code field, so the account it applies
     * to is not named in the request body.
     */
    @FormUrlEncoded
    @POST("/UserCenter/CreatePassword")
    Object createPhonePassword(@Field("password") String password,
                               Continuation<? super ApiResponse<ResultStatus>> continuation);

}
