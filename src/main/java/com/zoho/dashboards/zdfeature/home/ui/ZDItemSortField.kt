package com.zoho.dashboards.zdfeature.home.ui

/**
 * Module-internal; the order of declaration fixes each ordinal.
 */
internal enum class ZDItemSortField {
    NAME,
    RECENTLY_ACCESSED,
    CREATED_ON,
}
