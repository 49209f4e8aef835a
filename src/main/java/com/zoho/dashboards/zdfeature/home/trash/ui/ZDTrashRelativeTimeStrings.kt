/*
 * Holds the already-localized templates the relative-time formatter picks from. All of them except
 * yesterday and justNow are filled with a single count argument.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

/**
 * Data-class equality matters here, because rememberTrashRelativeTime uses an instance as a
 * remember key.
 */
data class ZDTrashRelativeTimeStrings(
    val yesterday: String,
    val daysAgo: String,
    val hourAgo: String,
    val hoursAgo: String,
    val minuteAgo: String,
    val minutesAgo: String,
    val secondAgo: String,
    val secondsAgo: String,
    val justNow: String
)
