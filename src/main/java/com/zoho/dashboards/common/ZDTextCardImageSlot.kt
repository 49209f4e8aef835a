package com.zoho.dashboards.common

/**
 * Names the two image slots a text card has: Primary and Secondary.
 */
enum class ZDTextCardImageSlot {
    Primary,
    Secondary,
}
