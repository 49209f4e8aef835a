/*
 * Renders a settings-style row with a title, an optional subtitle and a trailing switch, laid out
 * with ConstraintLayout. The composable keeps no state of its own, so the caller passes isSwitchON
 * and must update it from toggledSwitch, or the switch will not move. A tap on the row or on the
 * switch reaches toggledSwitch with the requested new value, and isDisabled turns off both paths.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.getSwitchColor

@Composable
 fun  ZDListItemWithSwitch(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    isSwitchON: Boolean,
    isDisabled: Boolean = false,
    toggledSwitch: (isEnabled: Boolean) -> Unit,
) {

    ConstraintLayout(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .fillMaxWidth()
            .zdClickable(enabled = !isDisabled, onClick = { toggledSwitch(!isSwitchON) })
    ) {
        val (textArea, switch) = createRefs()

        val textModifier = Modifier
            .constrainAs(textArea) {
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.start.linkTo(parent.start, 20.dp)
                this.end.linkTo(switch.start, 15.dp)
                // The text takes only the width left between the 20 dp start margin and the
                // switch, so a long title wraps instead of running under the switch.
                this.width = Dimension.fillToConstraints
            }
            .padding(top = if (subtitle.isNotBlank()) 10.dp else 0.dp, end = 14.dp)

        Column(
            modifier = textModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZDText(
                text = title,
                style = TextStyle.getRegular(fontSize = 14.sp)
            )

            // A subtitle made only of whitespace counts as absent, so neither this second line nor
            // the extra top padding appears.
            if (subtitle.isNotBlank()) {
                ZDText(
                    text = subtitle,
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp)
                        .alpha(0.5f),
                    style = TextStyle.getRegular(fontSize = 12.sp),
                )
            }
        }


        Switch(
            checked = isSwitchON,
            onCheckedChange = { toggledSwitch(it) },
            modifier = Modifier
                .size(44.dp, 24.dp)
                .constrainAs(switch) {
                    this.top.linkTo(parent.top)
                    this.bottom.linkTo(parent.bottom)
                    this.start.linkTo(textArea.end)
                    this.end.linkTo(parent.end, 16.dp)
                },
            thumbContent = {},
            enabled = !isDisabled,
            colors = getSwitchColor()
        )
    }

}
