package com.zoho.maps.retrofitUtilAndroid.interfaces;

import com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType;

/**
 * The outcome of one RestApiUtil request. On success, response is a String, a JSONObject or an
 * InputStream, as responseType says; on failure, responseCode is -1 when no response came back.
 */
public interface RestApiListener {
    void onApiCallSuccess(int responseCode, Object response, String callType, RetrofitReturnType responseType);

    void onApiCallFailure(String callType, int responseCode, Throwable throwable);
}
