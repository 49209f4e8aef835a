/*
 * Holds a single AppLaunch constant, usable wherever ZDEventsMeta values are expected.
 */
package com.zoho.dashboards.common

enum class UserCountTracking : ZDEventsMeta{
    AppLaunch
}
