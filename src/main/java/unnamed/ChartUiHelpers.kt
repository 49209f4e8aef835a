@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ChartUiHelpers")

package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy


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
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.gestures.Orientation

var sharedInstance: SharedInstance? = null

val cacheOne: ComposableLambda = composableLambdaInstance(636288403, false, ComposableContentLambda(0))

val cacheDefault: ComposableLambda = composableLambdaInstance(-1357803046, false, ComposableContentLambda(1))

val noValue: ComposableLambda = composableLambdaInstance(1592213484, false, SharedComposableLambda(11))

/**
 * These are matched with isInstance, so subclasses and implementations count too.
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

val noValueSymbol: yc = yc("NO_VALUE", 4)

val api28: SqlMigration = SqlMigration(1, 2, 28)

val api29: SqlMigration = SqlMigration(3, 4, 29)

val api4: SqlMigration = SqlMigration(4, 5, 0)

val migration6To7: SqlMigration = SqlMigration(6, 7, 1)

val migration7To8: SqlMigration = SqlMigration(7, 8, 2)

val migration8To9: SqlMigration = SqlMigration(8, 9, 3)

val migration11To12: SqlMigration = SqlMigration(11, 12, 4)

public fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    shadowElevation: Float = 0f,
    rotationZ: Float = 0f,
    transformOrigin: Long = du7.b,
    shape: Shape = RectangleShape,
    clip: Boolean = false,
    ambientShadowColor: Long = ba3.a,
    spotShadowColor: Long = ba3.a,
): Modifier = this.h(
    x93(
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
        transformOrigin,
        shape,
        clip,
        null,
        ambientShadowColor,
        spotShadowColor,
        0,
        3,
        null,
        h54.a
    )
)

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

fun hasScrollableParent(focusTarget: ox2): Boolean {
    // Both J() and I() must return true; a null at any step counts as false.
    val scrollableParent =
        focusTarget.s
            ?.F
            ?.J()
    if (scrollableParent == null || !scrollableParent) {
        return false
    }
    val horizontalScrollableParent =
        focusTarget.s
            ?.F
            ?.I()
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

fun createMeasurePolicy(
    h1: h94,
    b: b94,
    z: Boolean,
    gh: Orientation
): Modifier = c94(h1, b, z, gh)

public fun rememberComposed(h1: h81, lw: Modifier): Modifier {
    if (lw.c(w61(18))) {
        return lw
    }
    val composer = h1 as g63
    composer.startReplaceableGroup(1219399079)
    val factory = d1(composer, 8)
    val result = lw.b(Modifier, factory) as Modifier
    composer.endReplaceGroup()
    return result
}

public fun rememberSavedComposed(h1: h81, lw: Modifier): Modifier {
    val composer = h1 as g63
    composer.startReplaceGroup(439770924)
    val result = rememberComposed(composer, lw)
    composer.endReplaceGroup()
    return result
}

fun writeLastUpdateTime(packageInfo: PackageInfo, filesDir: File) {
    val targetFile = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")

    // A failed write is dropped. installProfile then finds no matching timestamp and installs
    // again next time.
    try {
        DataOutputStream(FileOutputStream(targetFile)).use { dos ->
            dos.writeLong(packageInfo.lastUpdateTime)
        }
    } catch (e: IOException) {
        return
    }
}

fun clearUnsetHint(info: EditorInfo, ic: InputConnection?, view: TextView) {
    if (ic == null || info.hintText != null) {
        return
    }
    var current: ViewParent? = view.parent
    while (current is View) {
        current = current.parent
    }
}

fun pointerInputOf(lw: Modifier, block: (Any?) -> Unit): Modifier = lw.h(kd5(block))

fun applyBubbleStyle(data: Map<*, *>, vq: DataGroup, r: Measurement) {
    val e = r.markerStyle
    if (r is BubbleMeasurement) {
        r.markerStyle.apply {
            this.size = CanvasKt.pointOf(10f * ChartConstants.density, 10f * ChartConstants.density)
            this.setFillColor(Colors.markerFill)
            this.setStrokeColor(vq.seriesColor())
        }
    } else if (r is Container) {
        r.markerStyle.apply {
            this.setFillColor(vq.seriesColor())
            this.setStrokeColor(vq.seriesColor())
        }
    }
    // e is the same markerStyle instance changed above, so the marker options applied next land on
    // top of the type defaults.
    e.setDrawStyle(DrawStyle.FILL_AND_STROKE)
    (data["marker"] as? MutableMap<*, *>)?.let { markerOptions -> applyStrokeStyle(markerOptions, e) }
    applyDataLabelStyle(data, vq)
    vq.seriesStyle = r
}

/**
 * innerLabel.show is read after show, so it wins when both are given. An unparseable fontSize is
 * ignored.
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

fun applyLineStyle(data: Map<*, *>, vq: DataGroup, gb: IamHelper?) {
    val ee = gb as? LineSeriesStyle ?: LineSeriesStyle()
    val e = ee.markerStyle
    // For a fresh style, applyLineDefaults runs after this and replaces the stroke color with
    // Colors.markerStroke. A passed-in LineSeriesStyle keeps the series color.
    e.setFillColor(vq.seriesColor())
    e.setStrokeColor(vq.seriesColor())
    if (gb as? LineSeriesStyle == null) {
        applyLineDefaults(ee)
    }
    (data["marker"] as? MutableMap<*, *>)?.let { markerOptions ->
        (markerOptions["enabled"] as? Boolean)?.let { ee.showMarkers = it }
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
    val dashStyle = data["dashStyle"] as? String
    // Any dash style other than "solid" gets the same 10/5 pattern. A missing or "solid" value
    // leaves the current pattern unchanged.
    if (dashStyle != null && dashStyle != "solid") {
        ee.dashPattern =
            listOf(DashPattern(listOf(ChartConstants.asFloat(10.0), ChartConstants.asFloat(5.0))))
    }
    applyDataLabelStyle(data, vq)
    vq.seriesStyle = ee
}

fun applySeriesStyle(data: Map<*, *>, vq: DataGroup, gb: IamHelper?) {
    when (vq.chartType) {
        ChartType.LINE -> applyLineStyle(data, vq, gb)
        ChartType.AREA,
        ChartType.AREA_RANGE,
        ChartType.RADAR -> {
            val v = gb as? MetricsRecord ?: MetricsRecord()
            // Defaults apply only to a freshly made MetricsRecord; a passed-in one keeps its own
            // fill settings.
            if (gb !is MetricsRecord) {
                v.apply {
                    this.fillArea = true
                    this.fillOpacity = 0.5
                }
            }
            if (gb !is MetricsRecord) applyLineDefaults(v)
            // This must follow applyLineDefaults, which turns markers off for every MetricsRecord.
            if (gb !is MetricsRecord && vq.chartType == ChartType.RADAR) v.showMarkers = true
            // v is a LineSeriesStyle, so applyLineStyle edits it in place without reapplying
            // defaults.
            applyLineStyle(data, vq, v)
            // fillArea is forced on even for a passed-in style. fillColor and fillOpacity change
            // only when data supplies them.
            v.apply {
                this.fillArea = true
                (data["fillColor"] as? String)?.let { this.fillColor = ColorParser.parse(it) }
                (data["fillOpacity"] as? Number)?.let { this.fillOpacity = it.toDouble() }
            }
            applyDataLabelStyle(data, vq)
            vq.seriesStyle = v
        }
        ChartType.PACKED_BUBBLE -> applyBubbleStyle(data, vq, gb as? Measurement ?: PlaceholderView())
        ChartType.BUBBLE -> applyBubbleStyle(data, vq, gb as? Measurement ?: Container())
        ChartType.SCATTER ->
            applyBubbleStyle(
                data,
                vq,
                gb as? Measurement ?: BubbleMeasurement().apply {
                    val markerSize = 10f * ChartConstants.density
                    this.markerStyle.apply {
                        setFillColor(Colors.markerFill)
                        fillOpacity = 1.0
                        this.size = CanvasKt.pointOf(markerSize, markerSize)
                    }
                }
            )
        ChartType.WATERFALL -> {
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
            // A fresh bar style gets an ImageShape target marker with zero size, stroke width 5
            // and padding 5.
            val v = gb as? ListLayoutState ?: ListLayoutState().apply {
                this.levelColors = ArrayList()
                val pp = SegmentStyle()
                this.targetMarker = pp
                this.targetPadding = 5f
                pp.setShapeType(LineType2.CUSTOM)
                pp.shape = ImageShape()
                pp.strokeWidth = 5
                val markerSize = pp.size
                markerSize.x = 0f
                markerSize.y = 0f
            }
            val g = v.targetMarker
            (data["levelMarker"] as? MutableMap<*, *>)?.let { levelMarkerOptions ->
                (levelMarkerOptions["color"] as? MutableList<*>)?.let { v.levelColors = ColorParser.parseAll(it) }
                    ?: (levelMarkerOptions["color"] as? String)?.let {
                        // A list of colors takes priority; a single string becomes a one-element
                        // list.
                        v.levelColors = listOf(ColorParser.parse(it))
                    }
            }
            (data["targetMarker"] as? MutableMap<*, *>)?.let { targetMarkerOptions ->
                (targetMarkerOptions["padding"] as? Number)?.let { v.targetPadding = it.toFloat() }

                (g.shape as? ImageShape)?.let { imageShape ->
                    (targetMarkerOptions["dashStyle"] as? String)?.let {
                        // Only "dashed" and "dotted" are recognised, and other values fall back to
                        // SOLID. Nothing changes unless the marker shape is an ImageShape.
                        val style =
                            when (it) {
                                "dashed" -> LineStyle.DASH
                                "dotted" -> LineStyle.DOT
                                else -> LineStyle.SOLID
                            }
                        imageShape.lineStyle = style
                    }
                }
                applyStrokeStyle(targetMarkerOptions, g)
            }
            applyDataLabelStyle(data, vq)
            vq.seriesStyle = v
        }
        else -> applyDataLabelStyle(data, vq)
    }
}

/**
 * Inner and outer keys write the same fields, and later lines overwrite earlier ones.
 * outerStrokeWidth (scaled by density) beats innerStrokeWidth (used as is), and innerStrokeOpacity
 * beats outerStrokeOpacity. Of the three color keys that set the stroke color, the last one
 * present wins.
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
        pp.setFillColor(ColorParser.parse(it))
        pp.setDrawStyle(DrawStyle.FILL_AND_STROKE)
    }

    (markerOptions["innerFillOpacity"] as? Number)?.let { opacity -> pp.fillOpacity = opacity.toDouble() }

    (markerOptions["outerStrokeOpacity"] as? Number)?.let { opacity -> pp.strokeOpacity = opacity.toDouble() }

    (markerOptions["innerStrokeOpacity"] as? Number)?.let { opacity -> pp.strokeOpacity = opacity.toDouble() }

    (markerOptions["size"] as? Number)?.let { size ->
        val finalSize = Math.max(
            ChartConstants.asFloat(10.0),
            ChartConstants.asFloat(size.toDouble() * WsChartConfig.markerScale)
        )
        // The size never drops below 10, whatever size times markerScale gives. Width and height
        // are always equal.
        pp.size = CanvasKt.pointOf(finalSize, finalSize)
    }
}

fun Int.toBitmapConfig(): Bitmap.Config {
    // Unknown codes fall back to ARGB_8888, the same as 0.
    return when (this) {
        0 -> Bitmap.Config.ARGB_8888
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

fun <T> List<T>.immutableList(): List<T> {
    // Empty and single-element lists get the compact JDK forms. Larger lists are copied first so
    // later changes to the source do not show through.
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(get(0))
        else ->
            Collections.unmodifiableList(ArrayList<T>(this)) // defensive copy
    }
}

fun <K, V> Map<K, V>.immutableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // Larger maps are copied into a LinkedHashMap, so the source's iteration order is kept.
        1 -> this.entries.first().let { entry ->
            java.util.Collections.singletonMap<K, V>(entry.key, entry.value)
        }

        else -> java.util.Collections.unmodifiableMap<K, V>(LinkedHashMap(this))
    }
}

fun isSerializableValue(value: Any?): Boolean =
    when (value) {
        is t37<*> -> {
            // A t37 wrapper is accepted only for three specific b() results, and then only if its
            // value is null or itself acceptable.
            if (value.b() !== jd2.I && value.b() !== my0.D && value.b() !== m0a.F) {
                false
            } else {
                val v = value.value
                v == null || isSerializableValue(v)
            }
        }
        else -> {
            // Serializable lambdas are rejected here because the Serializable entry of
            // safeBundleTypes would otherwise admit them.
            if (value is Function<*> && value is Serializable) {
                false
            } else {
                // A null value matches no type, so it is rejected on this path.
                safeBundleTypes.any { type ->
                    type.isInstance(value)
                }
            }
        }
    }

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
    // Any value other than the four exact matches gives "Unknown".
    return "Unknown"
}

fun installProfile(
    context: Context,
    diagnosticsExecutor: Executor,
    diagnostics: n06,
    writeProfileNVOperation: Boolean
) {
    val applicationContext = context.applicationContext
    val packageName = applicationContext.packageName
    val applicationInfo = applicationContext.applicationInfo
    val assetsManager = applicationContext.assets
    val apkName = File(applicationInfo.sourceDir).name
    val packageManager = context.packageManager
    // Without package info there is no lastUpdateTime to compare or record, so the install is
    // abandoned.
    val packageInfo: PackageInfo =
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            diagnostics.f(7, exception)
            p06.c(context, false)
            return
        }

    val filesDir = context.filesDir

    // Unless writeProfileNVOperation is set, the install is skipped when the stored timestamp
    // equals the package's lastUpdateTime, so the profile is written once per install or update.
    // An unreadable or too-short file counts as not installed.
    if (!writeProfileNVOperation) {
        // Check if profile needs to be installed
        val currentLastUpdateTime = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        var isInstalled = false
        if (currentLastUpdateTime.exists()) {
            try {
                val lastWriteUpdateTime =
                    DataInputStream(FileInputStream(currentLastUpdateTime)).use { inputStream ->
                        inputStream.readLong()
                    }
                isInstalled = lastWriteUpdateTime == packageInfo.lastUpdateTime
                if (isInstalled) {
                    diagnostics.f(2, null)
                }
            } catch (ignored: IOException) {
                // ignore reading errors
                isInstalled = false
            }
        }
        if (isInstalled) {
            Log.d(
                "ProfileInstaller",
                "Skipping profile installation for ${context.packageName}"
            )
            p06.c(context, false)
            return
        }
    }

    Log.d("ProfileInstaller", "Installing profile for ${context.packageName}")

    val magicBytes = ChartConstants.profileMagic

    val packageDirPath = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")

    var profileWriter = n22(assetsManager, diagnosticsExecutor, diagnostics, apkName, packageDirPath)
    val desiredVersion = profileWriter.c
    // A null c ends the install before any file is touched.
    if (desiredVersion == null) {
        profileWriter.b(3, Build.VERSION.SDK_INT)
        p06.c(context, false)
        return
    }
    // An existing profile file must be writable. A missing one must be creatable, and an
    // IOException while creating it counts as not writable.
    val canWriteProfile =
        if (packageDirPath.exists()) {
            packageDirPath.canWrite()
        } else {
            try {
                packageDirPath.createNewFile()
            } catch (e: IOException) {
                false
            }
        }
    if (!canWriteProfile) {
        profileWriter.b(4, null)
        p06.c(context, false)
        return
    }
    // This is set only after the target is known writable; the transcode and write stages below
    // stop when it is false.
    profileWriter.f = true

    // Read the baseline profile bundled in the APK
    val profileStream: FileInputStream? =
        try {
            profileWriter.a("dexopt/baseline.prof", assetsManager)
        } catch (e: FileNotFoundException) {
            diagnostics.f(6, e)
            null
        } catch (e: IOException) {
            diagnostics.f(7, e)
            null
        }
    if (profileStream != null) {
        var profiles: Array<q22>? = null
        try {
            // The first four bytes must equal profileMagic, and the next four are handed to
            // readProfile. Any failure leaves profiles null, which makes every later stage skip.
            // The stream is closed in every case.
            if (!Arrays.equals(magicBytes, y9c.A(profileStream, 4))) {
                throw IllegalStateException("Invalid magic")
            }
            profiles = ChartConstants.readProfile(profileStream, y9c.A(profileStream, 4), profileWriter.e)
        } catch (e: IOException) {
            diagnostics.f(7, e)
        } catch (e: IllegalStateException) {
            diagnostics.f(8, e)
        } finally {
            try {
                profileStream.close()
            } catch (e: IOException) {
                diagnostics.f(7, e)
            }
        }
        profileWriter.g = profiles
    }

    // Merge the profile metadata where the platform supports it
    val profileData = profileWriter.g
    // Metadata is merged only on API 31 and up, and only when the base profile parsed. A missing
    // .profm keeps the base profile; a bad magic clears it so nothing is written.
    if (profileData != null && Build.VERSION.SDK_INT >= 31) {
        val metadataWriter: n22? =
            try {
                val metaStream = profileWriter.a("dexopt/baseline.profm", assetsManager)
                if (metaStream != null) {
                    metaStream.use { stream ->
                        if (!Arrays.equals(ChartConstants.metadataMagic, y9c.A(stream, 4))) {
                            throw IllegalStateException("Invalid magic")
                        }
                        profileWriter.g =
                            ChartConstants.readMetadata(stream, y9c.A(stream, 4), desiredVersion, profileData)
                    }
                    profileWriter
                } else {
                    null
                }
            } catch (e: FileNotFoundException) {
                diagnostics.f(9, e)
                null
            } catch (e: IOException) {
                diagnostics.f(7, e)
                null
            } catch (e: IllegalStateException) {
                // Clearing here makes the transcode and write stages skip.
                profileWriter.g = null
                diagnostics.f(8, e)
                null
            }
        if (metadataWriter != null) {
            profileWriter = metadataWriter
        }
    }

    // Transcode the profile for the device's profile version
    val diagnosticsCallback = profileWriter.b
    val transcodeData = profileWriter.g
    val transcodeVersion = profileWriter.c
    if (transcodeData != null && transcodeVersion != null) {
        if (!profileWriter.f) {
            h.p("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
            return
        }
        try {
            // The in-memory layout is the magic bytes, then the version bytes, then the body from
            // writeProfile. On a false return nothing is kept; h is set only on success.
            ByteArrayOutputStream().use { os ->
                os.write(magicBytes)
                os.write(transcodeVersion)
                if (!ChartConstants.writeProfile(os, transcodeVersion, transcodeData)) {
                    diagnosticsCallback.f(5, null)
                    profileWriter.g = null
                } else {
                    profileWriter.h = os.toByteArray()
                }
            }
        } catch (e: IOException) {
            diagnosticsCallback.f(7, e)
        } catch (e: IllegalStateException) {
            diagnosticsCallback.f(8, e)
        }
        // The parsed profiles are dropped on every outcome once transcoding ends.
        profileWriter.g = null
    }

    // Write the transcoded profile under a file lock
    val transcodedProfile = profileWriter.h
    val success: Boolean
    if (transcodedProfile == null) {
        success = false
    } else {
        if (!profileWriter.f) {
            h.p("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
            return
        }
        success =
            try {
                ByteArrayInputStream(transcodedProfile).use { bis ->
                    FileOutputStream(profileWriter.d).use { os ->
                        os.channel.use { channel ->
                            val lock: FileLock? = channel.tryLock()
                            // tryLock returns null when another process holds the lock. That case
                            // and an invalid lock both become an IOException, so the write is
                            // reported as failed instead of going ahead unlocked.
                            try {
                                if (lock == null || !lock.isValid) {
                                    throw IOException("Unable to acquire a lock on the underlying file channel.")
                                }
                                val buffer = ByteArray(512)
                                while (true) {
                                    val read = bis.read(buffer)
                                    if (read <= 0) {
                                        break
                                    }
                                    os.write(buffer, 0, read)
                                }
                                profileWriter.b(1, null)
                            } catch (e: Throwable) {
                                // On failure the lock is released before rethrowing. An error from
                                // releasing it is attached as suppressed, so the original cause is
                                // what propagates.
                                if (lock != null) {
                                    try {
                                        lock.close()
                                    } catch (e1: Throwable) {
                                        e.addSuppressed(e1)
                                    }
                                }
                                throw e
                            }
                            lock?.close()
                        }
                    }
                }
                true
            } catch (e: FileNotFoundException) {
                profileWriter.b(6, e)
                false
            } catch (e: IOException) {
                profileWriter.b(7, e)
                false
            } finally {
                // Both buffers are released whether the write succeeded or failed.
                profileWriter.h = null
                profileWriter.g = null
            }
    }
    // Only a successful write records the timestamp, so a failed attempt is retried on the next
    // call.
    if (success) {
        writeLastUpdateTime(packageInfo, filesDir)
    }
    // This reports true only for a successful write with writeProfileNVOperation set; skips and
    // failures report false.
    p06.c(
        context,
        success && writeProfileNVOperation
    )
}

fun createSolidBrush(alpha: Float, color: Long): yf0 {
    return yf0(alpha, j47(color))
}

fun toCancellationException(message: String, cause: Throwable?): CancellationException {
    val exception = CancellationException(message)
    // CancellationException has no constructor taking a cause, so the cause is attached
    // afterwards.
    exception.initCause(cause)
    return exception
}

public fun MutableEventFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: cj0 = cj0.SUSPEND,
): tw6 {
    require(replay >= 0) { "replay cannot be negative, but was $replay" }
    require(extraBufferCapacity >= 0) {
        "extraBufferCapacity cannot be negative, but was $extraBufferCapacity"
    }
    // A strategy other than SUSPEND is accepted only with a positive replay or
    // extraBufferCapacity; with both zero, only SUSPEND passes.
    require(
        replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == cj0.SUSPEND
    ) {
        "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
    }
    // For example, replay 1 and extraBufferCapacity 4 give capacity 5. Int.MAX_VALUE plus 1 wraps
    // negative and is clamped below.
    val bufferCapacity0 = replay + extraBufferCapacity
    val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow

    return tw6(replay, bufferCapacity, onBufferOverflow)
}

fun resizeHandle(
    lw: Modifier,
    z: Boolean,
    f: (Float) -> Unit,
    cj: () -> Unit,
    h1: h81,
    i: Int
) {
    val a = h1 as g63
    a.startRestartGroup(-1051641026)
    // Each parameter sets one bit of its own pair: 4 or 2 for lw, 32 or 16 for z, 256 or 128 for
    // f, and 2048 or 1024 for cj.
    val changed = i or (if (a.changedInstance(lw)) 4 else 2) or (if (a.changed(z)) 32 else 16) or (if (a.changed(f)) 256 else 128) or
        (if (a.changed(cj)) 2048 else 1024)
    if (a.shouldExecute((changed and 0x493) != 1170, changed and 1)) {
        val resourceId =
            if (a.consume(DarkThemeLocals.localIsDark) as Boolean) {
                R.drawable.zd_table_column_resize_dark
            } else {
                R.drawable.zd_table_column_resize_light
            }
        val f1: Float = if (z) 180.0f else 0.0f
        val size = hz9.O(24.0f, 32.0f)
        val modifier = yz6.m(lw, e82.c(size), e82.b(size))
        val derivedState = ma2.b(f, a, (changed shr 6) and 0xe)
        // This is true only when cj's pair holds 2048.
        val orientation = (changed and 0x1c00) == 2048
        // Reuse the remembered drag-stop callback unless the callback parameter changed
        var newLinearLayoutCompatUtil: Any? = a.rememberedValue()
        if (orientation || newLinearLayoutCompatUtil === Composer.Empty) {
            newLinearLayoutCompatUtil = SuspendCallbackLambda(cj, null, 1)
            a.updateRememberedValue(newLinearLayoutCompatUtil)
        }
        @Suppress("UNCHECKED_CAST")
        val modifier2 =
            ma2.a(
                modifier,
                derivedState,
                Orientation.Horizontal,
                true,
                false,
                newLinearLayoutCompatUtil as Function3<Any?, Any?, Any?, Any?>,
                z,
                56
            )
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val hashCode = a.compoundKeyHash
        val currentCompositionLocalMap = a.currentCompositionLocalMap
        val modifier3 = rememberSavedComposed(a, modifier2)
        a.startReusableNode()
        if (a.inserting) {
            a.createNode(NodeFactories.layoutNode)
        } else {
            a.useNode()
        }
        NodeUpdater.set(a, measurePolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(a, currentCompositionLocalMap, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(a, hashCode, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(a, modifier3, NodeSetters.SetModifier)
        val rotatedModifier = f73.N(yz6.c, f1)
        g53.a(g53.B(resourceId, a, 0), "Resize Width", rotatedModifier, null, null, 0.0f, null, a, 56, 120)
        a.endNode()
    } else {
        a.skipToGroupEnd()
    }
    val c = a.endRestartGroup()
    if (c != null) {
        c.updateScope(ComposableRestartLambda(lw, f, cj, z, i, 11))
    }
}

public fun rangeSlider(
    currentCandleIx: Int,
    isLive: Boolean,
    f: Float,
    isInitializing: Float,
    f1: Float,
    oc: ResizeDirection?,
    onCompleteSetup: (Float) -> Unit,
    h1: h81,
    i: Int
) {
    val a = h1 as g63
    a.startRestartGroup(2010999212)
    // A parameter's bit pair is filled in only when the caller left it zero in i.
    var changed = if ((i and 6) == 0) (if (a.changed(currentCandleIx)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        changed = changed or if (a.changed(isLive)) 32 else 16
    }
    if ((i and 0x180) == 0) {
        changed = changed or if (a.changed(f)) 256 else 128
    }
    if ((i and 0xc00) == 0) {
        changed = changed or if (a.changed(isInitializing)) 2048 else 1024
    }
    if ((i and 0x6000) == 0) {
        changed = changed or if (a.changed(f1)) 16384 else 8192
    }
    if ((i and 0x30000) == 0) {
        // oc is compared by ordinal, so null maps to -1.
        changed = changed or if (a.changed(oc?.ordinal ?: -1)) 131072 else 65536
    }
    if ((i and 0x180000) == 0) {
        changed = changed or if (a.changed(onCompleteSetup)) 1048576 else 524288
    }
    if (a.shouldExecute((0x92493 and changed) != 599186, changed and 1)) {
        // ResizeLeft gives isDisabled and isRight true and isLeft false. ResizeRight gives isLeft
        // true and the other two false. Null gives isDisabled and isLeft true.
        val isDisabled: Boolean = oc != ResizeDirection.ResizeRight
        val isRight: Boolean = oc == ResizeDirection.ResizeLeft
        val isLeft: Boolean = oc != ResizeDirection.ResizeLeft
        val themeColor =
            Color(if ((a.consume(ThemeLocals.localTheme) as ThemeState).isDark) 4291282892L else 4284703590L)
        hz9.K(
            isLive,
            null,
            null,
            null,
            null,
            composableLambda(a, 990175188, true, RangeSliderContent(
                    isInitializing,
                    f,
                    f1,
                    isRight,
                    currentCandleIx,
                    themeColor,
                    isDisabled,
                    onCompleteSetup,
                    isLeft,
                    0
                )),
            a,
            ((changed shr 3) and 0xe) or 0x30000,
            30
        )
    } else {
        a.skipToGroupEnd()
    }
    val t = a.endRestartGroup()
    if (t != null) {
        t.updateScope(RangeSliderRestart(currentCandleIx, isLive, f, isInitializing, f1, oc, onCompleteSetup, i))
    }
}

suspend fun runSuspend(action: Function0<Unit>, block: Function2<Any?, Any?, Any?>) {
    // An of thrown from the block ends the call silently; any other exception propagates.
    try {
        oi1.c(cg(action, block, null))
    } catch (ignored: of) {
    }
}

public fun Array<Any?>.setArrayElement(index: Long, value: Any?) {
    // The mask acts as a modulo only when size is a power of two; with size 8, index 10 writes
    // slot 2. The Long index is truncated to Int before masking.
    this[index.toInt() and (size - 1)] = value
}

fun applyLineDefaults(r: LineSeriesStyle) {
    // Markers default to on for line styles and off for MetricsRecord.
    r.showMarkers = r is MetricsRecord == false
    r.markerStyle.apply {
        this.size = CanvasKt.pointOf(10f * ChartConstants.density, 10f * ChartConstants.density)
        this.setStrokeColor(Colors.markerStroke)
        this.fillOpacity = 1.0
    }
}

public fun vn3.toAndroidBitmap(): Bitmap? {
    return when (this) {
        is jk -> this.a
        else -> {
            s85.p("Unable to obtain android.graphics.Bitmap")
            null
        }
    }
}

public fun Modifier.withBrush(fi: fi0): Modifier {
    val shape = RectangleShape
    return this.h(i80(0L, fi, shape, 1))
}

public fun Modifier.withOffset(offset: Long, pt: Shape): Modifier =
    this.h(i80(offset, null, pt, 2))

public fun <T> List<T>.upperBound(item: T, comparator: Comparator<in T>, fromIndex: Int): Int {
    // This is a binary search over [1, fromIndex) in an ascending range. It returns the first
    // index whose element compares greater than item, or fromIndex if none does. Element 0 is
    // never compared. For [0, 1, 3, 3, 5], item 3 and fromIndex 5, the result is 4.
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

fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val builder = Headers.Builder()
    val size = cachedHeaders.size
    // Cached values are kept unless they are 1xx Warnings. The three content headers and
    // hop-by-hop headers always keep the cached value. Any other end-to-end header is kept only
    // when the network response lacks it. For cached "ETag: a" and network "ETag: b", only "b"
    // ends up in the result.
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
        // Network headers never replace the cached Content-Type, Content-Length or
        // Content-Encoding. Network hop-by-hop headers are dropped, while cached ones were kept in
        // the first loop.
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

public fun Modifier.withDrawModifier(f: Function3<Modifier, h81, Int, Modifier>): Modifier {
    return this.h(f81(f))
}

public fun Drawable.drawableToBitmap(
    config: Bitmap.Config?,
    sz: sz6,
    precision: jk6,
    allowInvalidSize: Boolean
): Bitmap {
    if (this is BitmapDrawable) {
        val bitmap = this.bitmap
        // A null or HARDWARE request is compared as ARGB_8888, the config used for new bitmaps
        // below.
        if (bitmap.config == (config.takeUnless { it == Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888)) {
            if (allowInvalidSize) {
                return bitmap
            }
            val width = if (sz == sz6.c) bitmap.width else m.e(sz.a, precision)
            val height = if (sz == sz6.c) bitmap.height else m.e(sz.b, precision)
            val scale = x6c.p(bitmap.width, bitmap.height, width, height, precision)
            // The existing bitmap is reused only when no rescale is needed.
            if (scale == 1.0) {
                return bitmap
            }
        }
    }
    val drawable1 = mutate()
    val intrinsicWidth = (drawable1 as? BitmapDrawable)?.bitmap?.width ?: drawable1.intrinsicWidth
    // Drawables without an intrinsic size report a non-positive value, so 512 is used instead.
    val safeIntrinsicWidth = if (intrinsicWidth > 0) intrinsicWidth else 512
    val intrinsicHeight = (drawable1 as? BitmapDrawable)?.bitmap?.height ?: drawable1.intrinsicHeight
    val safeIntrinsicHeight = if (intrinsicHeight > 0) intrinsicHeight else 512
    val safeWidth = if (sz == sz6.c) safeIntrinsicWidth else m.e(sz.a, precision)
    val safeHeight = if (sz == sz6.c) safeIntrinsicHeight else m.e(sz.b, precision)
    val scale1 = x6c.p(safeIntrinsicWidth, safeIntrinsicHeight, safeWidth, safeHeight, precision)
    // For example, a 100x50 source with scale 2.0 gives 200x100.
    val newWidth = (safeIntrinsicWidth * scale1).roundToInt()
    val newHeight = (scale1 * safeIntrinsicHeight).roundToInt()
    // A software Canvas cannot draw into a HARDWARE bitmap, so that config is replaced by
    // ARGB_8888, as is null.
    val config1 = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    val result = Bitmap.createBitmap(newWidth, newHeight, config1)
    // Bounds are saved and restored so drawing at the new size leaves the drawable's bounds as the
    // caller set them.
    val oldBounds = drawable1.bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom
    drawable1.bounds = Rect(0, 0, newWidth, newHeight)
    drawable1.draw(Canvas(result))
    drawable1.bounds = Rect(oldLeft, oldTop, oldRight, oldBottom)

    return result
}

public fun Modifier.withTransition(wg: wg, gh: Orientation, z: Function2<Any, Any, Any>): Modifier =
    this.h(da2(wg, z, gh))

fun CharsetEncoder.encodeToBytes(input: CharSequence, startIndex: Int, endIndex: Int): ByteArray {
    return when (input) {
        is String -> {
            // Strings bypass this encoder and convert through its charset; a substring is made
            // only for a partial range.
            if (startIndex == 0 && endIndex == input.length) {
                input.toByteArray(charset())
            } else {
                input.substring(startIndex, endIndex).toByteArray(charset())
            }
        }
        else -> {
            val buffer = encode(CharBuffer.wrap(input, startIndex, endIndex))
            // The backing array is returned directly only when it starts at offset 0 and holds
            // exactly the encoded bytes. For example, 5 bytes in an 8-byte array are copied into a
            // new 5-byte array.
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

fun ox2.findFocusedNode(): ox2? {
    return ((xz1.h(this) as hi).focusOwner as vw2).g()?.takeIf { it.y }
}

fun ox2.focusedBounds(): f76 {
    if (this.y) {
        val coordinator = s
        if (coordinator != null) {
            val coordinates = jb3.u(coordinator)
            val concreteCoordinates = if (coordinates.g()) coordinates else null
            if (concreteCoordinates != null) {
                return X0(concreteCoordinates)
            }
        }
    }
    // Any failed check above falls back to f76.e.
    return f76.e
}

public fun asBufferedFlow(
    pw: pw6,
    context: CoroutineContext,
    i: Int,
    cj: cj0
): st2 {
    // pw is returned unwrapped only when i is 0 or -3 and the strategy is SUSPEND. Any other
    // combination wraps it in br0 with the given context.
    if ((i != 0 && i != -3) || cj != cj0.SUSPEND) {
        return br0(i, cj, pw, context)
    }
    return pw
}

fun ox2.findFirstActiveChild(): ox2? {
    val isAttached = l.y
    if (isAttached) {
        if (!isAttached) {
            mr3.c("visitChildren called on an unattached node")
        }
        val stack = u15(arrayOfNulls<kw4>(16))
        val root = l
        val q = root.q
        if (q == null) {
            xz1.a(stack, root)
        } else {
            stack.b(q)
        }

        // Nodes are taken from the end of the stack, so the search goes depth-first.
        while (true) {
            var size = stack.n
            if (size == 0) {
                return null
            }
            size--
            var node: kw4? = stack.l(size) as kw4
            if ((node.o and 0x400) == 0) {
                xz1.a(stack, node)
                continue
            }
            while (node != null) {
                if ((node.n and 0x400) != 0) {
                    var focusedChild: u15<kw4?>? = null
                    while (node != null) {
                        if (node is ox2) {
                            if (node.l.y) {
                                // Active, ActiveParent and Captured end the search with this node.
                                // Inactive nodes are passed over, and any other state returns
                                // null.
                                when (node.Z0()) {
                                    ix2.Active,
                                    ix2.ActiveParent,
                                    ix2.Captured -> return node
                                    ix2.Inactive -> {} // inactive
                                    else -> {
                                        h.a()
                                        return null
                                    }
                                }
                            }
                        } else if ((node.n and 0x400) != 0 && node is d02) {
                            var count = 0
                            var nodeChild = node.A
                            while (nodeChild != null) {
                                if ((nodeChild.n and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = nodeChild
                                    } else {
                                        if (focusedChild == null) {
                                            focusedChild = u15(arrayOfNulls<kw4>(16))
                                        }
                                        if (node != null) {
                                            focusedChild.b(node)
                                            node = null
                                        }
                                        focusedChild.b(nodeChild)
                                    }
                                }
                                nodeChild = nodeChild.q
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        node = xz1.b(focusedChild)
                    }
                    break
                }
                node = node.q
            }
        }
    }

    return null
}

fun computeDialSize(pk: ChartRenderer3): Point2 {
    var width = 0.0f
    var height = 0.0f
    // This requires a DIAL entry in typeStyles and at least one DIAL series; the !! and [0] throw
    // otherwise.
    val charat = pk.chartModel.config.typeStyles[ChartType.DIAL]!! as GaugeStyle
    if (charat.showAxisLabels) {
        val first =
            pk.chartModel.seriesRegistry!!
                .seriesOf(ChartType.DIAL)[0] as DataGroup

        val dataItem =
            pk.chartModel.dataStore.find(ChartConstants.axisKey(first), ChartConstants.seriesKey(first))
                ?.value() as? PieDataItem
        val formatter = dataItem?.let { it.formatter ?: it.defaultFormatter() }
        // With no axis the size is zero, even when labels are enabled.
        val domain = pk.axisFor(ChartConstants.axisKey(first))
            ?: return CanvasKt.pointOf(0.0f, 0.0f)

        val domainRange = listOf(domain.min, domain.max)
        // Only the min and max labels are measured, and width and height each take the larger of
        // the two. For example, "0" and "100" give the width of "100".
        domainRange.forEach {
            val tickValue =
                formatter?.format(domain, it, "AXIS", AxisTickMode.LINEAR)
                    ?: it.toString()
            val h = ShaderPaintUtils.textHeight(tickValue, charat.labelFontSize * ChartConstants.density, null)
            val g = ShaderPaintUtils.textWidth(tickValue, charat.labelFontSize * ChartConstants.density, null)
            if (g > width) width = g
            if (h > height) height = h
        }
        // Padding widens the result only; height gets none.
        width += charat.labelPadding * ChartConstants.density
    }
    return CanvasKt.pointOf(width, height)
}

public fun Modifier.onLayoutChanged(f: (Any?) -> Unit): Modifier =
    this.h(xe0(f))
