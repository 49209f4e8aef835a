/*
 * Draws a popup selection list from a ZDSelectionListState as a column of radio rows.
 * ZDSelectionViewList reads the state's options and chosen entry. Each row's click goes back
 * through onSelect, and that state write recomposes the list so the check mark moves.
 * ZDSelectionRadioItem lays out one 48dp row with the label on the left and a radio button on the
 * right.
 */
package com.zoho.dashboards.zdfeature.reports.components.zdselection

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.border
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import unnamed.SelectionRadioButton

@Composable
fun ZDSelectionViewList(
    modifier: Modifier = Modifier,
    state: ZDSelectionListState
) {
    Column(modifier) {
        // Only ZDPivotVisualizationOptions entries are drawn; an entry of any other type renders
        // nothing.
        state.options.forEach { option ->
            when (option) {
                is ZDPivotVisualizationOptions -> {
                    // checked relies on data class equality. An entry counts as selected when both
                    // its label id and its option equal the stored ones, even if it is a different
                    // instance.
                    ZDSelectionRadioItem(
                        textRes = option.displayName,
                        checked = (state.selectedItem == option)
                    ) {
                        state.onSelect(option)
                    }
                }
            }
        }
    }
}

@Composable
fun ZDSelectionRadioItem(
    @StringRes textRes: Int,
    checked: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalThemeColors.current
    val typography = rememberReportCellTypography()
    // The modifier chain makes the whole 48dp row clickable and draws a 1dp bottom divider in the
    // theme's divider color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            .zdClickable(onClick = { onClick() })
            .padding(horizontal = 16.dp)
            .border(
                bottom = BorderProps(
                    strokeWidth = 1.dp,
                    color = colors.selectionListDivider
                )
            ),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val context = LocalContext.current
        // textRes is resolved to text through the current Context each time this composes.
        Text(
            text = context.getString(textRes),
            style = typography.getMedium(14.sp)
        )

        // The button gets clickable = false and only the checked flag, so the row's onClick is
        // what reports the selection.
        SelectionRadioButton(
            selected = checked,
            clickable = false
        )
    }
}
