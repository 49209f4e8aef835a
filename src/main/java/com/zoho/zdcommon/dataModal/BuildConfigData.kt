package com.zoho.zdcommon.dataModal

/**
 * Carries the version name, version code and application id, all as strings.
 */
data class BuildConfigData(
    val versionName: String,
    val versionCode: String,
    val applicationId: String
)
