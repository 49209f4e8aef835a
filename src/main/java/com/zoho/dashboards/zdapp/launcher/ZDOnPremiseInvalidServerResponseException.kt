package com.zoho.dashboards.zdapp.launcher

/**
 * Thrown when an on-premise server response is malformed.
 */
class ZDOnPremiseInvalidServerResponseException :
    RuntimeException("On-premise server response is malformed")
