/*
 * Builds a Lato font family from bundled font resources and makes it the default family for every
 * Material text style.
 */
package com.zoho.dashboards.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.zoho.zdcommon.R

/**
 * The regular font file is registered for both W400 and W500, so text that asks for medium weight
 * gets the regular face.
 */
val LATO_FONT_FAMILY = FontFamily(
  Font(R.font.lato_bold,FontWeight.Bold),
  Font(R.font.lato_italic,FontWeight.Normal,style = FontStyle.Italic),
  Font(R.font.lato_light,FontWeight.Light),
  Font(R.font.lato_regular,FontWeight.W400),
  Font(R.font.lato_regular,FontWeight.W500)
)

val Typography = Typography(
    defaultFontFamily = LATO_FONT_FAMILY
)
