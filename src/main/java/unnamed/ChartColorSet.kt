package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colours a pivot chart panel is drawn with, as PivotComponentsKt.defaultChartColors picks them from the app's
 * colour scheme: background and surface, primary and secondary text, divider, accent, top bar, tile background,
 * chart outline and tooltip background.
 */
class ChartColorSet(
    val background: Color,
    val surface: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val divider: Color,
    val accent: Color,
    val topBar: Color,
    val tileBg: Color,
    val chartOutline: Color,
    val tooltipBg: Color,
)
