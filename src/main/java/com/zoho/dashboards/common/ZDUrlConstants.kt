package com.zoho.dashboards.common

/** Separators used when the app joins URL or resource-id parts. */
object ZDUrlConstants {
    const val slash = "/"
}
