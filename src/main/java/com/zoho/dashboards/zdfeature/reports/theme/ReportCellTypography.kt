/*
 * Builds Compose text styles for report cells from one font family, with a fixed weight per getter
 * and an optional color. Each weight getter runs through pick for size and weight, then copies in
 * the color; getLarge reuses the medium path.
 */
package com.zoho.dashboards.zdfeature.reports.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class ReportCellTypography internal constructor(
    private val fontFamily: FontFamily
) {
    /** Uses [fontSize] when it is specified; otherwise falls back to a 14, 12 or 10 sp size. */
    private fun pick(weight: FontWeight, fontSize: TextUnit): TextStyle {
        // For TextUnit.Unspecified the value is NaN, so both comparisons below fail and targetSize
        // becomes 10 sp.
        val value = fontSize.value
        val targetSize = when {
            value >= 13.5f -> 14.sp
            value >= 11f   -> 12.sp
            else           -> 10.sp
        }
        val base = TextStyle(
            fontSize = targetSize,
            fontWeight = weight,
            fontFamily = fontFamily,
        )
        // A specified size such as 16 sp replaces targetSize outright, so the 14, 12 and 10 sp
        // tiers only affect the Unspecified case.
        return if (fontSize == TextUnit.Unspecified) base else base.copy(fontSize = fontSize)
    }

    fun getBold(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle =
        pick(FontWeight.Bold, fontSize).copy(color = color)

    /**
     * Gives the same Medium weight and size as getMedium, with no separate large tier.
     */
    fun getLarge(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle =
        getMedium(fontSize, color)

    fun getMedium(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle =
        pick(FontWeight.Medium, fontSize).copy(color = color)

    fun getRegular(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle =
        pick(FontWeight.Normal, fontSize).copy(color = color)

    fun getSemiBold(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle =
        pick(FontWeight.SemiBold, fontSize).copy(color = color)

    /** Fixed 12 sp semi-bold style for section header labels. */
    val ZD_SECTION_HEADER: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
        )
}
