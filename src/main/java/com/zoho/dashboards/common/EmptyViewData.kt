/*
 * Holds the icon, title and message for an empty-content view.
 */
package com.zoho.dashboards.common

data class EmptyViewData(val emptyIcon: Int, val emptyTitle: String, val emptyMessage: String)
