/*
 * Enumerates six named app features as plain constants with no attached behaviour.
 */
package com.zoho.dashboards.common

enum class ZDFeatures {
    Insights,
    Comments,
    Share,
    ReportsTab,
    Apptics,
    PushNotification
}
