/*
 * Two item sort orders, ascending and descending.
 */
package com.zoho.dashboards.zdfeature.home.ui

internal enum class ZDItemSortDirection {
    ASCENDING,
    DESCENDING,
}
