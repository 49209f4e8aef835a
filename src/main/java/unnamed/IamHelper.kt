@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.InternalSerializationApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zoho.accounts.zohoaccounts.IAMConfig
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.foundation.text.contextmenu.data.ProcessTextKey
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.Selection.AnchorInfo as OffsetAnchor
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as RecomposingComposer
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.AssetFileDescriptor
import android.graphics.Canvas
import androidx.compose.ui.draw.shadow
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.util.Base64
import android.util.Log
import android.view.View
import com.zoho.accounts.zohoaccounts.CryptoUtil
import com.zoho.accounts.zohoaccounts.DataCenter
import com.zoho.accounts.zohoaccounts.DeviceIDHelper
import com.zoho.zadashboards.R
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme as KeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme as ValueEncryptionScheme
import androidx.security.crypto.MasterKeys
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.ui.unit.LayoutDirection as TextLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.ui.text.AnnotatedString.Builder as RichTextBuilder
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.util.TableInfo
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.graphics.Shape
import kotlinx.serialization.encoding.Encoder
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

abstract class IamHelper {

    abstract fun adjustHorizontal(view: View, value: Int): Int

    abstract fun adjustVertical(view: View, value: Int): Int

    abstract fun onViewMoved(view: View, x: Int, y: Int)

    abstract fun canHandle(view: View, pointerId: Int): Boolean

    abstract fun onStop()

    abstract fun onStateChanged(state: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    /**
     * The open members from here down do nothing or return 0 unless overridden, so a subclass has
     * to write only the abstract ones.
     */
    open fun onEdgeEvent(first: Int, second: Int) {}

    open fun onIdle() {}

    open fun horizontalRange(view: View): Int = 0
    open fun onViewSelected(view: View, pointerId: Int) {}
    open fun verticalRange(): Int = 0

    companion object {
        @JvmField
        var tokenHolder: Any? = null

        @JvmField
        var authManager: Any? = null

        @JvmField
        var dashboardConfig: Any? = null

        @JvmStatic
        fun getJobFromContext(context: CoroutineContext): CoroutineJob? {
            // Looks the job up by its context key; a context without one is reported through
            // CryptoLog.illegalState, and null is returned if that call returns.
            val job = context[JobKey.instance] as CoroutineJob?
            if (job != null) return job
            CryptoLog.illegalState(context, "Current context doesn't contain Job in it: ")
            return null
        }

        /**
         * Reports whether the job belonging to the current coroutine context is
         * still active.
         */
        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean =
            (context[JobKey.instance] as CoroutineJob?)?.isActive() ?: true

        /**
         * Ensures that the job belonging to the current coroutine context is
         * still active.
         */
        @JvmStatic
        fun throwIfCancelled(context: CoroutineContext) {
            // A context with no job never throws here; only a job that exists and is no longer
            // active raises its own cancellation exception.
            val job = context[JobKey.instance] as CoroutineJob?
            if (job != null && !job.isActive()) {
                throw job.getCancellationException()
            }
        }

        /**
         * With no job in the context the ?. call skips cancel, so nothing happens.
         */
        @JvmStatic
        fun cancelJob(context: CoroutineContext, e: CancellationException) {
            (context[JobKey.instance] as CoroutineJob?)?.cancel(e)
        }

        /**
         * Wraps e as the cause of a new kotlinx CancellationException carrying message s, so the
         * job's cancellation keeps both the text and the underlying error.
         */
        @JvmStatic
        fun cancelWithMessage(job: CoroutineJob, s: String, e: Throwable) {
            job.cancel(kotlinx.coroutines.CancellationException(s, e))
        }

        /** Cancels [job] and suspends until it has completed. */
        @JvmStatic
        suspend fun cancelAndJoin(job: CoroutineJob) {
            // Cancel comes first so that join waits only for the cancellation to finish rather
            // than for normal completion; null gives the job its default cancellation cause.
            job.cancel(null)
            job.join()
        }

        /** kotlinx's completion registration (JobKt.invokeOnCompletion) in its public form: [handler] runs when [job] completes, or already when it starts cancelling if [onCancelling]. */
        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun invokeOnCancellation(
            job: kotlinx.coroutines.Job, onCancelling: Boolean, handler: (Throwable?) -> Unit,
        ): kotlinx.coroutines.DisposableHandle = job.invokeOnCompletion(onCancelling, true, handler)

        /**
         * The job is created with no parent, so no other job cancels it and its failure cancels no
         * other job.
         */
        @JvmStatic
        fun createJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job(null)

        @JvmStatic
        fun requireBindingFor(
            serializer: AbstractPolymorphicSerializer<Any>, encoder: Encoder, value: Any,
        ): SerializationStrategy<Any> {
            // Looks up the serializer registered for the runtime class of value under the base
            // class; a miss reports the subtype as unregistered.
            return serializer.findPolymorphicSerializerOrNull(encoder, value) ?: run {
                // Anonymous classes have no simpleName, so their toString form names them in the
                // error.
                val kClass = value::class
                val baseClass = serializer.baseClass
                SerializationErrors.throwSubtypeNotRegistered(kClass.simpleName ?: kClass.toString(), baseClass)
            }
        }

        /**
         * Decoding counterpart: the class name read from the input selects the serializer, and a
         * name with no match reports the subtype as unregistered against the base class.
         */
        @JvmStatic
        fun requireBinding(
            serializer: AbstractPolymorphicSerializer<Any>, decoder: CompositeDecoder, klassName: String?,
        ): kotlinx.serialization.DeserializationStrategy<Any> = serializer.findPolymorphicSerializerOrNull(decoder, klassName)
            ?: SerializationErrors.throwSubtypeNotRegistered(klassName, serializer.baseClass)

        /** Returns the current index of [key], or [index] when the key can't be found. */
        @JvmStatic
        fun findIndexByKey(items: LazyLayoutItemProvider, key: Any?, index: Int): Int {
            // The lookup by key runs only when the remembered index is out of range or now holds a
            // different key; a null key or an empty provider keeps index. Example: key k moved
            // from 3 to 5, getKey(3) differs, and getIndex(k) gives 5.
            if (key != null && items.itemCount != 0 && (index >= items.itemCount || key != items.getKey(index))) {
                val found = items.getIndex(key)
                // -1 means the key is no longer present, so the old index is kept even if it now
                // points at another item or past the end.
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /** Reuses [previous] or the last created measurer when all inputs are unchanged. */
        @JvmStatic
        internal fun obtainMinLinesMeasurer(
            previous: MinLinesConstrainer?,
            layoutDirection: TextLayoutDirection,
            style: TextStyle,
            density: Density,
            fontResolver: FontResolver,
        ): MinLinesConstrainer {
            // The text library's own lookup: previous, then the shared last measurer, else a new
            // one that becomes the shared last.
            return MinLinesConstrainer.from(previous, layoutDirection, style, density, fontResolver)
        }

        /**
         * Returns the line of [offset]; at a line boundary [upstream] picks the
         * previous line when the offset starts a line.
         */
        @JvmStatic
        fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
            // Offsets at or before the start map to the first line and those at or past the text's
            // length to the last, without asking the layout.
            if (offset <= 0) {
                return 0
            }
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            val line = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) {
                        return line - 1
                    }
                } else if (!upstream) {
                    return line + 1
                }
            }
            return line
        }

        // -------------------------------------------------------------------------
        // isInSafeQuadrant
        // -------------------------------------------------------------------------

        /**
         * Checks if startAngle and endAngle both lie within one half of the circle.
         *
         * @param startAngle The starting angle in degrees (0-360).
         * @param endAngle The ending angle in degrees (0-360).
         * @return True if both angles share a half, false otherwise.
         */
        @JvmStatic
        fun isInSafeQuadrant(startAngle: Float, endAngle: Float): Boolean {
            // The four tests are the half circles top (0 to 180), bottom (180 to 360), left (90 to
            // 270) and right (270 through 0 to 90); the result is true when both angles fall in
            // any one. Example: 200 and 250 share the bottom half, while 10 and 200 share none.
            val start = startAngle
            val end = endAngle

            // Both angles within 0..180
            return (start in 0f..180f || start == 360f) && end in 0f..180f ||

                    // Both angles within 180..360
                    start in 180f..360f && (end in 180f..360f || end == 0f) ||

                    // Both angles within 90..270
                    start in 90f..270f && end in 90f..270f ||

                    // Both angles within 270..360 or 0..90
                    (start in 270f..360f || start in 0f..90f) &&
                            (end in 270f..360f || end in 0f..90f)
        }

        // -------------------------------------------------------------------------
        // isInQuarterPair
        // -------------------------------------------------------------------------

        /**
         * Checks whether both angles lie in the same quadrant.
         *
         * @param startAngle The starting angle in degrees (0 to 360).
         * @param endAngle   The ending angle in degrees (0 to 360).
         * @return True if both angles share a quadrant.
         */
        @JvmStatic
        fun isInQuarterPair(startAngle: Float, endAngle: Float): Boolean {

            // Normalize 360 degrees to 0 degrees for easier logic
            val start = if (startAngle == 360f) 0f else startAngle
            // After 360 becomes 0 each quadrant is a closed range, so an angle on 90, 180 or 270
            // belongs to both neighbours. Example: 300 and 360 become 300 and 0, both in the
            // 270-through-0 quadrant, so true; 80 and 100 share none.
            val end = if (endAngle == 360f) 0f else endAngle

            return when {

                // Q1-Q1: (0 to 90)
                start in 0f..90f && end in 0f..90f -> true

                // Q2-Q2: (90 to 180)
                start in 90f..180f && end in 90f..180f -> true

                // Q3-Q3: (180 to 270)
                start in 180f..270f && end in 180f..270f -> true

                // Q4-Q1 / Q4-Q4: (270 to 360/0)
                (start >= 270f || start == 0f) && (end >= 270f || end == 0f) -> true

                else -> false
            }
        }

        // -------------------------------------------------------------------------
        // isAngleInArc
        // -------------------------------------------------------------------------

        /**
         * Checks if a given point's angle falls within an arc.
         * Handles the 360/0 degree boundary and distinguishes between
         * clockwise (positive sweep) and counter-clockwise (negative sweep) arcs.
         *
         * @param pointAngle The polar angle of the point in degrees.
         * @param startAngle The starting angle of the arc's boundary in degrees.
         * @param padAngle   A padding value added to the start angle.
         * @param sweepAngle The sweep angle in degrees. Positive (+) means clockwise, negative (-) means counter-clockwise.
         * @return `true` if [pointAngle] is within the arc, `false` otherwise.
         */
        @JvmStatic
        fun isAngleInArc(
            pointAngle: Float,
            startAngle: Float,
            padAngle: Float,
            sweepAngle: Float,
        ): Boolean {
            // A full 360 sweep contains every angle, so the boundary math is skipped.
            if (sweepAngle == 360f) return true

            // A sweep of zero counts as clockwise.
            val isClockwise = sweepAngle >= 0f

            // Only angles above 360 are wrapped; 360 itself and negative angles are compared as
            // given.
            val normalizedPointAngle = if (pointAngle > 360f) pointAngle % 360f else pointAngle

            // For a clockwise arc the range ends at startAngle plus padAngle and begins sweepAngle
            // degrees before it. Example: start 30, pad 10, sweep 60 gives -20, which the wrap
            // below turns into 340.
            var arcStart = (startAngle + padAngle - sweepAngle) % 360f
            if (!isClockwise) {
                // A counter-clockwise arc starts at startAngle minus padAngle and the sweep's
                // size. Example: start 100, pad 10, sweep -30 gives 100 minus 40, so 60.
                arcStart = (startAngle - (padAngle - sweepAngle))
            }
            // Adding 360 before the modulo turns a negative start into its 0 to 360 equivalent; a
            // non-negative start passes unchanged.
            arcStart = if (arcStart < 0) (arcStart + 360f) % 360f else arcStart

            // With the clockwise example the end is 40, so the range runs from 340 through 0 to
            // 40.
            var arcEnd = (startAngle + padAngle) % 360f
            if (!isClockwise) {
                // The counter-clockwise end lies the sweep's size after the start: 60 minus -30
                // gives 90 for the example above.
                arcEnd = arcStart - sweepAngle
            }
            // A negative end wraps the same way; an end past 360 is not reduced.
            arcEnd = if (arcEnd < 0) (arcEnd + 360f) % 360f else arcEnd

            return when {
                // Check for clockwise arcs
                isClockwise -> {
                    if (sweepAngle >= 0f) {
                        // A start above the end means the arc passes 0. With 340 and 40 from the
                        // clockwise example, 350 and 20 are inside and 100 is outside.
                        if (arcStart > arcEnd) {
                            // Arc crosses the 0/360 boundary
                            (normalizedPointAngle >= arcStart && normalizedPointAngle <= 360f) ||
                                    (normalizedPointAngle >= 0f && normalizedPointAngle <= arcEnd)
                        } else {
                            // Otherwise a plain closed range: start 10, pad 0, sweep 10 gives 0 to
                            // 10, so 5 is inside and 15 is not.
                            normalizedPointAngle >= arcStart && normalizedPointAngle <= arcEnd
                        }
                    } else {
                        if (arcStart >= 0f && sweepAngle + arcStart < 0f) {
                            (normalizedPointAngle >= 0f && normalizedPointAngle <= arcStart) ||
                                    normalizedPointAngle >= 360f + (sweepAngle + arcStart)
                        } else {
                            normalizedPointAngle <= arcStart && normalizedPointAngle >= arcEnd
                        }
                    }
                }
                // Check for counter-clockwise arcs
                sweepAngle < 0 -> {
                    // Counter-clockwise arcs use the same two shapes: the earlier example gives 60
                    // to 90, so 75 is inside and 95 is not.
                    if (arcStart > arcEnd) {
                        // Arc crosses the 0/360 boundary
                        (normalizedPointAngle >= arcStart && normalizedPointAngle <= 360f) ||
                                (normalizedPointAngle >= 0f && normalizedPointAngle <= arcEnd)
                    } else {
                        normalizedPointAngle >= arcStart && normalizedPointAngle <= arcEnd
                    }
                }
                else -> {
                    if (arcStart >= 0f && arcStart - sweepAngle < 0f) {
                        (normalizedPointAngle >= 0f && normalizedPointAngle <= arcStart) ||
                                normalizedPointAngle >= 360f + (arcStart - sweepAngle)
                    } else {
                        normalizedPointAngle <= arcStart && normalizedPointAngle >= arcEnd
                    }
                }
            }
        }

        /** Packs [first] into the high and [second] into the low 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Raw float bits go in, not converted values. Example: packFloats(1f, 2f) puts
            // 0x3F800000 in the high half and 0x40000000 in the low. Masking the second value
            // keeps a negative bit pattern, as from -1f, from sign-extending over the high half.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Multiplies the viewport scale with the radius factor of the first
         * pie, dial or radar series.
         */
        @JvmStatic
        fun resolveChartScale(pk: PlotBase): Float {
            val viewport = pk.zoomPan
            val scaleStart = viewport.radius
            var progressBase: CircularProgressBase? = null
            // Only one chart type is consulted, in the order PIE, DIAL, RADAR; a key that is
            // present but holds no CircularProgressBase ends the search with null rather than
            // trying the next type.
            val chartMap = pk.config.layout.options
            // PIE
            if (chartMap.containsKey(ChartType.PIE))
                progressBase = chartMap[ChartType.PIE] as? CircularProgressBase
            else if (chartMap.containsKey(ChartType.DIAL))
                progressBase = chartMap[ChartType.DIAL] as? CircularProgressBase
            else if (chartMap.containsKey(ChartType.RADAR)) progressBase =
                chartMap[ChartType.RADAR] as? CircularProgressBase

            // With no matching series the factor is 0, so the result is 0 whatever the radius.
            // Example: radius 120 and factor 0.8 give 96.
            val totalScale = progressBase?.radiusFactor ?: 0f
            return scaleStart * totalScale
        }

        /**
         * Animates the pie's center to the point [pu].
         */
        @JvmStatic
        fun animateCenterPie(pk: PlotBase, f: ArcSlice, pu: Anchor) {
            // Nothing happens without the pie's shapes (ShapeManager, the charts library's PiePlotObject copy), or while its
            // series (NodeGroup, the PlotSeries copy) has no slices.
            val hr = pk.shapeFactories[ChartType.PIE] as ShapeManager? ?: return
            // Both the shape collection and its children must exist; otherwise the call ends
            // before anything is hidden or animated.
            val animator = hr.shapeCollection
            if (animator == null || animator.children == null) return

            // The slices' labels are hidden while the centre moves (PlotSeries.setDrawSubShapes(false)).
            animator.setEnabledRecursive(false)
            // The builder animates properties of the slice f from a current value to a new one;
            // values2 maps a property key to a (from, to) pair.
            val builder = AnimatorBuilder()
            builder.target = f
            builder.values2 = LinkedHashMap<String, Pair<*, *>>()

            builder.target = f
            // This map replaces the one assigned above. builder.values2 now refers to m, so
            // both CENTERX and CENTERY end up in it.
            val m = LinkedHashMap<String, Pair<*, *>>().also { builder.values2 = it }

            // The target point arrives as doubles and is narrowed to floats to match the slice's
            // centre values.
            val centerX = pu.x.toFloat()
            val centerY = pu.y.toFloat()

            m.put(
                AnimProperty.CENTERX.key(),
                Pair(f.centerX, centerX)
            )
            builder.values2.put(
                AnimProperty.CENTERY.key(),
                Pair(f.centerY, centerY)
            )

            // The listener gets both the plot and the shape manager; the list is created only if
            // the builder has none yet.
            val listener = PlayerStateListener(pk, hr)
            if (builder.listeners == null) builder.listeners = ArrayList()
            builder.listeners.add(listener)
            // The move lasts 0.3 seconds; buildAndStart must come last, after target, values and
            // listeners are set.
            builder.durationSeconds = 0.3

            builder.buildAndStart()
        }

        /**
         * Appends a placeholder for inline content: the [tag] is pushed as an
         * annotation around [contents].
         */
        @JvmStatic
        fun RichTextBuilder.appendInlineContent(tag: String, contents: String) {
            // Empty alternate text is reported through ArgumentChecks.fail before any annotation
            // is pushed.
            if (contents.length <= 0) {
                ArgumentChecks.fail("alternateText can't be an empty string.")
            }

            // Push, append and pop must stay in this order so that only contents carries the tag
            // annotation; without the pop the annotation would stretch over all later text.
            pushStringAnnotation("androidx.compose.foundation.text.inlineContent", tag)
            append(contents)
            pop()
        }

        /** Bits of [defaultsMask] select the defaults for the shape (2) and both colors (8, 16). */
        // compose-ui's Modifier.shadow(elevation, shape, clip, ambientColor, spotColor) with its defaults mask; the
        // element it adds is the library's (public form).
        @JvmStatic
        fun androidx.compose.ui.Modifier.withBorder(
            borderLineWidth: Float,
            pt: Shape,
            fallbackWebLight: Long,
            fallbackWebDark: Long,
            defaultsMask: Int,
        ): androidx.compose.ui.Modifier {
            // Bit 2 swaps the given shape for a rectangle. Example: mask 2 with colors a and b
            // uses RectangleShape with a and b.
            val shape = if ((defaultsMask and 2) != 0) androidx.compose.ui.graphics.RectangleShape else pt
            // Clipping is on exactly when the elevation is above 0, so the test below reduces to
            // that one comparison.
            val internalCallMenu = borderLineWidth.compareTo(0f) > 0
            // Colors arrive as packed Color values in Longs; bits 8 and 16 replace each with the
            // default shadow color's packed value, and toULong turns them back into Color below.
            val light = if ((defaultsMask and 8) != 0) androidx.compose.ui.graphics.DefaultShadowColor.value.toLong() else fallbackWebLight
            val dark = if ((defaultsMask and 0x10) != 0) androidx.compose.ui.graphics.DefaultShadowColor.value.toLong() else fallbackWebDark
            // A zero or negative elevation returns the receiver unchanged and adds no shadow.
            return if (borderLineWidth.compareTo(0f) > 0 || internalCallMenu) {
                this.then(
                    androidx.compose.ui.Modifier.shadow(
                        borderLineWidth.dp,
                        shape,
                        internalCallMenu,
                        androidx.compose.ui.graphics.Color(light.toULong()),
                        androidx.compose.ui.graphics.Color(dark.toULong())
                    )
                )
            } else {
                this
            }
        }

        @JvmStatic
        fun Int.typeToIndex(): Int {
            // Maps each single-bit type to its bit position: 1 gives 0, 64 gives 6, 512 gives 9.
            // Any other value, including combined bits such as 3, goes to
            // Preconditions.illegalArgument and yields 0 if that call returns.
            return when (this) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> {
                    Preconditions.illegalArgument("type needs to be >= FIRST and <= LAST, type=$this")
                    0
                }
            }
        }

        @JvmStatic
        internal fun resolveHandleOffset(
            iy: SelectableInfo, z: Boolean, z2: Boolean, ug: DataWrapper,
        ): OffsetAnchor {
            val start = iy.rawStartHandleOffset
            val end = iy.rawEndHandleOffset
            // z2 chooses which raw handle offset is looked up: the start handle's when true, the
            // end handle's otherwise.
            val crossed = ug.rangeAt(iy, if (z2) start else end)
            val someComparison = z xor z2
            // crossed is the boundary range around the offset. Its start is taken when exactly one
            // of z and z2 is set, its end otherwise.
            // The range comes packed as TextRange packs it: start in the high 32 bits, end in the low.
            val offset = if (someComparison) (crossed ushr 32).toInt() else crossed.toInt()
            return iy.anchorForOffset(offset)
        }

        @JvmStatic
        internal fun createHandlePair(j: SelectionLayout, ug: DataWrapper): Selection {
            // z records whether the handles are crossed and goes to both lookups. When not
            // crossed, the start handle takes its range's start and the end handle its range's
            // end; when crossed, each takes the opposite end, and Selection keeps the flag.
            val xk = j.crossStatus
            val iy = j.currentInfo
            val z = xk == CrossStatus.CROSSED

            val startHandle = resolveHandleOffset(iy, z, true, ug)
            val endHandle = resolveHandleOffset(iy, z, false, ug)
            return Selection(startHandle, endHandle, z)
        }

        @JvmStatic
        internal fun SelectionLayout.adjustOffsetForCrossing(iy: SelectableInfo, op: OffsetAnchor): OffsetAnchor {
            val end = iy.rawEndHandleOffset
            val start = iy.rawStartHandleOffset
            val isStart = this.isStartHandle
            val offset = if (isStart) start else end
            val textLayout = iy.textLayoutResult
            val d = iy.rawPreviousHandleOffset
            // The current line and the word-snapped anchor are both lazy, so the reflective call
            // runs only on the paths that return it; NONE suffices because the values live only
            // within this call.
            val currentLine = lazy(LazyThreadSafetyMode.NONE) { textLayout.getLineForOffset(offset) }
            // otherOffset is the raw offset of the handle not being adjusted.
            val otherOffset = if (isStart) end else start
            // The library's private snapToWordBoundary (read by its real name) gives the anchor snapped to the word.
            val origin = lazy(LazyThreadSafetyMode.NONE) {
                libraryMember(
                    Unit, Class.forName("androidx.compose.foundation.text.selection.SelectionAdjustmentKt"), "snapToWordBoundary",
                    iy, currentLine.value, offset, otherOffset, isStart, crossStatus == CrossStatus.CROSSED
                ) as OffsetAnchor
            }

            // A handle that moved to another selectable is always snapped to a word.
            if (iy.selectableId != op.selectableId) return origin.value
            // An unmoved handle, whose raw offset equals the previous one, keeps the previous
            // anchor op.
            if (d == offset) return op

            // Moving to a different line also snaps to a word.
            val previousLine = textLayout.getLineForOffset(d)
            if ((currentLine.value as Number).toInt() != previousLine) {
                return origin.value
            }

            val oldMove = op.offset
            val mov = textLayout.getWordBoundary(oldMove)
            // Crossing is taken from the raw offsets here, not from crossStatus: start 8 and end 3
            // count as crossed, equal offsets as collapsed.
            val crossing = if (start < end) CrossStatus.NOT_CROSSED
            else if (start > end) CrossStatus.CROSSED
            else CrossStatus.COLLAPSED

            // This branch takes a first move (d is -1) or a move that grows the selection: when
            // not crossed, offset below d for the start handle and above d for the end handle;
            // crossing reverses each test. A shrinking move falls through to the raw offset.
            if (d == -1 || offset != d &&
                (if ((crossing == CrossStatus.CROSSED) xor isStart) offset < d else offset > d)
            ) {
                // mov is the range of the word at oldMove. The raw offset is used only when oldMove is
                // at neither end.
                if (oldMove != mov.start && oldMove != mov.end) {
                    return iy.anchorForOffset(offset)
                }
                return origin.value
            }
            return iy.anchorForOffset(offset)
        }

        @JvmStatic
        internal fun anchorAtOffset(op: OffsetAnchor, iy: SelectableInfo, offset: Int): OffsetAnchor {
            // The new anchor keeps op's selectable but takes the bidi run direction found at
            // offset in the text layout, so its direction can differ from op's.
            val direction = iy.textLayoutResult.getBidiRunDirection(offset)
            val selectableId = op.selectableId
            return OffsetAnchor(direction, offset, selectableId)
        }

        @JvmStatic
        fun computeArcRadius(
            it: ChartType, h1: ChartRect, jv: CircularProgressBase,
        ): Float {
            // Any shape other than the two gauge styles, or a gauge sweeping more than 180
            // degrees, uses half the smaller side. Example: a 200 by 100 box gives 50.
            val isGaugeStart =
                !(jv is GaugeStyleA || jv is GaugeStyle) || !(abs(jv.sweepAngle) <= 180f)
            return if (isGaugeStart) {
                min(h1.width.toFloat() / 2f, h1.height.toFloat() / 2f)
            } else {
                val startAngle = jv.startAngle
                val endAngle = startAngle + (jv.sweepAngle)
                // The end angle is brought into 0 to 360 with at most one correction each way:
                // start 300 and sweep 90 give 390, then 30.
                val finalEnd = if (endAngle >= 360) endAngle - 360 else endAngle
                val finalEndFixed = if (finalEnd < 0) finalEnd + 360 else finalEnd
                // When start and end share no half circle, the radius is half the smaller side, as
                // for full charts.
                val isCoverage = isInSafeQuadrant(startAngle, finalEndFixed)
                if (isCoverage) {
                    // quadCases is true when both ends share a quadrant; together with a sweep of
                    // 90 or less it allows the whole smaller side as radius.
                    val quadCases = isInQuarterPair(startAngle, finalEndFixed)
                    // isCase decides which side is halved: true halves the height, false the
                    // width. Example: a 200 by 100 box with start 180 and sweep 180 ends at 0;
                    // isCase is false and the ends share no quadrant, so the radius is min(100,
                    // 100), which is 100.
                    val isCase = startAngle >= 270 && finalEndFixed <= 90 ||
                            (startAngle <= 90 && finalEndFixed >= 270) ||
                            (startAngle in 90f..finalEndFixed && finalEndFixed <= 270) ||
                            (startAngle <= 270 && finalEndFixed >= 90 && startAngle >= finalEndFixed)
                    if (isCase) {
                        if (jv.sweepAngle <= 90 && quadCases) min(h1.width, h1.height).toFloat()
                        else min(h1.width.toDouble(), h1.height / 2.0).toFloat()
                    } else {
                        if (jv.sweepAngle <= 90 && quadCases) min(h1.width, h1.height).toFloat()
                        else min(h1.width / 2.0, h1.height.toDouble()).toFloat()
                    }
                } else {
                    min(h1.width.toFloat() / 2f, h1.height.toFloat() / 2f)
                }
            }
        }

        /**
         * Converts the rectangle's centre into a double-valued Anchor, calling center() once per
         * axis.
         */
        @JvmStatic
        fun centerOf(h1: ChartRect): Anchor =
            Anchor(h1.center().x.toDouble(), h1.center().y.toDouble())

        @JvmStatic
        fun pointAtAngle(h1: ChartRect, angleDegrees: Float, radius: Float): Anchor {
            // The degrees are scaled into radians for cos and sin, and the offsets are added to
            // the rectangle's centre. Example: angle 0 with radius 50 lands 50 to the right of the
            // centre.
            val angleRad = (angleDegrees * 0.017453292f).toDouble()
            val xOffset = (radius.toDouble() * cos(angleRad)).toFloat()
            val yOffset = (radius.toDouble() * sin(angleRad)).toFloat()
            return Anchor(h1.center().x.toDouble() + xOffset, h1.center().y.toDouble() + yOffset)
        }

        @JvmStatic
        fun appendQueryParams(uri: Uri, queryParamsList: HashMap<String, String?>): Uri {
            // buildUpon keeps any query already on uri and new pairs are appended, so a key
            // already present appears twice. Entries with a null value are skipped, and HashMap
            // order decides the order of the pairs.
            val uriBuilder = uri.buildUpon()
            for (key in queryParamsList.keys) {
                if (queryParamsList[key] != null && key != null) {
                    uriBuilder.appendQueryParameter(key, queryParamsList[key])
                }
            }
            return uriBuilder.build()
        }

        /** The server the user's profile and photo API paths ("/api/v1/user/self/...") are appended to: the user's accounts server. */
        @JvmStatic
        fun selectProfileUrl(context: Context, user: UserProfile): String = user.accountsBaseUrl

        @JvmStatic
        fun buildTokenUrl(apim: String): String {
            // The fixed token path is joined by plain concatenation, so a base ending in a slash
            // yields a double slash; Uri.parse and toString return the joined text.
            val queryString = "/oauth/v2/token"
            return Uri.parse(apim + queryString).toString()
        }

        @JvmStatic
        fun TextFieldValue.subSequenceForward(count: Int): AnnotatedString {
            // The slice starts at the selection end and runs count characters forward, stopping at
            // the text's end. Example: selection end 5, count 3 and length 6 give 5 to 6.
            val len = text.length
            val start = SelectionMath.selectionEnd(selection)
            // The sign test below is the usual signed-addition overflow check: it is negative only
            // when count and start share a sign that sum does not.
            val sum = SelectionMath.selectionEnd(selection) + count
            // On overflow the end is clamped to the text length
            val end = if (((count xor sum) and (start xor sum)) < 0) len else sum
            return annotatedString.subSequence(start, min(end, len))
        }

        @JvmStatic
        fun TextFieldValue.subSequenceBackward(count: Int): AnnotatedString {
            // The slice ends at the selection start and reaches count characters back, never
            // before 0. Example: start 5 and count 3 give 2 to 5; count 9 gives 0 to 5.
            val start = SelectionMath.selectionStart(selection)
            val end = start - count
            // On overflow the start is clamped to 0
            return annotatedString.subSequence(
                max(0, if (((start xor end) and (count xor start)) < 0) 0 else end),
                SelectionMath.selectionStart(selection)
            )
        }

        @JvmStatic
        fun findAccountByType(
            context: Context,
            accountAuthenticatorId: String,
            emailId: String,
        ): Account? {
            // Any exception from the account lookup is swallowed and ends in null, the same as no
            // match.
            try {
                val manager = AccountManager.get(context)
                val user =
                    manager.getAccountsByType(accountAuthenticatorId)
                var i = 0
                while (i < user.size) {
                    // Names are compared without regard to case, and the first matching account in
                    // the returned order wins.
                    if (user[i].name.equals(emailId, ignoreCase = true)) {
                        return user[i]
                    }
                    i++
                }
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun findAccount(context: Context, i: UserProfile): Account? {
            // The first lookup uses the account type keyed by user id, with the zuid and the
            // profile's suffix joined as the name; only when it finds nothing does the e-mail
            // lookup under the second type run.
            var account = findAccountByType(
                context,
                "com.zoho.accounts.oneauth.zuid",
                i.zuid + i.userIdSuffix
            )
            if (account == null) {
                account = findAccountByType(
                    context,
                    "com.zoho.accounts.oneauth",
                    i.email
                )
            }
            return account
        }

        @JvmStatic
        fun addResolvedAppItems(
            si: TextContextMenuBuilderScope, context: Context,
            isReceiver: Boolean, query: String, fallbackWebLight: Long,
        ) {

            // fallbackWebLight carries the selection range packed into one Long; items are added
            // only for a non-empty range and a non-empty query.
            if (!SelectionMath.isCollapsed(androidx.compose.ui.text.TextRange(SelectionMath.start(fallbackWebLight), SelectionMath.end(fallbackWebLight))) && query.isNotEmpty()) {
                val packageManager = context.packageManager
                // The activities come from the text library's process-text query, and each entry
                // is cast to ResolveInfo.
                val activities = ProcessTextApi23Impl.processTextActivitiesQuery.invoke(context) as List<*>
                if (activities.isNotEmpty()) {
                    // A separator goes before and after the group, and only when at least one
                    // activity was found, so an empty list leaves the menu untouched.
                    si.separator()
                    for (i in 0 until activities.size) {
                        val resolveInfo = activities[i] as ResolveInfo
                        // Each item's key is its position in the list, so keys are unique within
                        // one menu build; the title is the activity's label.
                        val order = ProcessTextKey(i)
                        val title = resolveInfo
                            .loadLabel(packageManager)
                            .toString()

                        // The launcher holds the context, activity, receiver flag, query and
                        // packed range, and the item's action invokes it with the menu scope.
                        val launcher = ResolveIntentLauncher(
                            context, resolveInfo, isReceiver,
                            query, fallbackWebLight
                        )
                        si.item(order, title, 0) { launcher.invoke(this) }
                    }
                    si.separator()
                }
            }
        }

        @JvmStatic
        fun resolveStoredValue(context: Context, userProfile: UserProfile?): String? {
            // 1. Try the in-memory UserProfile first.
            val profileValue = userProfile?.accountsBaseUrl
            // A non-null base URL on the profile wins, and the SDK is not touched.
            if (profileValue != null) return profileValue

            // 2. Fall back to the sign-in SDK: the configured accounts URL as the current user's data centre serves it.
            val handler = IAMOAuth2SDK.getInstance(context)
            val key = IAMConfig.instance.baseUrl
            // A signed-out state returns null before any transformation; when signed in,
            // getCurrentUser's result is asserted with !!, which throws if it is null.
            if (!handler.isUserSignedIn()) return null
            return handler.transformURL(handler.getCurrentUser()!!, key)
        }

        /**
         * Interleaves the characters of both strings; [first] may be at most
         * one character longer than [second].
         */
        @JvmStatic
        fun interleave(first: String, second: String): String? {
            // Characters alternate starting with first; when first is one longer, its last
            // character ends the result. Example: abc and de give adbec. A difference outside 0 to
            // 1, such as second being longer, goes to Preconditions.illegalArgument and returns
            // null.
            val diff = first.length - second.length
            if (diff in 0..1) {
                val builder = StringBuilder(first.length + second.length)
                for (index in first.indices) {
                    builder.append(first[index])
                    if (second.length > index) {
                        builder.append(second[index])
                    }
                }
                return builder.toString()
            }
            Preconditions.illegalArgument("Invalid input received")
            return null
        }

        @JvmStatic
        fun navOptions(configure: (NavOptionsBuilder) -> Unit): NavOptions {
            // The navigation library's builder: a popUpTo route wins over an id.
            return androidx.navigation.navOptions(configure)
        }

        /** Reads the table's columns, foreign keys and indices from SQLite pragmas. */
        @JvmStatic
        fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo {
            // Room's own reader runs the table_info, foreign_key_list and index_list pragmas.
            return TableInfo.read(connection, tableName)
        }

        /**
         * Reads the descriptor's content as UTF-8. With [truncate] the content is
         * cut to [maxLength] bytes and trailing UTF-8 continuation bytes are dropped.
         */
        @JvmStatic
        fun readAssetText(descriptor: AssetFileDescriptor, maxLength: Int, truncate: Boolean): String {
            // use closes the descriptor on every exit, including the exceptions thrown below.
            descriptor.use {
                validateAssetDescriptor(descriptor)
                // size becomes the declared length when that fits within maxLength; longer content
                // keeps maxLength when truncating and throws otherwise. Example: length 10,
                // maxLength 4 and truncate read 4 bytes.
                var size = maxLength
                val declaredLength = descriptor.length.toInt()
                if (descriptor.length > size) {
                    if (!truncate) {
                        throw AssetLengthException("AssetFileDescriptor.getLength() should be <= $size")
                    }
                } else {
                    size = declaredLength
                }
                val bytes = ByteArray(size)
                descriptor.parcelFileDescriptor.use { parcelFileDescriptor ->
                    val stream = FileInputStream(parcelFileDescriptor.fileDescriptor)
                    var read = 0
                    // stream.read may return fewer bytes than asked, so reading loops until size
                    // bytes arrive or the stream ends; a short total throws IOException.
                    while (read < size) {
                        val count = stream.read(bytes, read, size - read)
                        if (count < 0) {
                            break
                        }
                        read += count
                    }
                    if (read != size) {
                        throw IOException("Couldn't read $size bytes from the AssetFileDescriptor")
                    }
                }
                var end = size
                // When the content was cut, the last byte is left out, along with any continuation
                // bytes before it. For the bytes 61 C3 A9, end walks from 2 to 1, so the text is
                // only the first byte.
                if (truncate && descriptor.length > maxLength) {
                    end = size - 1
                    // Masking off the low six bits and comparing with -128 finds bytes of the form
                    // 10xxxxxx as Kotlin sign-extends them, that is, UTF-8 continuation bytes.
                    while (end >= 0 && (bytes[end].toInt() and 0x3f.inv()) == -128) {
                        end--
                    }
                }
                // max keeps end from going negative when every byte scanned was a continuation
                // byte.
                return String(bytes, 0, max(end, 0), StandardCharsets.UTF_8)
            }
        }

        @JvmStatic
        fun validateAssetDescriptor(descriptor: AssetFileDescriptor) {
            // The checks run in order: non-negative start offset, valid length, valid declared
            // length, then known length. Only a known, non-negative length with a non-negative
            // offset passes quietly; a length of -1 always ends in an exception or a Preconditions
            // report.
            if (descriptor.startOffset >= 0L) {
                if (descriptor.length != -1L && descriptor.length < 0L) {
                    Preconditions.illegalArgument("AssetFileDescriptor should have valid length")
                    return
                }
                if (descriptor.declaredLength != -1L && descriptor.declaredLength < 0L) {
                    Preconditions.illegalArgument("AssetFileDescriptor should have valid declared length")
                    return
                }
                if (descriptor.length == -1L && descriptor.startOffset != 0L) {
                    throw IllegalStateException("AssetFileDescriptor offset should be 0 for unknown length")
                    return
                }
                if (descriptor.length != -1L) {
                    return
                }
                throw IllegalStateException("AssetFileDescriptor should have known length")
                return
            }
            Preconditions.illegalArgument("AssetFileDescriptor offset should be >= 0")
        }

        @JvmStatic
        fun rememberValueRef(value: Any?, composer: Composer): androidx.compose.ui.node.Ref<Any?> {
            // rememberedValue returns Composer.Empty only when this slot holds nothing yet, as on
            // first composition.
            val impl = composer as RecomposingComposer
            var remembered = impl.rememberedValue()
            if (remembered === androidx.compose.runtime.Composer.Empty) {
                // The Ref is created and stored once; later calls return the same Ref and never
                // copy a newer value into it, so value is read only the first time.
                val ref = androidx.compose.ui.node.Ref<Any?>()
                remembered = ref
                ref.value = value
                impl.updateRememberedValue(remembered)
            }
            return remembered as androidx.compose.ui.node.Ref<Any?>
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes are 0 through size minus 1; anything else, including any index
            // when size is 0, goes to CryptoLog.indexOutOfBounds.
            if (index >= 0 && index < size) {
                return
            }
            CryptoLog.indexOutOfBounds("index: $index, size: $size")
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Position indexes may also equal size, the spot just after the last element. Example:
            // size 3 accepts 0 to 3.
            if (index >= 0 && index <= size) {
                return
            }
            CryptoLog.indexOutOfBounds("index: $index, size: $size")
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Both ends must lie within 0 to size and fromIndex may not pass toIndex; an empty
            // range such as 2 to 2 passes. Bounds are checked before order.
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                Preconditions.illegalArgument("fromIndex: $fromIndex > toIndex: $toIndex")
                return
            }
            CryptoLog.indexOutOfBounds("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }

        // -------------------------------------------------------------------------
        // Parcel writing: each field starts with a header holding its id and size
        // -------------------------------------------------------------------------

        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            // The header packs id into the low 16 bits and size into the high 16, so both must
            // stay below 0x10000 to survive. Example: id 3 and size 8 give 0x00080003.
            parcel.writeInt(id or (size shl 16))
        }

        /** Writes a header with a placeholder size and returns the data start. */
        @JvmStatic
        fun beginVariableData(parcel: Parcel, id: Int): Int {
            // For data of unknown size the header's high half is filled with 0xffff and a separate
            // int holds the size, written as 0 for now; the returned position lies just after that
            // int.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /** Fills in the size of the data written since [start]. */
        @JvmStatic
        fun finishVariableData(parcel: Parcel, start: Int) {
            val dataPosition = parcel.dataPosition()
            // Seeks back to the placeholder four bytes before start, writes the byte count, then
            // returns to the end so later writes follow the data. Example: start 16 and end 40
            // write 24 at position 12.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // A null value writes nothing, not even a header, so the field is absent from the
            // parcel; each writer below follows the same rule.
            if (bundle == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeBundle(bundle)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?) {
            if (bytes == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeByteArray(bytes)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcel.writeStrongBinder(binder)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, value: String?, id: Int) {
            if (value == null) {
                return
            }
            // Unlike the other writers, the value comes before id in this signature, so positional
            // callers must keep that order.
            val start = beginVariableData(parcel, id)
            parcel.writeString(value)
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
            if (values == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            // Layout inside the field: the element count, then per element either 0 for null or
            // the element's byte size followed by its data.
            val length = values.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val value = values[index]
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    // The 1 is a placeholder overwritten with the element's byte size once
                    // writeToParcel is done; the position then returns to the element's end.
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    value.writeToParcel(parcel, flags)
                    val dataEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishVariableData(parcel, start)
        }

        @JvmStatic
        fun writeTypedList(parcel: Parcel, id: Int, values: List<*>?) {
            if (values == null) {
                return
            }
            val start = beginVariableData(parcel, id)
            val size = values.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                // Each element is cast to Parcelable, so a non-Parcelable element throws
                // ClassCastException; elements are written with flags 0, while writeTypedArray
                // passes the caller's flags.
                val value = values[index] as Parcelable?
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    value.writeToParcel(parcel, 0)
                    val dataEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishVariableData(parcel, start)
        }

        /** Draws the arrow of [shape], filled and/or stroked according to the paint's style. */
        @JvmStatic
        fun drawArrow(shape: ChevronShape, canvas: Canvas, paint: Paint) {
            // The path object is shared through SharedPaths and rebuilt on every call, so reset
            // discards whatever it held.
            val path = SharedPaths.arrow
            path.reset()
            // The outline runs from the left edge's midpoint up to the top at an inset of a tenth
            // of the height, out to the right edge's midpoint, and down to the bottom at the same
            // inset. Example: height 20 and left 0 put the inset points at x 2.
            val tipOffset = shape.size.height * 0.1f
            val left = shape.left
            val centerY = shape.centerY()
            path.moveTo(left, centerY)
            val inner = tipOffset + left
            path.lineTo(inner, shape.top)
            path.lineTo(shape.getRight(), centerY)
            path.lineTo(inner, shape.getBottom())
            path.close()
            canvas.save()
            // The rotation pivots on the left-edge midpoint and is undone by restore, so later
            // drawing on the canvas is not rotated.
            canvas.rotate(shape.rotation, left, centerY)
            val color = paint.color
            val style = paint.style
            // FILL_AND_STROKE draws the path twice, fill first in the paint's incoming color.
            if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                paint.color = color
                paint.style = Paint.Style.FILL
                canvas.drawPath(path, paint)
            }
            if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                // The stroke pass sets style, width, color and alpha on the caller's paint and
                // does not restore them, so the paint leaves with the stroke settings.
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = shape.strokeWidth
                paint.color = Color.parseColor(shape.strokeColor.hex)
                paint.alpha = PaintUtils.toAlpha(shape.strokeOpacity)
                canvas.drawPath(path, paint)
            }
            canvas.restore()
        }

        /**
         * Compose foundation's horizontal pager (its public form): [content] draws each page of [state]; the defaults
         * are the library's (no padding, full-width pages, snapping fling, page nested scroll, start snap, overscroll).
         */
        @Composable
        @JvmStatic
        fun horizontalPager(
            state: androidx.compose.foundation.pager.PagerState,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
            contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp),
            pageSize: androidx.compose.foundation.pager.PageSize = androidx.compose.foundation.pager.PageSize.Fill,
            pageSpacing: Dp = 0.dp,
            verticalAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically,
            flingBehavior: androidx.compose.foundation.gestures.TargetedFlingBehavior =
                androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state = state),
            userScrollEnabled: Boolean = true,
            nestedScroll: androidx.compose.ui.input.nestedscroll.NestedScrollConnection =
                androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection(
                    state, androidx.compose.foundation.gestures.Orientation.Horizontal
                ),
            snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition =
                androidx.compose.foundation.gestures.snapping.SnapPosition.Start,
            overscroll: OverscrollEffect? = androidx.compose.foundation.rememberOverscrollEffect(),
            content: @Composable androidx.compose.foundation.pager.PagerScope.(page: Int) -> Unit,
        ) {
            // Every argument is passed through by name, with nothing added.
            androidx.compose.foundation.pager.HorizontalPager(
                state = state, modifier = modifier, contentPadding = contentPadding, pageSize = pageSize,
                pageSpacing = pageSpacing, verticalAlignment = verticalAlignment, flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled, pageNestedScrollConnection = nestedScroll,
                snapPosition = snapPosition, overscrollEffect = overscroll, pageContent = content,
            )
        }

        // -------------------------------------------------------------------------
        // Key store backed by a local file
        // -------------------------------------------------------------------------

        @Throws(
            IOException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            CertificateException::class,
        )
        @JvmStatic
        fun isSecretExpired(mContext: Context, privateKeyManager: ZCryptConfig): Boolean {
            // keystoreTag is used as the name of the app-internal file holding the key store.
            val filePath = privateKeyManager.keystoreTag
            var sharedPreferencesUtils: android.content.SharedPreferences? = null

            try {
                val masterKeys =
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                // The preferences are opened with a master key that MasterKeys creates on first
                // use; any failure is rethrown as IllegalStateException.
                sharedPreferencesUtils = EncryptedSharedPreferences.create(
                    "encrypted_prefs", masterKeys,
                    mContext, KeyEncryptionScheme.AES256_SIV, ValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                throw IllegalStateException("Encrypted preferences couldn't be created", e)
            }

            // If the preferences couldn't be created, the cause is thrown above.
            val clientIdExpiryValue =
                sharedPreferencesUtils!!.getString("client-id-expiry", null)
            Log.e(
                "filechecker", ":${fileExists(mContext, filePath)}--${
                    !(clientIdExpiryValue == null || StringUtils2.isBlank(
                        clientIdExpiryValue
                    ))
                }"

            )
            // A missing key store file or a missing or blank lifetime counts as expired, so the
            // method returns true without reading the key store.
            if (fileExists(mContext, filePath)
                && clientIdExpiryValue != null &&
                !StringUtils2.isBlank(clientIdExpiryValue)
            ) {

                val input = mContext.openFileInput(filePath)
                val props =
                    KeyStore.getInstance(KeyStore.getDefaultType())
                val ex = "".toCharArray()
                input.use { props.load(it, ex) }
                // The lifetime counts from the creation date of the private key entry.
                val date = props.getCreationDate("z_iam_pri_key")
                var sharedPreferencesUtils1: android.content.SharedPreferences? = null
                try {
                    val masterKeys1 =
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    sharedPreferencesUtils1 =
                        EncryptedSharedPreferences.create(
                            "encrypted_prefs", masterKeys1,
                            mContext, KeyEncryptionScheme.AES256_SIV, ValueEncryptionScheme.AES256_GCM
                        )
                } catch (e: Exception) {
                    throw IllegalStateException("Encrypted preferences couldn't be created", e)
                }

                val clientIdExpiryValue1 =
                    sharedPreferencesUtils1!!.getString("client-id-expiry", null)
                // The stored lifetime is parsed as whole seconds, so a non-numeric value throws
                // NumberFormatException. Example: an entry created at 1,000,000 ms with 3600
                // expires after 4,600,000 ms; a current time exactly equal still counts as valid.
                val result = date.time +
                        TimeUnit.SECONDS.toMillis(clientIdExpiryValue1?.toLong()!!)
                val current = System.currentTimeMillis()

                return current > result
            }
            return true
        }

        @JvmStatic
        fun fileExists(context: Context, filename: String): Boolean {
            val files = context.fileList()
            for (file in files) {
                if (file == filename) {
                    return true
                }
            }
            return false
        }

        @Throws(
            IOException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
        )
        @JvmStatic
        fun loadOrCreateSecret(context: Context, secretStore: ZCryptConfig): String {
            // The key store type is the platform default, the same one the other methods here
            // load.
            val keyStore =
                KeyStore.getInstance(KeyStore.getDefaultType())
            val filePath = secretStore.keystoreTag
            Log.e("INITIALIZE", "IS_FILE_EXIST" + fileExists(context, filePath))

            // An existing, unexpired file is reused; a missing or expired one leads to the else
            // branch, which starts from an empty store and overwrites the file.
            if (fileExists(context, filePath)
                && !isSecretExpired(context, secretStore)
            ) {
                val fis = context.openFileInput(filePath)
                fis.use { keyStore.load(it, null) }
                Log.e("INITIALIZE", "FILE_LOADING$keyStore")
                // A file without the private key entry gets a new pair, which replaces the file.
                if (keyStore.getKey("z_iam_pri_key", null) == null) {
                    Log.e("INITIALIZE", "ks null$keyStore")
                    return createKeyPairAndStore(context, filePath, keyStore)
                } else {
                    Log.e("INITIALIZE", "ks valid$keyStore")
                    // With the key present, the public key is not rebuilt but read from encrypted
                    // preferences under clientPublicKeyTag; an absent entry throws through !!.
                    val pubKey = secretStore.clientPublicKeyTag
                    var encryptedSharedPreferencesUtils: android.content.SharedPreferences? = null
                    try {
                        encryptedSharedPreferencesUtils =
                            EncryptedSharedPreferences.create(
                                "encrypted_prefs", MasterKeys.getOrCreate(
                                    MasterKeys.AES256_GCM_SPEC
                                ), context, KeyEncryptionScheme.AES256_SIV, ValueEncryptionScheme.AES256_GCM
                            )
                    } catch (e: Exception) {
                        throw IllegalStateException("Encrypted preferences couldn't be created", e)
                    }
                    return encryptedSharedPreferencesUtils!!.getString(pubKey, null as String?)!!
                }
            } else {
                Log.e("INITIALIZE", "IS_FILE_EXIST false")
                // load(null) gives an empty in-memory store for the new pair.
                keyStore.load(null)
                return createKeyPairAndStore(context, filePath, keyStore)
            }


        }

        /**
         * Generates an RSA key pair, stores the private key in [keyStore] and the
         * key store in [filePath], and returns the Base64 public key.
         */
        @Throws(
            IOException::class,
            NoSuchAlgorithmException::class,
            KeyStoreException::class,
            CertificateException::class,
        )
        @JvmStatic
        fun createKeyPairAndStore(
            mContext: Context,
            filePath: String,
            keyStore: KeyStore,
        ): String {
            var publicKeyStr: String? = null
            Log.e("INITIALIZE", "key pair generating")
            // Every call makes a fresh 2048-bit RSA pair; only the private key goes into the key
            // store.
            val keyGen = KeyPairGenerator.getInstance("RSA")
            keyGen.initialize(2048)
            val pair = keyGen.generateKeyPair()
            val privateKey = pair.private
            // setKeyEntry takes a certificate chain; this one has a single slot, filled from the
            // app's first signing certificate.
            val cert = arrayOfNulls<Certificate>(1)

            try {
                val certificateFactory =
                    CertificateFactory.getInstance("X509")
                val info = mContext.packageManager.getPackageInfo(
                    mContext.packageName,
                    PackageManager.GET_SIGNATURES
                )
                var signature: ByteArray? = null
                if (info.signatures != null && info.signatures!![0] != null) {
                    signature =
                        info.signatures!![0]!!.toByteArray()
                }
                // Any failure while building the certificate, such as absent signatures, is
                // swallowed and leaves the slot null.
                cert[0] = certificateFactory.generateCertificate(ByteArrayInputStream(signature))
            } catch (e: Exception) {
            }
            keyStore.setKeyEntry("z_iam_pri_key", privateKey, null, cert)
            Log.e("INITIALIZE", "private key stored")
            val publicKey = pair.public
            // Base64.DEFAULT breaks lines, so newlines are stripped to give one unbroken string;
            // any spaces become plus signs.
            publicKeyStr = Base64.encode(publicKey.encoded, Base64.DEFAULT)
                .toString(Charsets.UTF_8).replace("\n", "").replace(" ", "+")
            // Mode 0 writes the app-internal file privately and replaces any earlier key store in
            // it.
            mContext.openFileOutput(filePath, 0).use { keyStore.store(it, null) }
            Log.e("INITIALIZE", "public key stored ")
            return publicKeyStr
        }

        @Throws(
            IOException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
        )
        @JvmStatic
        fun loadPrivateKey(context: Context, filepath: String): Key {
            // filepath names an app-internal file; openFileInput throws FileNotFoundException when
            // it does not exist.
            val inputStream = context.openFileInput(filepath)
            Log.e("INITIALIZE", "getPrivateKey$inputStream")
            val keyStore =
                KeyStore.getInstance(KeyStore.getDefaultType())
            Log.e("INITIALIZE", "getPrivateKeyStore $keyStore")
            val ex_pass = "".toCharArray()
            inputStream.use { keyStore.load(it, ex_pass) }
            val pass = "".toCharArray()
            // Returns the entry under the same alias createKeyPairAndStore writes.
            return keyStore.getKey("z_iam_pri_key", pass)
        }

        @JvmStatic
        fun otherLogin(context: Context, userProfile: UserProfile): String {
            // The resource array is read at indexes 0 to 2, so it needs at least three entries.
            val arr = context.resources.getStringArray(R.array.profile_url_list) // 3 base url
            val dataCenter = userProfile.accountsBaseUrl

            // The markers are tested in this order, so a URL matching both goes to index 1, and
            // one matching neither uses index 0.
            return if (dataCenter.contains("localzoho")) {
                arr[1]
            } else if (dataCenter.contains("cn")) {
                arr[2]
            } else {
                arr[0]
            }
        }

    }
}
