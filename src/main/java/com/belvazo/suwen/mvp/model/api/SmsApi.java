/*
 * Declares a Retrofit GET to /sendsms.php that sends type and mobile as query parameters and emits
 * the parsed ApiResponse.
 */
package com.belvazo.suwen.mvp.model.api;

import com.belvazo.suwen.mvp.model.parse.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SmsApi {
    @GET("/sendsms.php")
    Observable<ApiResponse> sendSms(@Query("type") int smsType, @Query("mobile") String mobilePhone);
}
