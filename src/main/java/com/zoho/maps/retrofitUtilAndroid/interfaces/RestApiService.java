/*
 * Retrofit interface with one form-encoded POST and three GET overloads that differ only in which
 * headers they send. Each method puts the caller's relative path, with encoded set to true so
 * slashes are not escaped, after the base URL of the Retrofit instance.
 */
package com.zoho.maps.retrofitUtilAndroid.interfaces;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RestApiService {

    /**
     * The params map becomes the url-encoded form body; the content-type argument is also sent as
     * an explicit header.
     */
    @FormUrlEncoded
    @POST("{path}")
    Call<ResponseBody> makePostCall(@Path(value = "path", encoded = true) String path, @Header("User-Agent") String user_agent, @Header("Authorization") String authorization, @Header("content-type") String contentType, @FieldMap HashMap<String,String> params);

    /**
     * Query values are encoded as true, so they are inserted as given and the caller must encode
     * them beforehand.
     */
    @GET("{path}")
    Call<ResponseBody> makeGetCall(@Path(value = "path", encoded = true) String path, @Header("User-Agent") String user_agent, @Header("Authorization") String authorization, @Header("content-type") String contentType, @QueryMap(encoded = true) HashMap<String,String> params);

    /**
     * Same GET without the content-type header.
     */
    @GET("{path}")
    Call<ResponseBody> makeGetCall(@Path(value = "path", encoded = true) String path, @Header("User-Agent") String user_agent, @Header("Authorization") String authorization, @QueryMap(encoded = true) HashMap<String,String> params);

    /**
     * Same GET with only the User-Agent header.
     */
    @GET("{path}")
    Call<ResponseBody> makeGetCall(@Path(value = "path", encoded = true) String path, @Header("User-Agent") String user_agent, @QueryMap(encoded = true) HashMap<String,String> params);

}
