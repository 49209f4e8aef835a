package com.zoho.dashboards.zdapp.launcher

/**
 * Thrown when the target on-premise server has an expired license.
 */
class ZDOnPremiseLicenseExpiredException : RuntimeException("On-premise license is expired")
