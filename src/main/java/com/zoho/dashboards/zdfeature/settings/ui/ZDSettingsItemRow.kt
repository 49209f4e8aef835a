package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ZDMenuRow
import unnamed.ZDSettingsItemColors
import unnamed.ZDSettingsItemModel
import unnamed.zdSettingsItemColors

/**
 * Draws one settings row from its [model] as the menu row of the same fields ([ZDMenuRow]); its switch, when on,
 * takes the colours' checked colour.
 */
@Composable
fun ZDSettingsItem(
    modifier: Modifier = Modifier,
    model: ZDSettingsItemModel,
    colors: ZDSettingsItemColors = zdSettingsItemColors(),
) {
    MaterialTheme(colorScheme = MaterialTheme.colorScheme.copy(primary = colors.checkedColor)) {
        ZDMenuRow(modifier = modifier, item = model.toMenuItem(), colors = colors.itemColors)
    }
}
