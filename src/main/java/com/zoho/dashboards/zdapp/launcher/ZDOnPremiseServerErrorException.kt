/*
 * Runtime error for a non-2xx on-premise response; only the message keeps the code.
 */
package com.zoho.dashboards.zdapp.launcher

class ZDOnPremiseServerErrorException(httpCode: Int) : RuntimeException("On-premise request failed: HTTP $httpCode")
