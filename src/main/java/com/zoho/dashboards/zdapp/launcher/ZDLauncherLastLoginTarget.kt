package com.zoho.dashboards.zdapp.launcher

/** The login target used last, read back from its stored string value. */
enum class ZDLauncherLastLoginTarget {
    Cloud,
    OnPremise,
    ;

    internal companion object {
        /**
         * These strings are what gets persisted. Changing them makes earlier stored values read
         * back as Cloud.
         */
        const val STORED_VALUE_CLOUD = "cloud"
        const val STORED_VALUE_ON_PREMISE = "on_premise"

        // Unknown or missing values fall back to the cloud target.
        fun fromStoredValue(value: String?): ZDLauncherLastLoginTarget = when (value) {
            STORED_VALUE_CLOUD -> Cloud
            STORED_VALUE_ON_PREMISE -> OnPremise
            else -> Cloud
        }
    }
}
