/*
 * Builds a GET or POST call through RestApiService, runs it asynchronously and reports the result
 * to a RestApiListener tagged with the caller's callType. sendRequest picks the service method
 * from the request method and the headers that are present, and getApicall enqueues the call. On
 * HTTP 200 with a body, getApicall converts the body to a String, JSONObject or InputStream as the
 * requested return type says. Other HTTP codes and transport failures go to onApiCallFailure.
 */
package com.zoho.maps.retrofitUtilAndroid.utils;

import android.util.Log;

import com.zoho.maps.retrofitUtilAndroid.interfaces.RestApiListener;
import com.zoho.maps.retrofitUtilAndroid.interfaces.RestApiService;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RestApiUtil {

    /**
     * Status passed to onApiCallFailure when no HTTP response arrived, kept outside the 100–599
     * HTTP range.
     */
    private static final int NETWORK_ERROR_CODE = -1;

    private static String contentType = "application/x-www-form-urlencoded";

    /**
     * Builds a new Retrofit instance for each request with no converter factory, so the service
     * methods can only return a raw ResponseBody.
     */
    private static RestApiService getApiService(String baseUrl){
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .build()

                .create(RestApiService.class);
    }

    /**
     * If requestMethod is neither POST nor GET, call stays null, nothing is sent and the listener
     * is never called.
     */
    public static void sendRequest(RequestMethod requestMethod, String callType, String baseUrl, String userAgent, String url, HashMap<String, String> params, String authorisation, final RestApiListener restApiListener, RetrofitReturnType responseType) {
        Call<ResponseBody> call=null;
        if(RequestMethod.POST == requestMethod){
           call = getApiService(baseUrl).makePostCall(url, userAgent, authorisation, contentType, params);
            // call.request() only builds the request so its URL can be logged; nothing is sent
            // until enqueue.
            Log.d("RestApiUtil sendRequest ", "POST call request--> "+call.request().url());
            Log.d("RestApiUtil sendRequest ", "POST call request params --> "+params);
        } else if(RequestMethod.GET == requestMethod){
            // Picks the overload that matches the headers present: Authorization plus content
            // type, Authorization only, or neither.
            if (authorisation != null && contentType != null){
                call = getApiService(baseUrl).makeGetCall(url, userAgent, authorisation, contentType, params);
            } else if (authorisation != null){
                call = getApiService(baseUrl).makeGetCall(url, userAgent, authorisation, params);
            } else {
                call = getApiService(baseUrl).makeGetCall(url, userAgent, params);
            }
            Log.d("RestApiUtil sendRequest ", "GET call request--> "+call.request().url());
            Log.d("RestApiUtil sendRequest ", "GET call request params --> "+params);
        }

        if (call != null){
            getApicall(call, callType, restApiListener, responseType);
        }
    }
    /**
     * Maps a status code to its class label, for example 404 gives "Client errors". Codes outside
     * 100–599, including NETWORK_ERROR_CODE, give an empty string.
     */
    private static String getErrorMessage(int responseCode){
        String responseMessage = "";
        if (responseCode >= 100 && responseCode < 200) {
            responseMessage = "Informational responses";
        } else if (responseCode >= 200 && responseCode < 300) {
            responseMessage = "Success";
        } else if (responseCode >= 300 && responseCode < 400) {
            responseMessage = "Redirection";
        } else if (responseCode >= 400 && responseCode < 500) {
            responseMessage = "Client errors";
        } else if (responseCode >= 500 && responseCode < 600) {
            responseMessage = "Server errors";
        }
        return responseMessage;
    }

    private static void getApicall(Call<ResponseBody> call, String callType, RestApiListener listener, RetrofitReturnType responseType){

        // enqueue returns at once, and the result reaches the listener later through one of the
        // two callbacks below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only exactly 200 counts as success. A 201 falls to the failure branch below with
                // the message "Success". A 200 with a null body matches neither branch, so the
                // listener is not called.
                if (response.body() != null && response.code() == 200) {
                    try {
                        if(RetrofitReturnType.STRING ==  responseType){
                            // string() reads the whole body into memory and closes it.
                            String responseString = response.body().string();
                            listener.onApiCallSuccess(response.code(), responseString, callType, responseType);
                        }else if(RetrofitReturnType.JSONOBJECT ==  responseType){
                            String responseString = response.body().string();
                            // Malformed JSON throws here and is reported through the catch as a
                            // failure with code 200.
                            JSONObject resultObject = new JSONObject(responseString);
                            listener.onApiCallSuccess(response.code(), resultObject, callType, responseType);
                        }else if(RetrofitReturnType.BYTESTREAM ==  responseType){
                            // The stream is passed on unread, so reading and closing it are left
                            // to the listener.
                            InputStream stream = response.body().byteStream();
                            listener.onApiCallSuccess(response.code(), stream, callType, responseType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onApiCallFailure(callType, response.code(), e);
                    }

                } else if (response.code() != 200) {
                    // The message is the status class label from getErrorMessage, not the server's
                    // response text.
                    Throwable throwable = new Throwable(getErrorMessage(response.code()));
                    listener.onApiCallFailure(callType, response.code(), throwable);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport errors such as no connection or a timeout arrive here with no HTTP
                    // status, so NETWORK_ERROR_CODE is reported.
                    listener.onApiCallFailure(callType, NETWORK_ERROR_CODE, t);
            }
        });
    }
}
