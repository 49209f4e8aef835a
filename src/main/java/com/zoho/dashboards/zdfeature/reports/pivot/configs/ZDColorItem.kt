/*
 * Shows a 48dp settings row with a title on the left and a colour swatch on the right, followed by
 * a divider. Tapping the swatch opens a colour picker. Whether the picker is shown is local
 * remembered state: the tap sets it to true and the picker's onDone sets it to false. Colour
 * changes go straight to onColorChange and are not held here, so the swatch only updates if the
 * caller passes the new colour back in.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPicker
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import com.zoho.zdcore.zdcommon.libs.ZDColor as ColorOption
import unnamed.ZDDivider

@Composable
fun ZDVisualColorItem(
    title: String,
    color: ColorOption,
    onColorChange: (ColorOption) -> Unit = {}
) {
    val typography = rememberReportCellTypography()
    // Starts hidden and survives recomposition, but resets if this item leaves the composition.
    var isColorPickerDisplay by remember {
        mutableStateOf(false)
    }

    Row(
        Modifier.height(48.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = typography.getRegular(14.sp),
        )

        // Only the swatch area is clickable. It fills the row height, so the touch target is
        // taller than the 20dp swatch.
        Row(Modifier.fillMaxHeight().zdClickable(onClick = {
            isColorPickerDisplay = true
        }), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.padding(horizontal = 4.dp)
                    .size(20.dp)
                    .background(color.getColor(), RoundedCornerShape(4.dp))
            )
        }
    }

    ZDDivider()

    // The picker is composed after the divider, outside the Row. It closes only when it calls
    // onDone.
    if (isColorPickerDisplay) {
        ZDColorPicker(color = color, onColorChange = onColorChange, onDone = { isColorPickerDisplay = false })
    }

}
