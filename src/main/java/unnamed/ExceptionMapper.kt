@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import com.zoho.zadashboards.R
import kotlin.ranges.coerceIn
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.builtins.serializer
import androidx.compose.ui.Modifier
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.io.IOException
import java.net.UnknownHostException
import timber.log.Timber
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.askZia.ZDSearchBar
import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellView
import com.zoho.dashboards.zdfeature.reports.pivot.getTextAlignment
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.drawDataBar
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableFontSize
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableTextStyle
import com.zoho.dashboards.zdfeature.reports.table.ZDTableRowStyle
import com.zoho.dashboards.zdfeature.reports.table.ZDTableRowStyleProvider
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.border

@Composable
fun showCircularProgress(modifier: Modifier) {
    // Endless 0..360 degree rotation of the themed indicator drawable
    val rotation = rememberInfiniteTransition().animateFloat(0.0f, 360.0f, infiniteRepeatable(tween(1000, 0, LinearEasing), RepeatMode.Restart))
    Image(
        painterResource(
            if (com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors.current.isNightMode) R.drawable.zd_circular_progress_indicator_bt
            else R.drawable.zd_circular_progress_indicator_wt
        ),
        null,
        modifier.rotate(rotation.value)
    )
}

@Composable
fun drawValueRange(modifier: Modifier, props: DataBarProps) {
    // coerceIn throws IllegalArgumentException when c is greater than d. Example: b = 120, c =
    // 0, d = 100 gives 100.
    val clampedValue = props.barValue.coerceIn(props.min, props.max)
    val minValue = props.min
    val maxValue = props.max
    // Example: c = -20, d = 80 gives range 100 and hasNegativeMin true. Range is zero when min
    // equals max.
    val range = maxValue - minValue
    val hasNegativeMin = minValue < 0.0
    val fillModifier = modifier.fillMaxWidth(1.0f)
    // The draw block is ZDDataBarView's bar drawing (DataBarLayoutFunction's mode 0 is its copy).
    Canvas(fillModifier) { drawDataBar(clampedValue, props, minValue, maxValue, hasNegativeMin, range) }
}

@Composable
fun drawLabelItem(modifier: Modifier, row: RowNo2, edges: CellEdges?, borderStyle: BorderProps?, cellStyle: CellStyle2?, alignment: TextAlignment) {
    val fillColor = cellStyle?.backgroundColor
    // A cell without a fill colour falls back to Color.Transparent.
    val backgroundColor = if (fillColor != null) Color(fillColor.toArgb()) else Color.Transparent
    // The background is applied to modifier before applyBorder wraps the result.
    val rowModifier = applyBorder(modifier.background(backgroundColor, RectangleShape), edges, borderStyle, currentComposer).padding(horizontal = 4.dp)
    Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
        val textAlign = getTextAlignment(alignment)
        val textColorValue = cellStyle?.textColor
        // Fall back to the theme's content color when the cell has no text color
        val textColor = if (textColorValue != null) Color(textColorValue.toArgb()) else LocalContentColor.current
        val textStyle = LocalZDTableTextStyle.current.getBold(LocalZDTableFontSize.current, textColor)
        Text(row.label(), Modifier.fillMaxWidth(1.0f), textAlign = textAlign, maxLines = 1, style = textStyle)
    }
}

@Composable
fun drawChartItem(modifier: Modifier, cell: PivotCell, cellStyle: CellStyle2?, structDetail: PivotStructDetail, alignment: TextAlignment, kpiRow: KPIRow?, textFunctionRow: TextFunctionRow?, rowLayout: PivotChartModel?, content: @Composable () -> Unit) {
    // The pivot cell router: content first, then the chart (cell.hasVisualization() with a model),
    // the URL cell or the plain data view, in a row padded 3dp vertically and 8dp at the end.
    ZDPivotCellView(modifier, cell, cellStyle, structDetail, alignment, kpiRow, textFunctionRow, rowLayout, content)
}

@Composable
fun drawStatusBadge(modifier: Modifier, searchState: ZDSearchState) {
    // The rounded (20dp) search bar on the search background colour (0xFF1C1C1E at night,
    // 0xFFEBEBF0 by day) holding the search field of searchState.
    ZDSearchBar(modifier, searchState)
}

@Composable
fun drawBarRow(rowStyle: com.zoho.dashboards.zdfeature.reports.table.ZDTableRowStyle, cellAppearance: ZDTableRowStyleProvider) {
    // One box per column width, with the provider's background and border; the selected cell of
    // this row gets a highlight border instead of its own.
    ZDTableRowStyle(rowStyle, cellAppearance)
}

/**
 * A null edges argument returns modifier unchanged. The b0 group is closed on both paths.
 */
fun applyBorder(modifier: Modifier, edges: CellEdges?, borderStyle: BorderProps?, composer: Composer): Modifier {
    val composerImpl = composer as Composer
    composerImpl.startReplaceGroup(-1616337244)
    if (edges == null) {
        composerImpl.endReplaceGroup()
        return modifier
    }
    // Only the enabled edges get the border style
    val firstEdgeStyle = if (edges.left) borderStyle else null
    val thirdEdgeStyle = if (edges.right) borderStyle else null
    val secondEdgeStyle = if (edges.top) borderStyle else null
    val fourthEdgeStyle = if (edges.bottom) borderStyle else null
    // If no edge is enabled, or borderStyle is null, no border is added.
    val anyEdgeStyle = firstEdgeStyle ?: secondEdgeStyle ?: thirdEdgeStyle ?: fourthEdgeStyle
    val bordered = if (anyEdgeStyle != null) {
        // border takes the edge styles as start, top, end, bottom (first, second, third, fourth), which differs from
        // the declaration order above.
        modifier.border(firstEdgeStyle, secondEdgeStyle, thirdEdgeStyle, fourthEdgeStyle)
    } else {
        modifier
    }
    composerImpl.endReplaceGroup()
    return bordered
}

/**
 * An envelope or layout whose b map is empty falls through to the next format.
 */
fun parseGeoData(string: String): ZDWebLayoutConfig {
    val json = kotlinx.serialization.json.Json
    // Tries the wrapped layout first, then the bare layout, then a plain map of layout items
    val wrapper = json.decodeFromString(WebLayoutEnvelope.Companion.serializer(), string) as WebLayoutEnvelope
    val envelope = wrapper.data
    if (envelope != null) {
        val env = if (envelope.layout.isNotEmpty()) envelope else null
        if (env != null) {
            return buildGeoData(env)
        }
    }
    val directLayout = json.decodeFromString(WebLayoutData.Companion.serializer(), string) as WebLayoutData
    val directEnv = if (directLayout.layout.isNotEmpty()) directLayout else null
    if (directEnv != null) {
        return buildGeoData(directEnv)
    }
    val keySerializer = String.serializer()
    val itemSerializer = WebLayoutItem.Companion.serializer()
    val mapSerializer = kotlinx.serialization.builtins.MapSerializer(keySerializer, itemSerializer)
    val map = json.decodeFromString(mapSerializer, string) as Map<*, *>
    val layoutList = map.values.toList()
    // The plain-map fallback has an empty name, null or JsonNull for the other fields, and both
    // counts set to 0.
    return ZDWebLayoutConfig("", layoutList, null, null, null, null, null, null, JsonNull, null, JsonNull, null, "", 0, 0)
}

fun isNonBlank(text: String): Boolean {
    // Returns true only for non-empty text that is not blank.
    return !text.isBlank() && text.length > 0
}

fun logError(e: Exception, tag: String, message: String) {
    // A null e.message appears as the text "null".
    val logMessage = message + "\n " + e.message + " \n " + e.stackTraceToString()
    Timber.tag(tag).e(logMessage)
}

/**
 * Any Exception, including a failed cast to ZDWebConfig, yields null.
 */
fun parseJsonOrNull(string: String): ZDWebConfig? {
    return try {
        val json = kotlinx.serialization.json.Json
        val jsonElement = json.decodeFromString(kotlinx.serialization.json.JsonElement.serializer(), string)
        json.decodeFromJsonElement(ZDWebConfig.serializer(), jsonElement)
    } catch (e: Exception) {
        null
    }
}

fun buildGeoData(layoutData: WebLayoutData): ZDWebLayoutConfig {
    val values = layoutData.layout.values
    // The USERFILTERS item supplies the two trailing counts (its y and height)
    var userFilters: kotlinx.serialization.json.JsonObject? = null
    for (item in values) {
        // The first USERFILTERS item wins. When there is none, both counts are 0.
        val entry = item as? kotlinx.serialization.json.JsonObject
        if (entry?.get("type")?.jsonPrimitive?.contentOrNull == "USERFILTERS") {
            userFilters = entry
            break
        }
    }
    return ZDWebLayoutConfig(
        layoutData.description,
        layoutData.layout.values.toList(),
        layoutData.isStreamAnalyticsView,
        layoutData.streamViewRefreshSeconds,
        layoutData.analysisViewCount,
        layoutData.gridViewCount,
        layoutData.imageFormats,
        layoutData.themes,
        layoutData.paginationSettings,
        layoutData.objId,
        layoutData.settings,
        layoutData.isPublic,
        layoutData.displayName,
        userFilters?.get("y")?.jsonPrimitive?.intOrNull ?: 0,
        userFilters?.get("height")?.jsonPrimitive?.intOrNull ?: 0
    )
}

fun toDataModel(cellInfo: PushRegistration): DeviceRegistrationConfig {
    return DeviceRegistrationConfig(cellInfo.applicationId, cellInfo.token, cellInfo.installationId, cellInfo.osInfo, cellInfo.deviceName, cellInfo.vendor, publicKey = cellInfo.publicKey)
}

fun toErrorType(exception: Throwable): ZDErrorType {
    // Returns None for any other Throwable.
    val mappable = exception as? CodedException2
    return if (mappable != null) {
        mappable.errorType
    } else {
        ZDErrorType.None
    }
}

/**
 * Returns true for the same reference, including two nulls. Otherwise equals decides, and a null
 * first value gives false. Example: null and "x" give false.
 */
fun areEqual(first: Any?, second: Any?): Boolean {
    if (first !== second) {
        return first != null && first == second
    }
    return true
}

/** Turns failures into the service error the screens report, and logs them. */
object ExceptionMapper {
    /** Logs [throwable] with [message] under [tag]. */
    @JvmStatic
    fun logError(throwable: Throwable, tag: String, message: String) {
        Timber.tag(tag).e(throwable, message)
    }

    /**
     * An unknown host is HostNotFound; any other I/O failure is ServerError while the device is
     * online and NoNetworkConnection otherwise; every other failure is ResponseError.
     */
    @JvmStatic
    fun toErrorType(throwable: Throwable): ZDErrorType = when (throwable) {
        is UnknownHostException -> ZDErrorType.HostNotFound
        is IOException ->
            if (DashboardUtils.isNetworkAvailable()) ZDErrorType.ServerError else ZDErrorType.NoNetworkConnection
        else -> ZDErrorType.ResponseError
    }
}
