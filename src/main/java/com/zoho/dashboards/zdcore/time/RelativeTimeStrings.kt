package com.zoho.dashboards.zdcore.time

/**
 * Localized words for [ZDRelativeTimeFormatter.format].
 */
data class RelativeTimeStrings(
    /** Word for "at". */
    val at: String,
    /** "Today" relative label. */
    val today: String,
    /** "Yesterday" relative label. */
    val yesterday: String,
)
