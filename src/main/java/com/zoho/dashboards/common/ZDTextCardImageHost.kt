package com.zoho.dashboards.common

/**
 * Picks the host of a text card image: the whole card or an inline label.
 */
enum class ZDTextCardImageHost {
    WholeCard,

    InlineLabel,
}
