/*
 * Tracks whether a trash swipe reveal is Closed or Open.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

internal enum class TrashSwipeRevealValue {
    Closed,
    Open
}
