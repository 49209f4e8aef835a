/*
 * Groups dashboard picker items under a key and an optional title.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ItemRef

internal data class DashboardPickerSection(
    val key: String,
    val title: String?,
    val items: List<ItemRef>,
)
