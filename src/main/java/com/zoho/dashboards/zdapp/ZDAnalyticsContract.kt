package com.zoho.dashboards.zdapp

import unnamed.StringLauncher

/**
 * Exposes the Apptics analytics integration.
 */
interface ZDAnalyticsContract {

    val appticsImpl: StringLauncher

    fun initializeApptics()

    /**
     * Looks up the Apptics value registered under apiId.
     */
    fun getAppticsStringValue(apiId: Int): Long
}
