/*
 * Two levels of the sort menu, a root and a direction.
 */
package com.zoho.dashboards.zdfeature.home.ui

internal enum class ZDItemSortMenuLevel {
    Root,
    Direction,
}
