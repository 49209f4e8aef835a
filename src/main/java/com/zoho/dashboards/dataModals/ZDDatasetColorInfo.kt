/*
 * Holds a dataset color; dark and light variants default to it.
 */
package com.zoho.dashboards.dataModals

data class ZDDatasetColorInfo(val dataColor: Int, val darkColor: Int = dataColor, val lightColor: Int = dataColor)
