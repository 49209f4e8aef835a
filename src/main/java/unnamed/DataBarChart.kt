/*
 * Draws a row of data bars on a Canvas. It takes the y range from the non-null values and pads it
 * by 10% on each side, keeping it at least 0.1. It then passes that range, the colour, a 1.5 dp
 * stroke in pixels and the density (used as both bar width and bar spacing) to drawDataBars.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as RgbaColor
import android.graphics.BitmapFactory
import coil.compose.AsyncImage
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zoho.zadashboards.R
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import android.graphics.Color as AndroidColor
import androidx.compose.ui.window.Popup
// The theme state these views read is FR's report theme colours (ZDThemeColors: accent, isDark, dividerColor).
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors

// Moved unchanged out of PivotComponentsKt.kt: nothing calls DataBarChart (its only other
// name, FloatGradientLambda.java, is constructed nowhere); drawDataBars has no source.

@Composable
private fun DataBarChart(
    modifier: Modifier,
    values: List<Double?>,
    density: Float,
    barColor: Color,
    backgroundColor: Color = Color.Transparent,
    handle: Boolean,
){
    // Nulls are dropped only for working out the range; the full list, nulls included, still goes
    // to drawDataBars.
    val valid = values.filterNotNull()

    // The lower bound is the smallest value times 0.9, or 0 when there is no value. For values 10
    // and 20 it is 9.
    val min = valid.minOrNull()?.times(0.9) ?: 0.0
    // The upper bound is the largest value times 1.1. For values 10 and 20 it is 22, which makes
    // the range 22 - 9 = 13.
    val yMax = valid.maxOrNull()?.times(1.1) ?: 0.0
    var yRange = yMax - min
    // This floor keeps the range positive. With no values both bounds are 0, and the range becomes
    // 0.1 instead of 0.
    if (yRange < 0.1) {
        yRange = 0.1
    }

    // Converts the stroke width to pixels with the current screen density. At density 2, 1.5 dp
    // becomes 3 px.
    val strokePx = with(LocalDensity.current) { 1.5.dp.toPx() }

    // The background is added to the caller's modifier before the Canvas, so it fills the area
    // behind the bars.
    val lwModifier = modifier.background(backgroundColor)
    Canvas(
        modifier = lwModifier
    ){
        // The density value stands in for both bar width and bar spacing, so both grow with the
        // screen density.
        drawDataBars(
            values = values,
            yMin = min,
            yRange = yRange,
            barColor = barColor,
            barWidth = density,
            barSpacing = density,
            handle = handle,
            strokePx = strokePx
        )
    }
}

