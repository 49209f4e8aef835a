/*
 * Reports whether the stored server build number, parsed as a decimal and truncated to an integer,
 * reaches minSupportVersion.
 */
package com.zoho.dashboards.zdapp.di.network


object OnPremiseRequestUtil {
    const val minSupportVersion = 5400

    @Volatile
    var buildNumber: String = ""

    fun isFeatureSupported(): Boolean {
        // An empty or non-numeric buildNumber parses to null and fails the check, and "5399.9"
        // truncates to 5399 and fails too.
        val buildNum = buildNumber.toDoubleOrNull()
        if (buildNum == null || buildNum.toInt() < minSupportVersion) {
            return false
        }

        return true
    }
}
