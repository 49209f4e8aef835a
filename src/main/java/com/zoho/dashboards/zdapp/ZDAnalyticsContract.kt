/*
 * Declares how app code reaches Apptics: an optional controller, a setup call and a lookup by
 * integer id.
 */
package com.zoho.dashboards.zdapp

import unnamed.AppticsFeatureController

/**
 * Exposes the Apptics analytics integration.
 */
interface ZDAnalyticsContract {

    /**
     * When null, ZDBaseActivity skips the update check and does not forward activity results.
     */
    val appticsImpl: AppticsFeatureController?

    fun initializeApptics()

    fun getAppticsStringValue(apiId: Int): Long
}
