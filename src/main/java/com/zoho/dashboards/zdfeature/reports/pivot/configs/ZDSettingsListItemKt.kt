/*
 * Shows a settings row with a title, an optional subtitle and a trailing switch that reflects
 * checked. Tapping the row asks the caller to flip the value, and the value changes only when the
 * caller passes back the new checked.
 */
@file:JvmName("ZDSettingsListItemKt")

package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ListItemRow
import unnamed.SwitchTrailing

@Composable
fun ZDListItemWithSwitch (
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String = "",
        checked: Boolean,
        readOnly: Boolean = false,
        onCheckedChange: (Boolean) -> Unit,
) {

    // An empty subtitle is turned into null, so ListItemRow gets no supporting text.
    val switchString = subtitle.ifEmpty {
        null
    }

    ListItemRow(
            modifier = modifier,
            headString = title,
            hasSwitch = SwitchTrailing(checked),
            supportingString = switchString,
            onClick = {
                if (!readOnly) onCheckedChange(!checked)
            }
    )
}
