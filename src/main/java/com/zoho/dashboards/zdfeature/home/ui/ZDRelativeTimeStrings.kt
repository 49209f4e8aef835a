package com.zoho.dashboards.zdfeature.home.ui

/**
 * Localizable strings for “modified N units ago” labels.
 *
 * Wire `%d` from UI as the first placeholder for [daysAgo], [monthsAgo] and [yearsAgo].
 *
 * @property today Used when the instant is today.
 * @property yesterday Used when the instant is one calendar day ago.
 * @property daysAgo Format string with one `%d` (e.g. `"%d days ago"`).
 * @property oneMonthAgo Used for an instant about one month ago.
 * @property monthsAgo Format string with one `%d` (e.g. `"%d months ago"`).
 * @property yearsAgo Format string with one `%d` (e.g. `"%d years ago"`).
 * @property oneYearAgo Used for an instant about one year ago.
 */
public data class ZDRelativeTimeStrings(
    val today: String,
    val yesterday: String,
    val daysAgo: String,
    val oneMonthAgo: String,
    val monthsAgo: String,
    val yearsAgo: String,
    val oneYearAgo: String,
)
