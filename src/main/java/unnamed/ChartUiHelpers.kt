/*
 * Provides unrelated top-level helpers: Compose modifier and focus shims that forward to library
 * members (some internal, reached through the file-level suppressions), chart series styling that
 * turns a loosely typed option map into style objects, HTTP cache header merging, collection and
 * encoding utilities, and a few profile-installer and coroutine flow factories. The chart path
 * starts at applySeriesStyle. It picks a style object by chart type and creates a default one when
 * the caller passes none of the right kind. It then hands marker and label options to
 * applyBubbleStyle, applyLineStyle, applyStrokeStyle and applyDataLabelStyle, which write into the
 * style or the DataGroup before the style is stored in vq.seriesStyle. Shared state is limited to
 * the mutable sharedInstance, the content-lambda and migration constants, and safeBundleTypes,
 * which isSerializableValue reads. Within an option map, later reads overwrite earlier ones, so
 * the order of reads decides which option wins.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ChartUiHelpers")

package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.focus.focusRect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.material3.internal.draggableAnchors
import androidx.compose.ui.node.requireOwner


import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.zoho.charts.model.datasetoption.LineDatasetOption.Mode as CurveType
import android.widget.TextView
import com.zoho.zadashboards.R
import okhttp3.Headers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.CharBuffer
import java.nio.channels.FileLock
import java.nio.charset.CharsetEncoder
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.foundation.background
import androidx.compose.ui.materialize
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer as uiGraphicsLayer
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.gestures.Orientation
import android.graphics.Paint
import androidx.compose.ui.unit.Dp
import com.zoho.charts.plot.utils.MPPointF

/**
 * A single process-wide slot that starts null; any code can replace or clear it, so each reader
 * has to handle null.
 */
var sharedInstance: SharedInstance? = null

// cacheOne/cacheDefault/noValue: the first commit's one-argument content-lambda holders (ComposableContentLambda(0)/(1),
// SharedComposableLambda(11)) are R8 classes with no body anywhere in the tree (ComposableContentLambda's own cases need a
// receiver these never get), and nothing reads the three: the plain empty content lambda stands for each.
val cacheOne: ComposableLambda = composableLambdaInstance(636288403, false) { _: Composer, _: Int -> }

val cacheDefault: ComposableLambda = composableLambdaInstance(-1357803046, false) { _: Composer, _: Int -> }

val noValue: ComposableLambda = composableLambdaInstance(1592213484, false) { _: Composer, _: Int -> }

/**
 * Checked by isSerializableValue through Class.isInstance, so subclasses and implementers count
 * too: an ArrayList passes as Serializable and a Bundle passes as Parcelable.
 */
val safeBundleTypes = arrayOf<Class<*>>(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java
)

val indexedSingleton: IndexedSingleton = IndexedSingleton(7)

/**
 * A named marker object that code can test by identity to tell 'no value yet' apart from a stored
 * null.
 */
internal val noValueSymbol: kotlinx.coroutines.internal.Symbol = kotlinx.coroutines.internal.Symbol("NO_VALUE")

val api28: SqlMigration = SqlMigration(1, 2, 28)

val api29: SqlMigration = SqlMigration(3, 4, 29)

val api4: SqlMigration = SqlMigration(4, 5, 0)

val migration6To7: SqlMigration = SqlMigration(6, 7, 1)

val migration7To8: SqlMigration = SqlMigration(7, 8, 2)

val migration8To9: SqlMigration = SqlMigration(8, 9, 3)

val migration11To12: SqlMigration = SqlMigration(11, 12, 4)

/**
 * Narrows the full graphicsLayer call to the parameters callers set: translation and X/Y rotation
 * stay 0, camera distance is fixed at 8, there is no render effect and compositing is Auto.
 * transformOrigin and both shadow colours travel as Longs and are rebuilt with
 * TransformOrigin(...) and Color(toULong()), so callers must pass packed bits, as the defaults do
 * with TransformOrigin.Center.packedValue and DefaultShadowColor.value.toLong().
 */
public fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    shadowElevation: Float = 0f,
    rotationZ: Float = 0f,
    transformOrigin: Long = androidx.compose.ui.graphics.TransformOrigin.Center.packedValue,
    shape: Shape = RectangleShape,
    clip: Boolean = false,
    ambientShadowColor: Long = androidx.compose.ui.graphics.DefaultShadowColor.value.toLong(),
    spotShadowColor: Long = androidx.compose.ui.graphics.DefaultShadowColor.value.toLong(),
): Modifier = this.uiGraphicsLayer(
        scaleX,
        scaleY,
        alpha,
        0f,
        0f,
        shadowElevation,
        0f,
        0f,
        rotationZ,
        8f,
        androidx.compose.ui.graphics.TransformOrigin(transformOrigin),
        shape,
        clip,
        null,
        Color(ambientShadowColor.toULong()),
        Color(spotShadowColor.toULong()),
        androidx.compose.ui.graphics.CompositingStrategy.Auto
)

/**
 * Forwards to graphicsLayer above with only scale, alpha, elevation and shape, so rotation stays
 * 0, the origin stays at the centre, clipping stays off and both shadow colours keep their
 * defaults.
 */
public fun Modifier.graphicsLayerDefaults(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    shadowElevation: Float = 0f,
    shape: Shape = RectangleShape
): Modifier =
    graphicsLayer(
        scaleX = scaleX,
        scaleY = scaleY,
        alpha = alpha,
        shadowElevation = shadowElevation,
        shape = shape
    )

/**
 * Returns true only when the target has a coordinator whose layout node is both placed and
 * attached; no parent node is examined.
 */
internal fun hasScrollableParent(focusTarget: androidx.compose.ui.focus.FocusTargetNode): Boolean {
    // Both isPlaced and isAttached must return true; a null at any step counts as false (ui.focus
    // isEligibleForFocusSearch).
    val scrollableParent =
        focusTarget.coordinator
            ?.layoutNode
            ?.isPlaced
    if (scrollableParent == null || !scrollableParent) {
        return false
    }
    val horizontalScrollableParent =
        focusTarget.coordinator
            ?.layoutNode
            ?.isAttached
    if (horizontalScrollableParent == null || !horizontalScrollableParent) {
        return false
    }
    return true
}

// Hop-by-hop headers are not forwarded between connections
fun isEndToEnd(fieldName: String): Boolean =
    !"Connection".equals(fieldName, ignoreCase = true) &&
        !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
        !"TE".equals(fieldName, ignoreCase = true) &&
        !"Trailers".equals(fieldName, ignoreCase = true) &&
        !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
        !"Upgrade".equals(fieldName, ignoreCase = true)

/**
 * Builds on the empty Modifier rather than on a caller's chain, passing its four arguments in
 * order, so the caller has to combine the result with its own modifier.
 */
internal fun createMeasurePolicy(
    h1: androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState,
    b: androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo,
    z: Boolean,
    gh: Orientation
): Modifier = Modifier.lazyLayoutBeyondBoundsModifier(h1, b, z, gh)

public fun rememberComposed(h1: Composer, lw: Modifier): Modifier {
    // A modifier with no composed elements comes back unchanged; composed ones are built in the
    // composition (ui's Composer.materialize).
    return h1.materialize(lw)
}

/**
 * Runs rememberComposed inside a replace group with a fixed key, so state remembered by composed
 * elements is tied to this call site; startReplaceGroup and endReplaceGroup must stay paired
 * around the call or the composer's group nesting breaks.
 */
public fun rememberSavedComposed(h1: Composer, lw: Modifier): Modifier {
    val composer = h1
    composer.startReplaceGroup(439770924)
    val result = rememberComposed(composer, lw)
    composer.endReplaceGroup()
    return result
}

/**
 * Records the package's lastUpdateTime in filesDir as one 8-byte big-endian long
 * (DataOutputStream.writeLong), replacing any earlier file; use closes the stream on both success
 * and failure.
 */
fun writeLastUpdateTime(packageInfo: PackageInfo, filesDir: File) {
    val targetFile = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")

    try {
        DataOutputStream(FileOutputStream(targetFile)).use { dos ->
            dos.writeLong(packageInfo.lastUpdateTime)
        }
    } catch (e: IOException) {
        // A failed open or write is swallowed, so the file may then be missing or hold fewer than
        // 8 bytes, and readers must cope with both.
        return
    }
}

fun clearUnsetHint(info: EditorInfo, ic: InputConnection?, view: TextView) {
    // Returns at once when there is no input connection or the editor already has hint text.
    if (ic == null || info.hintText != null) {
        return
    }
    // Climbs parent links while each parent is a View and stops at the first that is not, which is
    // null for a detached view or the non-View root of an attached window.
    var current: ViewParent? = view.parent
    while (current is View) {
        current = current.parent
    }
}

/** ui's pointer-input modifier (keyed on its handler, as the tree's own pointerInput calls): [block] gets the pointer-input scope. */
fun pointerInputOf(lw: Modifier, block: (Any?) -> Unit): Modifier = lw.pointerInput(block) { block(this) }

/**
 * Styles a point-marker series. The marker style is captured before the branches, so the draw
 * style and marker options below reach the same object the branches edit. A ViewContainer gets a
 * density-scaled 10x10 marker with the shared marker fill and a series-coloured stroke, a
 * Container is filled and stroked in the series colour, and any other Measurement keeps its own
 * marker colours.
 */
fun applyBubbleStyle(data: Map<*, *>, vq: DataGroup, r: Measurement) {
    val e = r.markerStyle
    if (r is ViewContainer) {
        r.markerStyle.apply {
            this.size = ChartSize.sizeOf(10f * ChartConstants.density, 10f * ChartConstants.density)
            this.setFillColor(Colors.markerFill)
            this.setStrokeColor(vq.seriesColor())
        }
    } else if (r is Container) {
        r.markerStyle.apply {
            this.setFillColor(vq.seriesColor())
            this.setStrokeColor(vq.seriesColor())
        }
    }
    // Set after the branch defaults and before the marker options; an innerFillColor option sets
    // FILL_AND_STROKE again, and no option switches it to another style.
    e.setDrawStyle(Paint.Style.FILL_AND_STROKE)
    (data["marker"] as? MutableMap<*, *>)?.let { markerOptions -> applyStrokeStyle(markerOptions, e) }
    applyDataLabelStyle(data, vq)
    // Stored last, so the series uses r whether it came from the caller or from a default built in
    // applySeriesStyle.
    vq.seriesStyle = r
}

/**
 * Reads only the datalabels sub-map; a missing key or a value of the wrong type leaves the
 * existing label setting unchanged. fontSize is accepted as any value whose text NumberParser can
 * parse, so both 12 and "12" set 12f, while unparsable text is ignored. innerLabel.show is read
 * after show, so when both are present the inner one decides showLabels.
 */
fun applyDataLabelStyle(data: Map<*, *>, vq: DataGroup) {
    (data["datalabels"] as? MutableMap<*, *>)?.let { labelOptions ->
        labelOptions["fontSize"]?.toString()?.let { s ->
            NumberParser.parseOrNull(s)?.let { vq.labelFontSize = it.toFloat() }
        }

        (labelOptions["show"] as? Boolean)?.let { vq.showLabels = it }

        (labelOptions["innerLabel"] as? MutableMap<*, *>)?.let { innerOpts ->
            (innerOpts["show"] as? Boolean)?.let { vq.showLabels = it }
        }

        (labelOptions["fontColor"] as? String)?.let { s -> vq.setLabelColor(ColorParser.parse(s)) }
    }
}

/**
 * Uses the caller's LineSeriesStyle when gb is one, else a new style that also gets
 * applyLineDefaults. Marker fill and stroke are set to the series colour first, so for a new style
 * the defaults then replace the stroke with the shared marker stroke, while a caller's style keeps
 * the series colour on both.
 */
fun applyLineStyle(data: Map<*, *>, vq: DataGroup, gb: Any?) {
    val ee = gb as? LineSeriesStyle ?: LineSeriesStyle()
    val e = ee.markerStyle
    e.setFillColor(vq.seriesColor())
    e.setStrokeColor(vq.seriesColor())
    // Defaults run only for a style made here; after them, marker options, curve mode, stroke
    // width and dash style are read in that order, with unknown modes falling back to LINEAR, both
    // step modes mapping to STEPPED and the cardinal modes to MONOTONE.
    if (gb as? LineSeriesStyle == null) {
        applyLineDefaults(ee)
    }
    (data["marker"] as? MutableMap<*, *>)?.let { markerOptions ->
        (markerOptions["enabled"] as? Boolean)?.let { ee.showMarkers = it }
        // Runs after the series colours are set, so any stroke or fill colour given in marker
        // overrides them.
        applyStrokeStyle(markerOptions, e)
    }
    (data["mode"] as? String)?.let { mode ->
        ee.curveType =
            when (mode) {
                "stepBefore" -> CurveType.STEPPED
                "linear" -> CurveType.LINEAR
                "monotone" -> CurveType.MONOTONE
                "cardinal" -> CurveType.MONOTONE
                "stepAfter" -> CurveType.STEPPED
                "cardinalClosed" -> CurveType.MONOTONE
                else -> CurveType.LINEAR
            }
    }
    (data["strokeWidth"] as? Number)?.let { ee.strokeWidth = it.toInt() }
    // Any dash style other than solid, including dashed and dotted, gets the same single 10-on,
    // 5-off pattern; an absent or solid value keeps the existing pattern. The strokeWidth read
    // just above truncates through toInt, so 2.7 becomes 2.
    val dashStyle = data["dashStyle"] as? String
    if (dashStyle != null && dashStyle != "solid") {
        ee.dashPattern =
            listOf(DashPattern(listOf(ChartConstants.asFloat(10.0), ChartConstants.asFloat(5.0))))
    }
    applyDataLabelStyle(data, vq)
    vq.seriesStyle = ee
}

/**
 * Chooses the style object by vq.chartType. When gb is not of the type a branch needs, it is
 * replaced by a new default object, so a style of another kind is discarded rather than adapted.
 * Chart types with no branch only get their data-label options.
 */
fun applySeriesStyle(data: Map<*, *>, vq: DataGroup, gb: Any?) {
    when (vq.chartType) {
        ChartType.LINE -> applyLineStyle(data, vq, gb)
        ChartType.AREA,
        ChartType.AREA_RANGE,
        ChartType.RADAR -> {
            // Area, area-range and radar charts share a MetricsRecord; a new one starts filled at
            // 0.5 opacity.
            val v = gb as? MetricsRecord ?: MetricsRecord()
            if (gb !is MetricsRecord) {
                v.apply {
                    this.fillArea = true
                    this.fillOpacity = 0.5
                }
            }
            // applyLineDefaults turns markers off for any MetricsRecord, so the radar line that
            // follows must run after it to turn them back on for a new radar style.
            if (gb !is MetricsRecord) applyLineDefaults(v)
            if (gb !is MetricsRecord && vq.chartType == ChartType.RADAR) v.showMarkers = true
            // Since v is a LineSeriesStyle here, applyLineStyle skips its own defaults and only
            // applies the marker colours and line options before storing v.
            applyLineStyle(data, vq, v)
            // fillArea is forced on even for a record passed in by the caller; fillColor and
            // fillOpacity from the data then override the 0.5 default.
            v.apply {
                this.fillArea = true
                (data["fillColor"] as? String)?.let { this.fillColor = ColorParser.parse(it) }
                (data["fillOpacity"] as? Number)?.let { this.fillOpacity = it.toDouble() }
            }
            applyDataLabelStyle(data, vq)
            vq.seriesStyle = v
        }
        // Each bubble-like type falls back to a different default Measurement (PlaceholderView
        // here, Container for bubble and a preset ViewContainer for scatter), and applyBubbleStyle
        // chooses its branch by that runtime type.
        ChartType.PACKED_BUBBLE -> applyBubbleStyle(data, vq, gb as? Measurement ?: PlaceholderView())
        ChartType.BUBBLE -> applyBubbleStyle(data, vq, gb as? Measurement ?: Container())
        ChartType.SCATTER ->
            applyBubbleStyle(
                data,
                vq,
                gb as? Measurement ?: ViewContainer().apply {
                    // The scatter default gets an opaque marker fill and a 10x10 density-scaled
                    // size; applyBubbleStyle's ViewContainer branch then sets the same size and
                    // fill again and adds the series-coloured stroke.
                    val markerSize = 10f * ChartConstants.density
                    this.markerStyle.apply {
                        setFillColor(Colors.markerFill)
                        fillOpacity = 1.0
                        this.size = ChartSize.sizeOf(markerSize, markerSize)
                    }
                }
            )
        ChartType.WATERFALL -> {
            // Each of the three category sub-maps may carry a color. The value is cast to String,
            // so a non-string colour throws ClassCastException instead of being skipped, and a
            // missing one leaves the earlier colour.
            val ec = gb as? ChartEc ?: ChartEc()
            (data["fallingCategories"] as? MutableMap<*, *>)?.let { fallingCategories ->
                fallingCategories["color"]?.let { ec.fallingColor = ColorParser.parse(it as String) }
            }
            (data["risingCategories"] as? MutableMap<*, *>)?.let { risingCategories ->
                risingCategories["color"]?.let { ec.risingColor = ColorParser.parse(it as String) }
            }

            (data["cascadeCategories"] as? MutableMap<*, *>)?.let { cascadingCategories ->
                cascadingCategories["color"]?.let { ec.cascadeColor = ColorParser.parse(it as String) }
            }
            applyDataLabelStyle(data, vq)
            vq.seriesStyle = ec
        }
        ChartType.BAR -> {
            // A new bar style starts with an empty colour list, a 5f offset and a CUSTOM segment
            // layout whose ImageShape marker has stroke width 5 and a 0x0 size.
            val v = gb as? ListLayoutState ?: ListLayoutState().apply {
                this.children = ArrayList<Any?>()
                val pp = SegmentStyle()
                this.layout = pp
                this.offset = 5f
                pp.setLineType(LineType2.CUSTOM)
                pp.marker = ImageShape()
                pp.strokeWidth = 5
                val markerSize = pp.size
                markerSize.width = 0f
                markerSize.height = 0f
            }
            // Read after v is settled, so the target-marker options below edit the layout of the
            // style that ends up stored.
            val g = v.layout
            (data["levelMarker"] as? MutableMap<*, *>)?.let { levelMarkerOptions ->
                (levelMarkerOptions["color"] as? MutableList<*>)?.let { v.children = ArrayList(it.map { c -> ColorParser.parse(c as String) }) }
                    ?: (levelMarkerOptions["color"] as? String)?.let {
                        // levelMarker.color may be a list of colour strings, stored in order, or a
                        // single string stored as a one-element list. A list takes precedence, and
                        // a list element that is not a string throws ClassCastException.
                        v.children = arrayListOf(ColorParser.parse(it))
                    }
            }
            (data["targetMarker"] as? MutableMap<*, *>)?.let { targetMarkerOptions ->
                (targetMarkerOptions["padding"] as? Number)?.let { v.offset = it.toFloat() }

                (g.marker as? ImageShape)?.let { imageShape ->
                    (targetMarkerOptions["dashStyle"] as? String)?.let {
                        // dashed maps to DASH, dotted to DOT and any other string to SOLID; the
                        // style is only set when the layout's marker is an ImageShape.
                        val style =
                            when (it) {
                                "dashed" -> LineStyle.DASH
                                "dotted" -> LineStyle.DOT
                                else -> LineStyle.SOLID
                            }
                        imageShape.lineStyle = style
                    }
                }
                // Applied to the whole layout after the padding and dash style, so the option's
                // colours, widths and size replace the defaults set when the style was built.
                applyStrokeStyle(targetMarkerOptions, g)
            }
            applyDataLabelStyle(data, vq)
            vq.seriesStyle = v
        }
        else -> applyDataLabelStyle(data, vq)
    }
}

/**
 * Copies marker options onto pp. Several keys write the same property and are read in a fixed
 * order, so the last present key wins. outerStrokeWidth, scaled by density, beats
 * innerStrokeWidth: outer 2 at density 3 gives 6. For stroke colour the order is innerStrokeColor,
 * outerStrokeColor, then outerFillColor, which also goes to the stroke; for stroke opacity,
 * innerStrokeOpacity beats outerStrokeOpacity.
 */
fun applyStrokeStyle(markerOptions: Map<*, *>, pp: SegmentStyle) {
    (markerOptions["innerStrokeWidth"] as? Number)?.let { pp.strokeWidth = it.toInt() }
    (markerOptions["outerStrokeWidth"] as? Number)?.let {
        pp.strokeWidth = (it.toFloat() * ChartConstants.density).toInt()
    }
    (markerOptions["innerStrokeColor"] as? String)?.let { pp.setStrokeColor(ColorParser.parse(it)) }
    (markerOptions["outerStrokeColor"] as? String)?.let { pp.setStrokeColor(ColorParser.parse(it)) }
    (markerOptions["outerFillColor"] as? String)?.let { pp.setStrokeColor(ColorParser.parse(it)) }

    (markerOptions["innerFillColor"] as? String)?.let {
        // Only innerFillColor sets the fill, and it also switches the draw style to
        // FILL_AND_STROKE so the fill is painted.
        pp.setFillColor(ColorParser.parse(it))
        pp.setDrawStyle(Paint.Style.FILL_AND_STROKE)
    }

    (markerOptions["innerFillOpacity"] as? Number)?.let { opacity -> pp.fillOpacity = opacity.toDouble() }

    (markerOptions["outerStrokeOpacity"] as? Number)?.let { opacity -> pp.strokeOpacity = opacity.toDouble() }

    (markerOptions["innerStrokeOpacity"] as? Number)?.let { opacity -> pp.strokeOpacity = opacity.toDouble() }

    (markerOptions["size"] as? Number)?.let { size ->
        val finalSize = Math.max(
            ChartConstants.asFloat(10.0),
            ChartConstants.asFloat(size.toDouble() * WsChartConfig.markerScale)
        )
        // The marker is square and never smaller than the value asFloat gives for 10, however
        // small a size the options ask for.
        pp.size = ChartSize.sizeOf(finalSize, finalSize)
    }
}

/**
 * Codes outside 0 to 4, negatives included, fall back to ARGB_8888; codes 3 and 4 name configs
 * that exist only from API 26.
 */
fun Int.toBitmapConfig(): Bitmap.Config {
    return when (this) {
        0 -> Bitmap.Config.ARGB_8888
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

/**
 * Returns a read-only list: the shared empty list for size 0, a singleton for size 1, and
 * otherwise an unmodifiable copy, so later changes to the source list never show through.
 */
fun <T> List<T>.immutableList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(get(0))
        else ->
            Collections.unmodifiableList(ArrayList<T>(this)) // defensive copy
    }
}

/**
 * Same scheme for maps: copying into a LinkedHashMap keeps the source's iteration order for two or
 * more entries, and no result can be modified or follows later changes to the source.
 */
fun <K, V> Map<K, V>.immutableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> this.entries.first().let { entry ->
            java.util.Collections.singletonMap<K, V>(entry.key, entry.value)
        }

        else -> java.util.Collections.unmodifiableMap<K, V>(LinkedHashMap(this))
    }
}

/**
 * Decides whether a value is of a storable kind. A snapshot state is judged by its current value,
 * recursively, so a state holding a state holding a String passes. Lambdas that are also
 * Serializable are refused even though Serializable is listed. Everything else passes only as an
 * instance of a safeBundleTypes entry, so a bare null fails; null is accepted only as a state's
 * value.
 */
fun isSerializableValue(value: Any?): Boolean =
    when (value) {
        is androidx.compose.runtime.snapshots.SnapshotMutableState<*> -> {
            // A snapshot state is accepted only with one of the three standard policies, and then only
            // if its value is null or itself acceptable.
            if (value.policy !== androidx.compose.runtime.neverEqualPolicy<Any?>() &&
                value.policy !== androidx.compose.runtime.structuralEqualityPolicy<Any?>() &&
                value.policy !== androidx.compose.runtime.referentialEqualityPolicy<Any?>()) {
                // Reached for a custom policy: the identity comparison with the library's shared
                // policy objects refuses it even when it behaves like one of them.
                false
            } else {
                val v = value.value
                v == null || isSerializableValue(v)
            }
        }
        else -> {
            if (value is Function<*> && value is Serializable) {
                false
            } else {
                safeBundleTypes.any { type ->
                    type.isInstance(value)
                }
            }
        }
    }

/**
 * Matches exact Long values only; any other value yields Unknown.
 */
fun colorSpaceName(value: Long): String {
    if (value.longsEqual(12884901888L)) {
        return "Rgb"
    }
    if (value.longsEqual(12884901889L)) {
        return "Xyz"
    }
    if (value.longsEqual(12884901890L)) {
        return "Lab"
    }
    if (value.longsEqual(17179869187L)) {
        return "Cmyk"
    }
    return "Unknown"
}

fun installProfile(
    context: Context,
    diagnosticsExecutor: Executor,
    diagnostics: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback,
    writeProfileNVOperation: Boolean
) {
    // Writes the APK's baseline profile for ART once per install or update (profileinstaller's
    // writeProfile; writeProfileNVOperation forces the write even when the stored timestamp
    // matches the package's lastUpdateTime).
    androidx.profileinstaller.ProfileInstaller.writeProfile(context, diagnosticsExecutor, diagnostics, writeProfileNVOperation)
}

/**
 * alpha is used as the stroke width in dp, and color must hold packed Color bits, since it is
 * rebuilt with Color(color.toULong()).
 */
fun createSolidBrush(alpha: Float, color: Long): androidx.compose.foundation.BorderStroke {
    // A border stroke of the given width in one solid colour (foundation's BorderStroke(Dp, Color)).
    return androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(alpha), androidx.compose.ui.graphics.SolidColor(Color(color.toULong())))
}

/**
 * initCause is needed because java.util.concurrent.CancellationException has no constructor that
 * takes a cause; on a fresh exception it can be called once, and a null cause is allowed.
 */
fun toCancellationException(message: String, cause: Throwable?): CancellationException {
    val exception = CancellationException(message)
    exception.initCause(cause)
    return exception
}

/**
 * Validates the buffer settings and builds the shared flow directly. A non-default overflow
 * strategy needs some buffer, so replay 0 and extra 0 with DROP_OLDEST is rejected with
 * IllegalArgumentException.
 */
public fun MutableEventFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND,
): kotlinx.coroutines.flow.MutableSharedFlow<Any?> {
    // Negative values are refused first, so the sum below can only overflow upwards.
    require(replay >= 0) { "replay cannot be negative, but was $replay" }
    require(extraBufferCapacity >= 0) {
        "extraBufferCapacity cannot be negative, but was $extraBufferCapacity"
    }
    require(
        replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND
    ) {
        "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
    }
    val bufferCapacity0 = replay + extraBufferCapacity
    // replay 1 with extraBufferCapacity 2 gives a buffer of 3; two huge values whose sum wraps
    // negative are capped at Int.MAX_VALUE instead.
    val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow

    return kotlinx.coroutines.flow.SharedFlowImpl<Any?>(replay, bufferCapacity, onBufferOverflow)
}

/**
 * The table column's resize button: the resize icon (turned 180 degrees when [z], resizing from the
 * left), dragged horizontally to report each delta to [f] and [cj] when the drag stops.
 */
@androidx.compose.runtime.Composable
fun resizeHandle(
    lw: Modifier,
    z: Boolean,
    f: (Float) -> Unit,
    cj: () -> Unit,
) {
    // The icon follows the app's night-mode local, so switching themes recomposes with the other
    // drawable.
    val resourceId =
        if (com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode.current) {
            R.drawable.zd_table_column_resize_dark
        } else {
            R.drawable.zd_table_column_resize_light
        }
    // Rotation in degrees for the icon only; the drag area itself is not rotated.
    val f1: Float = if (z) 180.0f else 0.0f
    // The handle is 24 by 32 dp, and the icon fills it.
    val size = androidx.compose.ui.unit.DpSize(24.0f.dp, 32.0f.dp)
    val modifier = lw.size(size)
    // f receives each horizontal drag delta in pixels as the drag moves; rememberDraggableState
    // keeps the latest f, so a new lambda on recomposition is used without resetting the drag.
    val derivedState = rememberDraggableState(f)
    // The drag direction is reversed when resizing from the left, so a drag to the left widens.
    val modifier2 =
        modifier.draggable(
            state = derivedState,
            orientation = Orientation.Horizontal,
            enabled = true,
            startDragImmediately = false,
            onDragStopped = { cj() },
            reverseDirection = z,
        )
    androidx.compose.foundation.layout.Box(modifier2) {
        androidx.compose.foundation.Image(
            painterResource(resourceId), "Resize Width", Modifier.fillMaxSize().rotate(f1)
        )
    }
}

/**
 * The table column's resize view (the same view as ZDTableResizeView, which it calls): shown while
 * [isLive], with the column's box at offset [f] and width [isInitializing] (never below [f1]), and
 * the handles [oc] allows; each new width goes to [onCompleteSetup].
 */
@androidx.compose.runtime.Composable
public fun rangeSlider(
    currentCandleIx: Int,
    isLive: Boolean,
    f: Float,
    isInitializing: Float,
    f1: Float,
    oc: com.zoho.dashboards.zdfeature.reports.table.ResizeMode?,
    onCompleteSetup: (Float) -> Unit,
) {
    // Forwards every argument unchanged and in the same order, so the parameter meanings are those
    // of ZDTableResizeView.
    com.zoho.dashboards.zdfeature.reports.table.ZDTableResizeView(currentCandleIx, isLive, f, isInitializing, f1, oc, onCompleteSetup)
}

/**
 * Material3's AnchoredDraggable `restartable(inputs, block)` (private in the library, called by its real name):
 * runs [block] on each new value [action] gives, restarting it; its finished signal ends the call silently.
 */
suspend fun runSuspend(action: Function0<Unit>, block: Function2<Any?, Any?, Any?>) {
    // The raw continuation is passed to the reflected call, and that call's return value is
    // returned here, so it either suspends this function or completes it at once.
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        libraryMember(Unit, Class.forName("androidx.compose.material3.internal.AnchoredDraggableKt"), "restartable", action, block, continuation)
    }
}

/**
 * The index is wrapped by masking with size - 1, which equals index mod size only when size is a
 * power of two; with size 8, index 10 lands in slot 2. toInt drops the Long's high bits before
 * masking.
 */
public fun Array<Any?>.setArrayElement(index: Long, value: Any?) {
    this[index.toInt() and (size - 1)] = value
}

/**
 * Markers start shown for plain line styles and hidden for a MetricsRecord; the marker becomes a
 * density-scaled 10x10 shape with the shared marker stroke and an opaque fill.
 */
fun applyLineDefaults(r: LineSeriesStyle) {
    r.showMarkers = r is MetricsRecord == false
    r.markerStyle.apply {
        this.size = ChartSize.sizeOf(10f * ChartConstants.density, 10f * ChartConstants.density)
        this.setStrokeColor(Colors.markerStroke)
        this.fillOpacity = 1.0
    }
}

public fun androidx.compose.ui.graphics.ImageBitmap.toAndroidBitmap(): Bitmap? {
    // Only an Android-backed image bitmap has one; any other throws UnsupportedOperationException.
    return this.asAndroidBitmap()
}

/**
 * Paints the brush behind the content over the full rectangular bounds; the content itself is not
 * clipped.
 */
public fun Modifier.withBrush(fi: androidx.compose.ui.graphics.Brush): Modifier {
    val shape = RectangleShape
    return this.background(fi, shape)
}

/**
 * offset is read as packed Color bits through toULong, for example Color.Red.value.toLong(), and
 * drawn as a solid background in shape pt.
 */
public fun Modifier.withOffset(offset: Long, pt: Shape): Modifier =
    this.background(Color(offset.toULong()), pt)

/**
 * Binary search over indices 1 until fromIndex for the first element that compares greater than
 * item, returning fromIndex when none does and 1 when fromIndex is at most 1; that range must be
 * sorted by comparator. With elements [_, 1, 3, 3, 5], item 3 and fromIndex 5: mid 3 holds 3, not
 * greater, so low becomes 4; mid 4 holds 5, so high becomes 4 and 4 is returned.
 */
public fun <T> List<T>.upperBound(item: T, comparator: Comparator<in T>, fromIndex: Int): Int {
    var low = 1
    var high = fromIndex

    while (low < high) {
        val mid = (low + high) / 2

        if (comparator.compare(this[mid], item) > 0) {
            high = mid
        } else {
            low = mid + 1
        }
    }

    return low
}

/**
 * Merges a cached response's headers with the network response's, cached ones first. For example,
 * a cached Warning 110 is dropped and a Warning 299 kept. A cached ETag is kept only if the
 * network response has none. A cached Content-Type and a hop-by-hop Connection are always kept,
 * and the network's versions of those are never added.
 */
fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val builder = Headers.Builder()
    val size = cachedHeaders.size
    for (index in 0 until size) {
        val name = cachedHeaders.name(index)
        val value = cachedHeaders.value(index)
        // Stale 1xx warnings are dropped; end-to-end headers come from the network response
        if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
            ("Content-Length".equals(name, ignoreCase = true) ||
                "Content-Encoding".equals(name, ignoreCase = true) ||
                "Content-Type".equals(name, ignoreCase = true) ||
                !isEndToEnd(name) ||
                networkHeaders[name] == null)
        ) {
            builder.add(name, value)
        }
    }
    val networkSize = networkHeaders.size
    for (index in 0 until networkSize) {
        val name = networkHeaders.name(index)
        if (!"Content-Length".equals(name, ignoreCase = true) &&
            !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) &&
            isEndToEnd(name)
        ) {
            builder.add(name, networkHeaders.value(index))
        }
    }
    return builder.build()
}

public fun Modifier.withDrawModifier(f: Function3<Modifier, Composer, Int, Modifier>): Modifier {
    // A modifier built in the composition of the node that uses it (ui's Modifier.composed); f is
    // the factory in its compiled form (receiver, composer, changed flags).
    @Suppress("UNCHECKED_CAST")
    return this.composed(factory = f as (@androidx.compose.runtime.Composable Modifier.() -> Modifier))
}

public fun Drawable.drawableToBitmap(
    config: Bitmap.Config?,
    sz: coil.size.Size,
    precision: coil.size.Scale,
    allowInvalidSize: Boolean
): Bitmap {
    // A BitmapDrawable's own bitmap is reused when its config matches and no rescale is needed;
    // otherwise the drawable is drawn into a new bitmap of the requested size (coil's DrawableUtils).
    return coil.util.DrawableUtils.convertToBitmap(this, config, sz, precision, allowInvalidSize)
}

/**
 * z is cast without a check to the anchor calculation draggableAnchors expects, which takes the
 * layout size and constraints and returns the anchors with the target value; a function of another
 * shape fails only when the modifier calls it.
 */
internal fun Modifier.withTransition(wg: androidx.compose.material3.internal.AnchoredDraggableState<Any?>, gh: Orientation, z: Function2<Any, Any, Any>): Modifier =
    this.draggableAnchors(wg, gh, z as (androidx.compose.ui.unit.IntSize, androidx.compose.ui.unit.Constraints) -> Pair<androidx.compose.material3.internal.DraggableAnchors<Any?>, Any?>)

/**
 * A String is encoded with String.toByteArray in the encoder's charset, copying only the requested
 * slice when the range is not the whole string; other sequences go through this encoder's encode,
 * so its error settings apply only on that path.
 */
fun CharsetEncoder.encodeToBytes(input: CharSequence, startIndex: Int, endIndex: Int): ByteArray {
    return when (input) {
        is String -> {
            if (startIndex == 0 && endIndex == input.length) {
                input.toByteArray(charset())
            } else {
                input.substring(startIndex, endIndex).toByteArray(charset())
            }
        }
        else -> {
            val buffer = encode(CharBuffer.wrap(input, startIndex, endIndex))
            // The buffer's backing array is returned without copying only when it starts at offset
            // 0 and is exactly as long as the encoded bytes; otherwise the bytes are copied into a
            // new array of remaining() length.
            val backingArray =
                if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                    buffer.array().takeIf { it.size == buffer.remaining() }
                } else {
                    null
                }
            backingArray ?: ByteArray(buffer.remaining()).also { buffer.get(it) }
        }
    }
}

fun Long.longsEqual(other: Long): Boolean {
    return this == other
}

/**
 * Gives the owner's currently active focus target, which may be a different node from this one, or
 * null when nothing is focused or that node is no longer attached.
 */
internal fun androidx.compose.ui.focus.FocusTargetNode.findFocusedNode(): androidx.compose.ui.focus.FocusTargetNode? {
    return requireOwner().focusOwner.activeFocusTargetNode?.takeIf { it.isAttached }
}

/** The focus target's bounds in the root, or Rect.Zero when it has no layout (ui.focus focusRect). */
internal fun androidx.compose.ui.focus.FocusTargetNode.focusedBounds(): androidx.compose.ui.geometry.Rect =
    this.focusRect()

/**
 * Returns the shared flow itself only when capacity is 0 or -3 and overflow is SUSPEND, in which
 * case context is not applied; any other capacity or overflow wraps it in an operator that carries
 * the context, capacity and overflow.
 */
public fun asBufferedFlow(
    pw: kotlinx.coroutines.flow.SharedFlow<Any?>,
    context: CoroutineContext,
    i: Int,
    cj: kotlinx.coroutines.channels.BufferOverflow
): kotlinx.coroutines.flow.Flow<Any?> {
    if ((i != 0 && i != -3) || cj != kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
        return kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(pw, context, i, cj)
    }
    return pw
}

/** The first attached child focus target that is Active, ActiveParent or Captured (ui.focus activeChild). */
internal fun androidx.compose.ui.focus.FocusTargetNode.findFirstActiveChild(): androidx.compose.ui.focus.FocusTargetNode? =
    this.activeChild

/**
 * Measures the widest and tallest axis label a dial can show, using only the domain's minimum and
 * maximum as labels, and returns them as a point. The result is (0, 0) when smoothing is off or
 * the series has no domain. The !! and [0] reads throw when the config lacks a dial option or
 * dataset, or when the dataset has no dial series.
 */
fun computeDialSize(pk: PlotBase): MPPointF {
    var width = 0.0f
    var height = 0.0f
    val charat = pk.config.layout.options[ChartType.DIAL]!! as GaugeStyle
    if (charat.smoothing) {
        val first =
            pk.config.dataSet!!
                .seriesOf(ChartType.DIAL)[0] as DataGroup

        // The series' y column formats (its axis format, else the column's base format).
        val dataItem = pk.config.formatters(first).secondary()
        val formatter = dataItem?.axisFormat()
        val domain = pk.getSeriesAt(groupSeriesIndex(first))
            ?: return CanvasKt.pointOf(0.0f, 0.0f)

        val domainRange = listOf(domain.minValue, domain.maxValue)
        domainRange.forEach {
            // A missing formatter, or one that returns null, falls back to the number's toString;
            // both labels are measured with outerRadius scaled by density as the size argument.
            val tickValue =
                formatter?.format(domain, it, "AXIS", AxisTickMode.LINEAR)
                    ?: it.toString()
            val h = ShaderPaintUtils.measureTextHeight(tickValue, charat.outerRadius * ChartConstants.density, null)
            val g = ShaderPaintUtils.measureTextWidth(tickValue, charat.outerRadius * ChartConstants.density, null)
            if (g > width) width = g
            if (h > height) height = h
        }
        // Spacing, scaled by density, is added once to the larger width: with labels 30 and 42
        // wide and spacing 4 at density 2, width is 50.
        width += charat.spacing * ChartConstants.density
    }
    return CanvasKt.pointOf(width, height)
}

/**
 * f receives the node's layout coordinates after each global position or size change; since it is
 * typed to take Any?, it must cast the argument to use it as LayoutCoordinates.
 */
public fun Modifier.onLayoutChanged(f: (Any?) -> Unit): Modifier =
    this.onGloballyPositioned(f)
