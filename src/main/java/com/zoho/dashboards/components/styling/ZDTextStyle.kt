/*
 * Builds Compose text styles in the Lato font family through extensions on TextStyle's companion.
 * Each getX factory takes a size and an optional colour, which defaults to Color.Unspecified, and
 * fixes one font weight. The named styles ZD_SECTION_HEADER and ZD_LINK_TEXT combine a factory
 * with a size from ZDTextUnit and a private colour. They are getters, so each read builds a new
 * TextStyle.
 */
package com.zoho.dashboards.components.styling

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.zoho.dashboards.ui.theme.LATO_FONT_FAMILY

/**
 * Opaque ARGB colours, where the 0xFF prefix is full alpha, used in this file only by the two
 * named styles below.
 */
private val zdSectionHeaderColor = Color(0xFF747474)
private val zdUrlTextColor = Color(0xFF008AE0)

val TextStyle.Companion.ZD_SECTION_HEADER: TextStyle
    get() = getRegular(
        fontSize = ZDTextUnit.FontSize.zdSectionHeader,
        color = zdSectionHeaderColor
    )

val TextStyle.Companion.ZD_LINK_TEXT: TextStyle
    get() = getNormal(
        fontSize = ZDTextUnit.FontSize.zdUrlText,
        color = zdUrlTextColor
    )

/**
 * FontWeight.Normal equals W400, so this yields the same style as getRegular.
 */
fun TextStyle.Companion.getNormal(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = LATO_FONT_FAMILY
    )
}

/**
 * FontWeight.Bold equals W700, so this yields the same style as getExtraLarge.
 */
fun TextStyle.Companion.getBold(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = LATO_FONT_FAMILY
    )
}

/**
 * This is the only factory that sets fontStyle; its weight stays Normal.
 */
fun TextStyle.Companion.getItalic(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = LATO_FONT_FAMILY,
        fontStyle = FontStyle.Italic
    )
}

fun TextStyle.Companion.getLight(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = LATO_FONT_FAMILY
    )
}

fun TextStyle.Companion.getRegular(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = LATO_FONT_FAMILY
    )
}

/**
 * getMedium, getLarge and getExtraLarge map to W500, W600 and W700. Their names describe weight,
 * not size, which still comes from the caller.
 */
fun TextStyle.Companion.getMedium(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = LATO_FONT_FAMILY
    )
}

fun TextStyle.Companion.getLarge(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = LATO_FONT_FAMILY
    )
}

fun TextStyle.Companion.getExtraLarge(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle{
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = LATO_FONT_FAMILY
    )
}
