package com.zoho.maps.retrofitUtilAndroid.utils;

/**
 * The HTTP methods RestApiUtil can send.
 */
public enum RequestMethod {
    GET,
    POST
}
