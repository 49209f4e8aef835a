/*
 * Describes one list row: its texts, optional icons, layout type, selection state, style and a
 * caller-owned payload of type T.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A copy() shares its isSelected state object with the original, so changing selection through one
 * changes both.
 */
data class ZDListItemData<T>(
    val title: String,
    val description: String? = "",
    val startIcon: Int? = null,
    val endIcon: Int? = null,
    val isIcon: Boolean = true,
    val iconSize:DpSize= DpSize(32.dp,32.dp),
    val itemType: ZDListItemTypes,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val showDivider: Boolean = true,
    val viewStyle: ZDListItemStyle= ZDListItemStyle(),
    val customData: T,
)
