package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.zdfeature.reports.pivot.LocalScrollViewColors
import com.zoho.dashboards.zdfeature.reports.pivot.ScrollViewColors
import com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.composeColor
import unnamed.NumberParser
import unnamed.PivotRenderer
import unnamed.ZDPivotConfigs
import unnamed.TableModal
import unnamed.TableTheme
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.LocalOverscrollFactory

val LocalZDTableBorder =
    staticCompositionLocalOf<BorderProps> { BorderProps(1.dp, Color.Transparent) }

val LocalZDTableIconColor = staticCompositionLocalOf<Color> { Color.Transparent }

val LocalZDTableTextStyle =
    staticCompositionLocalOf<ReportCellTypography> { ReportCellTypography(FontFamily.Default) }

/**
 * 12.sp applies only when no ancestor provides a size.
 */
val LocalZDTableFontSize = staticCompositionLocalOf<TextUnit> { 12.sp }
val LocalTableIconSize = staticCompositionLocalOf<Float> { 10f }
val LocalTableColHeadWrap = staticCompositionLocalOf<Boolean> { false }

val LocalZDTableSelectedCellMeta =
    staticCompositionLocalOf<ZDTableViewOutActions.ZDCellSelectionMeta?> { null }

/**
 * Supplies typography, border, scroll colors and font size to content. Icon color, icon size,
 * header wrap and selected cell are not provided here, so they keep their defaults or any outer
 * value.
 */
@Composable
fun ZDTableThemeWrapper(
    tableSpec: TableModal,
    themeModel: TableTheme,
    content: @Composable () -> Unit,
) {
    val isNightMode = LocalAppNightMode.current
    val typography = rememberReportCellTypography()
    // The spec holds the size as text. "14" gives 14.sp, while null or unparseable text gives
    // null. (zdcore's table model: its theme font size, which TableTheme's layout also reads.)
    val fontSize = tableSpec.themeProp.zrThemeFontSize?.let { NumberParser.parseFloatOrNull(it) }?.sp
    // Without a valid font size in the spec, the inherited one is kept
    val resolvedFontSize = fontSize ?: LocalZDTableFontSize.current
    val textStyle = LocalZDTableTextStyle provides typography
    val fontPad = LocalOverscrollFactory provides null
    // Copies the inherited border so its width is kept. Only the color changes, falling back to
    // Color.j when the theme has no border color.
    val border =
        LocalZDTableBorder.current.copy(color = themeModel.borderColor()?.composeColor ?: Color.Transparent)
    val scrollColor = LocalScrollViewColors provides ScrollViewColors(isNightMode)
    val fontUnit = LocalZDTableFontSize provides resolvedFontSize
    CompositionLocalProvider(
        textStyle,
        fontPad,
        LocalZDTableBorder provides border,
        scrollColor,
        fontUnit,
    ) {
        content()
    }
}

/**
 * The pivot table's form of the wrapper (ZDPivotView passes its model's configs and renderer): the pivot keeps its
 * format options in the renderer's table layout and its border colour in the renderer, so those give the font size
 * and the border the table spec and theme give above; the configs hold neither.
 */
@Composable
fun ZDTableThemeWrapper(
    config: ZDPivotConfigs,
    renderer: PivotRenderer,
    content: @Composable () -> Unit,
) {
    val isNightMode = LocalAppNightMode.current
    val typography = rememberReportCellTypography()
    val fontSize = renderer.tableLayout().fontSize?.let { NumberParser.parseFloatOrNull(it) }?.sp
    val resolvedFontSize = fontSize ?: LocalZDTableFontSize.current
    val border =
        LocalZDTableBorder.current.copy(color = renderer.borderColor()?.composeColor ?: Color.Transparent)
    CompositionLocalProvider(
        LocalZDTableTextStyle provides typography,
        LocalOverscrollFactory provides null,
        LocalZDTableBorder provides border,
        LocalScrollViewColors provides ScrollViewColors(isNightMode),
        LocalZDTableFontSize provides resolvedFontSize,
    ) {
        content()
    }
}
