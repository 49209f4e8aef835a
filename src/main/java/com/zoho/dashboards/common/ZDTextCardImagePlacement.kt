package com.zoho.dashboards.common

/**
 * Lists the four positions a text card image can take.
 */
enum class ZDTextCardImagePlacement {
    Top,
    Bottom,
    Leading,
    Trailing,
}
