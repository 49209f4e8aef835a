/*
 * The two states, Closed and Open, of a swipe-to-reveal notification item.
 */
package com.zoho.dashboards.zdfeature.notification.ui

internal enum class NotificationSwipeRevealValue {
    Closed,
    Open
}
