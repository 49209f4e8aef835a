/*
 * Renders one ZDListItemData as a row by picking a layout composable from the data's itemType and
 * passing the same modifier, data and click callback to it. Nothing is kept between calls, so the
 * branch is chosen again on each recomposition.
 */
@file:JvmName("ZDListItemDataKt")

package com.zoho.dashboards.components.listItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * onClick receives the row's own data object, so a handler can read customData or update
 * isSelected without a separate lookup.
 */
@Composable
fun <T> ZDListItemView(
    modifier: Modifier,
    data: ZDListItemData<T>,
    onClick: (ZDListItemData<T>) -> Unit
) {
    when (data.itemType) {
        ZDListItemTypes.StartWithIcon -> {
            ZDListItemStartWithIcon(
                modifier = modifier,
                data = data,
                onClick = onClick,
            )
        }
        ZDListItemTypes.StartWithIconSpace -> {
            ZDListItemStartWithIconSpace(
                modifier = modifier,
                data = data,
                onClick = onClick,
            )
        }
        ZDListItemTypes.BothStartWithAndEndWithIcon -> {
            ZDListItemBothStartAndEndWithIcon(
                data = data,
                onClick = onClick,
                modifier = modifier,
            )
        }
        ZDListItemTypes.StartWithIconSpaceAndEndViewRadioButton -> {
            ZDListItemStartWithIconSpaceEndWithRadioButton(
                modifier,
                data = data,
                onClick = onClick,
            )
        }
        ZDListItemTypes.StartWithIconAndEndViewRadioButton -> {
            ZDListItemStartWithIconEndWithRadioButton(
                modifier,
                data = data,
                onClick = onClick,
            )
        }
        ZDListItemTypes.StartWithIconAndEndViewSwitch -> {
            ZDListItemStartWithIconEndWithSwitch(
                modifier,
                data = data,
                onClick = onClick,
            )
        }
        ZDListItemTypes.EndWithRadioButton -> {
            ZDListItemEndWithRadioButton(
                modifier,
                data = data,
                onClick = onClick,
            )
        }
        else -> {
            // Any item type not matched above falls back to the StartWithIcon layout, so a type
            // with no branch of its own still renders.
            ZDListItemStartWithIcon(
                modifier = modifier,
                data = data,
                onClick = onClick,
            )
        }
    }
}
