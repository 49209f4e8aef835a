package com.zoho.zdcommon.dataModal

/**
 * Pairs an app's display name with its icon, given as an Int.
 */
data class AppMeta(val appName: String, val appIcon: Int)
