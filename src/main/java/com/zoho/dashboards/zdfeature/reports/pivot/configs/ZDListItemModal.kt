/*
 * Immutable description of one settings list entry; every field has a default, so callers set only
 * what differs.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

data class ZDListItemModal (
    val title: String = "",
    val subtitle: String = "",
    val type: String = "Switch",
    val name: String = "",
    val showDivider: Boolean = true,
    val isSwitchOn: Boolean = false,
    val isDisabled: Boolean = false,
)
