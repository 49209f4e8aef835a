package com.zoho.maps.retrofitUtilAndroid.utils;

/**
 * How RestApiUtil hands a successful body to its listener: as text, parsed JSON or an open stream.
 */
public enum RetrofitReturnType {
    STRING,
    JSONOBJECT,
    BYTESTREAM
}
