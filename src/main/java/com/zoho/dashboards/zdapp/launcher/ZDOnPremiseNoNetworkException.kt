package com.zoho.dashboards.zdapp.launcher

/**
 * Thrown when the device currently has no usable internet connection.
 */
class ZDOnPremiseNoNetworkException : RuntimeException("Device has no active internet connection")
