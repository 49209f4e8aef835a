/*
 * Collects static helpers that turn Compose, lifecycle, kotlinx-datetime format builder and
 * EdgeEffect calls into plain functions taking untyped lambdas, mostly by casting each lambda to
 * the receiver type the library expects and forwarding it. It also holds shared constant tables
 * read by other code, and a debug switch that decides whether errors reach MapLibre's strict-mode
 * handler. Two formatters turn a packed corner radius and an ARGB color int into text.
 * renderProfileImage is the one method that drives the Composer by hand: it opens a box layout
 * node, fills it, closes it, then emits a spacer and the caller's content in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.draw.drawWithCache
import androidx.lifecycle.withStarted
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.rowMeasurePolicy

import androidx.compose.foundation.clickable

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.ui.Modifier as Modifier2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp
import androidx.core.widget.EdgeEffectCompat
import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.os.Build
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.zoho.zadashboards.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Reflection
import androidx.compose.ui.Modifier

/**
 * JvmStatic and JvmField let Java callers reach every member as a plain static, with no INSTANCE
 * lookup.
 */
object ComposeViewHelpers {
    /**
     * Checked by reportError and reportErrorWithCause; while false, both return without doing
     * anything. Volatile, so a change made on another thread is seen by the next report.
     */
    @JvmField @Volatile var debugChecks: Boolean = false

    @JvmField val zeroSpacing: Float = 24.0f
    @JvmField val zeroSpacer: Float = 24.0f
    @JvmField var sharedStateHolder: SharedState? = null
    /**
     * When passed to obtainStyledAttributes, each value comes back at the index of its id in this
     * array, so reordering shifts every index a reader uses.
     */
    @JvmField val iconAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight)
    /**
     * Same index rule as iconAttrs, here for a vector group's transform attributes.
     */
    @JvmField val groupAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY)
    @JvmField val pathAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType)
    /**
     * A subset of pathAttrs, with name and pathData only; pathData sits at index 1 here but at
     * index 2 in pathAttrs.
     */
    @JvmField val pathSimpleAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pathData)
    /**
     * Two markers made once and shared, at indices 0 and 1.
     */
    @JvmField val firstMarker: IndexedMarker = IndexedMarker(0, null)
    @JvmField val secondMarker: IndexedMarker = IndexedMarker(1, null)
    @JvmField val itemIndexComparator: SharedComparator = SharedComparator(5)
    @JvmField val dashIconsA: ByteArray = byteArrayOf(48, 49, 53, 0)
    @JvmField val dashIconsB: ByteArray = byteArrayOf(48, 49, 48, 0)
    @JvmField val dashIconsC: ByteArray = byteArrayOf(48, 48, 57, 0)
    @JvmField val dashIconsD: ByteArray = byteArrayOf(48, 48, 53, 0)
    @JvmField val dashIconsE: ByteArray = byteArrayOf(48, 48, 49, 0)
    @JvmField val dashIconsF: ByteArray = byteArrayOf(48, 48, 49, 0)
    @JvmField val dashIconsG: ByteArray = byteArrayOf(48, 48, 50, 0)
    @JvmField val sharedHandle: SharedHandle = SharedHandle(1)
    @JvmField val sharedTransform: SharedTransform = SharedTransform(0)
    @JvmField val defaultFlags: FlagSet = FlagSet(1022)

    @JvmStatic
    fun invokeContent(composer: ComposerImpl, content: Function2<ComposerImpl, Int, Unit>) { content.invoke(composer, 1) }

    /**
     * From API 31 the stretch-aware onPullDistance returns the distance it actually consumed,
     * which can be less than asked. Before that, onPull runs and the whole deltaDistance is
     * returned; for example, a pull of 0.2 on API 30 returns 0.2.
     */
    @JvmStatic
    fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float { if (Build.VERSION.SDK_INT >= 31) return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement); effect.onPull(deltaDistance, displacement); return deltaDistance }

    /**
     * The cast is unchecked, so a callback that does not return a DrawResult fails with
     * ClassCastException when the block first runs, not here.
     */
    @JvmStatic
    fun withCallback(modifier: Modifier2, callback: Function1<Any?, Unit>): Modifier2 = modifier.drawWithCache(callback as androidx.compose.ui.draw.CacheDrawScope.() -> androidx.compose.ui.draw.DrawResult)

    /**
     * When formatting, name is printed instead of the section if every field set inside block has
     * its default. When parsing, the text name is accepted in place of the section.
     */
    @JvmStatic
    fun setLabelCallback(builder: kotlinx.datetime.format.DateTimeFormatBuilder, name: String, block: Function1<Any?, Unit>) { builder.optional(name, block as kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit) }

    @JvmStatic
    @Composable
    fun rememberActivityLauncher(
        contract: androidx.activity.result.contract.ActivityResultContract<Any?, Any?>,
        onResult: (Any?) -> Unit,
    ): androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?> =
        // A registry owner provided through the composition local wins; else the context chain is
        // searched. A new onResult lambda is read through updated state without registering again.
        androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult)

    /**
     * With debugChecks off, the exception is dropped without any logging.
     */
    @JvmStatic
    fun reportError(error: Exception) {
        if (debugChecks) {
            org.maplibre.android.MapStrictMode.strictModeViolation(error)
        }
    }

    /**
     * Same gate as reportError; the message goes along with the cause.
     */
    @JvmStatic
    fun reportErrorWithCause(message: String, cause: Throwable) {
        if (debugChecks) {
            org.maplibre.android.MapStrictMode.strictModeViolation(message, cause)
        }
    }

    /**
     * The packed value holds x's float bits in the high 32 bits and y's in the low 32. Example: x
     * = y = 4f (0x4080000040800000) gives CornerRadius.circular(4.0), and x = 4f, y = 2f gives
     * CornerRadius.elliptical(4.0, 2.0). NaN halves never compare equal, so they print as
     * elliptical.
     */
    @JvmStatic
    fun cornerRadiusToString(packed: Long): String {
        val xBits = packed.ushr(32).toInt()
        val x = Float.fromBits(xBits)
        // The mask keeps only the low 32 bits before the Int conversion.
        val yBits = (packed and UInt.MAX_VALUE.toLong()).toInt()
        if (x == Float.fromBits(yBits)) {
            return "CornerRadius.circular(" + Float.fromBits(xBits).toStringAsFixed(1) + ")"
        }
        return "CornerRadius.elliptical(" + Float.fromBits(xBits).toStringAsFixed(1) + ", " + Float.fromBits(yBits).toStringAsFixed(1) + ")"
    }

    /**
     * Renders a Material 3 Badge. Both colors arrive as the raw packed Long of a Compose Color. A
     * null content draws the badge empty.
     */
    @JvmStatic
    @Composable
    fun drawSpinnerBox(modifier: Modifier2, containerColor: Long, contentColor: Long, content: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?) {
        // toULong keeps the bits as they are, so colors whose top bit is set (negative as Long)
        // come through unchanged.
        val container = androidx.compose.ui.graphics.Color(containerColor.toULong())
        // contentColor is passed through as given by the caller.
        androidx.compose.material3.Badge(modifier, container, androidx.compose.ui.graphics.Color(contentColor.toULong()), content)
    }

    @JvmStatic
    @Composable
    fun provideSingleLocal(value: androidx.compose.runtime.ProvidedValue<*>, content: @Composable () -> Unit) {
        androidx.compose.runtime.CompositionLocalProvider(value, content)
    }

    @JvmStatic
    @Composable
    fun provideLocals(values: Array<androidx.compose.runtime.ProvidedValue<*>>, content: @Composable () -> Unit) {
        // The spread copies values into the vararg, so the caller may reuse its array after the
        // call.
        androidx.compose.runtime.CompositionLocalProvider(*values, content = content)
    }

    /**
     * The bit with value 4 in mask picks the repeat mode: set gives Restart, clear gives Reverse.
     * Example: with iterations 3, mask 4 replays from the start three times, while mask 0 plays
     * forward, backward, forward. Other mask bits are ignored.
     */
    @JvmStatic
    fun newInfiniteRepeatable(iterations: Int, animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Any?>, mask: Int): androidx.compose.animation.core.RepeatableSpec<Any?> =
        androidx.compose.animation.core.repeatable(iterations, animation, if ((mask and 4) != 0) androidx.compose.animation.core.RepeatMode.Restart else androidx.compose.animation.core.RepeatMode.Reverse)

    @JvmStatic
    fun createPaint(): androidx.compose.ui.graphics.Paint = androidx.compose.ui.graphics.Paint()

    /**
     * Emits a 32 dp icon box holding a 20 dp logo, then a spacer, then content, as siblings in the
     * caller's layout. inRow picks the spacer: 8 dp wide when true, 4 dp tall otherwise.
     */
    @JvmStatic
    fun renderProfileImage(content: ComposableLambda, inRow: Boolean, composer: Composer) {
        // A 16 dp radius on a 32 dp box makes the clip a full circle.
        val shape = RoundedShapes.roundedCorner(16.0f)
        val emptyModifier = EmptyModifier.INSTANCE
        val clipped = SizeModifiers.size(emptyModifier, 32.0f).clip(shape)
        val colorsLocal = ColorPalettes.LOCAL_COLORS
        val composerImpl = composer as ComposerImpl
        // The palette is read from the composition local, so the fill follows whatever
        // ColorPalette an ancestor provides. The same shape goes to background so that the fill
        // matches the clip.
        val logoBox = ModifierExtensions.background(clipped, (composerImpl.consume(colorsLocal) as ColorPalette).iconBackground, shape)
        // With propagateMinConstraints false, the image is measured with no minimum size. It keeps
        // its 20 dp, and Center insets it by (32 - 20) / 2 = 6 dp on each side.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        // The key hash, the locals and the materialized modifier are read before the node is
        // opened and are stored on it by the setters below.
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierExtensions.materializeModifier(composerImpl, logoBox)
        // Must be paired with the endNode call after the image. inserting is true when this
        // position is composed for the first time, so a new layout node is created then, and the
        // existing node is reused on recomposition.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.layoutNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, locals, NodeSetters.setResolvedLocals)
        NodeUpdater.set(composerImpl, keyHash, NodeSetters.setCompositeKeyHash)
        NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
        (@Composable { androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(R.drawable.zd_ask_zia_logo), "Profile Image", SizeModifiers.size(emptyModifier, 20.0f)) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
        composerImpl.endNode()
        // Comes after endNode, so the spacer is a sibling of the box, not its child.
        Spacers.spacer(composerImpl, if (inRow) SizeModifiers.width(emptyModifier, 8.0f) else SizeModifiers.height(emptyModifier, 4.0f))
        content.invoke(composerImpl, 0)
    }

    /**
     * Each entry of blocks becomes a format that is tried only when parsing. block is the primary
     * format: it is used for formatting and is also tried when parsing. The casts are unchecked.
     */
    @JvmStatic
    fun applyFunctions(builder: kotlinx.datetime.format.DateTimeFormatBuilder, blocks: Array<Function1<Any?, Unit>>, block: Function1<Any?, Unit>) { builder.alternativeParsing(*(Arrays.copyOf(blocks, blocks.size) as Array<kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit>), primaryFormat = block as kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit) }

    // Returns at once when the lifecycle is already started; otherwise suspends on an observer that is removed afterwards
    @JvmStatic
    suspend fun awaitResumed(lifecycle: androidx.lifecycle.Lifecycle) {
        // Suspends until the lifecycle is at least STARTED (lifecycle's withStarted).
        lifecycle.withStarted { }
    }

    @JvmStatic
    suspend fun visitAncestorsOfType(delegatable: androidx.compose.ui.node.DelegatableNode, boundsProvider: Function0<androidx.compose.ui.geometry.Rect?>) {
        // The nearest bring-into-view parent brings the node's bounds (or its whole size when the
        // provider gives none) into view (ui's DelegatableNode.bringIntoView).
        delegatable.bringIntoView(boundsProvider)
    }

    /**
     * Before API 31 there is no stretch distance, so 0 is returned; this matches pullEdgeEffect,
     * which also branches on API 31.
     */
    @JvmStatic
    fun getEdgeDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(effect) else 0.0f

    /**
     * Adds the char as a literal: formatting writes it, and parsing requires exactly that
     * character.
     */
    @JvmStatic
    fun appendChar(builder: kotlinx.datetime.format.DateTimeFormatBuilder, c: Char) { builder.chars(c.toString()) }

    /**
     * Red, green and blue print as 0 to 255. Alpha is scaled to 0 to 1 with at most three
     * decimals, and Locale.US keeps the decimal separator a dot. Example: 0x80FF0000 gives
     * rgba(255, 0, 0, 0.502); full alpha prints 1 and zero alpha prints 0.
     */
    @JvmStatic
    fun formatColorRgba(color: Int): String {
        val numberInstance = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        numberInstance.applyPattern("#.###")
        val alpha = numberInstance.format((((color shr 24) and 255) / 255.0f).toDouble())
        // shr copies the sign bit, but the and 255 masks keep each channel within 0 to 255.
        return "rgba(" + ((color shr 16) and 255) + ", " + ((color shr 8) and 255) + ", " + (color and 255) + ", " + alpha + ")"
    }

    @JvmStatic
    fun areLongsEqual(first: Long, second: Long): Boolean { return first == second }

    @JvmStatic
    fun buildRequest(resolver: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>): com.google.common.util.concurrent.ListenableFuture<Any?> {
        // concurrent-futures' CallbackToFutureAdapter.getFuture: the resolver gets the completer, and
        // an exception it throws fails the future.
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver)
    }

    @JvmStatic
    fun extractPaint(paint: androidx.compose.ui.graphics.Paint): Paint {
        if (paint == null) {
            val paintClass = (paint as Any?)?.javaClass
            throw UnsupportedOperationException("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + paintClass?.kotlin?.qualifiedName)
        }
        // The returned framework Paint is the one the Compose Paint draws with, so changes made to
        // it show in the Compose Paint.
        return paint.asFrameworkPaint()
    }
}
