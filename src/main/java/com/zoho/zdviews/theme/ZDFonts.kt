/*
 * Builds Compose text styles that all use one Lato font family. The family maps each weight and
 * style to a bundled font resource. Each TextStyle companion extension fixes a weight, and for
 * italic also a style, while the caller supplies the size and an optional color. Compose resolves
 * the requested weight against the family's list when the text is drawn.
 */
package com.zoho.zdviews.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.zoho.zdcommon.R

/**
 * Normal and Medium both point at lato_regular, so Medium text draws the same glyphs as Normal.
 * There is no SemiBold entry, so a SemiBold request is filled by Compose matching it to one of the
 * weights listed here.
 */
val LATO_FONT_FAMILY = FontFamily(
    listOf(
        Font(R.font.lato_bold, FontWeight.Bold),
        Font(R.font.lato_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.lato_light, FontWeight.Light),
        Font(R.font.lato_regular, FontWeight.Normal),
        Font(R.font.lato_regular, FontWeight.Medium),
    )
)

/**
 * The default Color.Unspecified leaves the color open, so a Text using this style falls back to
 * its content color.
 */
fun TextStyle.Companion.getNormal(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = LATO_FONT_FAMILY)
}

fun TextStyle.Companion.getBold(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = LATO_FONT_FAMILY)
}

fun TextStyle.Companion.getItalic(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    // Normal weight with Italic style matches the family's only italic entry exactly.
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = LATO_FONT_FAMILY)
}

fun TextStyle.Companion.getLight(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Light, fontFamily = LATO_FONT_FAMILY)
}

/**
 * Builds a style equal to getNormal's.
 */
fun TextStyle.Companion.getRegular(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = LATO_FONT_FAMILY)
}

fun TextStyle.Companion.getMedium(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Medium, fontFamily = LATO_FONT_FAMILY)
}

/**
 * Asks for SemiBold, which the family does not list, so the drawn font comes from weight matching
 * rather than from a font file of its own.
 */
fun TextStyle.Companion.getLarge(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.SemiBold, fontFamily = LATO_FONT_FAMILY)
}

/**
 * Builds a style equal to getBold's.
 */
fun TextStyle.Companion.getExtraLarge(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle {
    return TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = LATO_FONT_FAMILY)
}
