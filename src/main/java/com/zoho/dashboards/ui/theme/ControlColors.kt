package com.zoho.dashboards.ui.theme

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.common.AppProperties

/** The app's accent: its highlight color, the same in both modes. */
fun getAccentColor(): Color = Color(AppProperties.appHighLightColor)

/** Switches take the theme's thumb colors: the checked one and the mode's unchecked one. */
@Composable
fun getSwitchColor(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = getSwitchCheckedThumbColor(),
    uncheckedThumbColor = getSwitchThumbColor()
)

/** Radio buttons: the accent when selected, the mode's hint color otherwise; disabled = the same at
 *  alpha 0.25 (the tree's own form, ZDThemeColors.radioButtonColors). Not @Composable: ZDListItemStyle's
 *  constructor default calls it. */
fun getRadioButtonColor(): RadioButtonColors = RadioButtonColors(
    getAccentColor(), getTextHintColor(), getAccentColor().copy(alpha = 0.25f), getTextHintColor().copy(alpha = 0.25f)
)

val radioButtonColor: RadioButtonColors
    @Composable get() = getRadioButtonColor()
