/*
 * Gathers static helpers for a charting UI: axis band sizes and zoom-aware edge labels, themed
 * drawable loading, small list and channel factories, Compose loading spinners and modifier
 * wrappers, and a pass that fixes constraint-layout widget positions directly without the full
 * solver. The solver methods call each other recursively. applyHorizontalConstraints and
 * applyVerticalConstraints walk the widgets attached to a resolved anchor and place each one
 * directly, or hand two-sided cases to centerHorizontally/centerVertically or
 * matchHorizontalConstraint/matchVerticalConstraint. Those call back into the apply methods for
 * the placed widget, with the depth i raised by one, and each widget's solving-pass-done flag ends
 * the walk when it is revisited. The only state changed at run time here is themeWrapperEnabled,
 * which turns off the AppCompat path for every later drawable load once it is set to false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.serialization.KSerializer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.Composer as ComposeContextImpl
import androidx.compose.runtime.Composer
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.Guideline
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.platform.testTag
import com.zoho.zadashboards.R
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ExecutorService
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import com.google.android.gms.common.Feature
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.ui.graphics.drawscope.DrawScope

object ArrayUtils {
    @JvmField
    var executorService: ExecutorService? = null

    @JvmField
    var pendingState: PendingState? = null

    /**
     * Volatile, so a false written after a NoClassDefFoundError on one thread is seen by loads on
     * other threads; nothing here sets it back to true, so once AppCompat fails its path stays off
     * for the rest of the process.
     */
    @Volatile
    @JvmField
    var themeWrapperEnabled = true

    @JvmField
    val zeroMarker = IntHolder(0)

    @JvmField
    val lock = Any()

    /**
     * Built once with a fixed group key and tracking turned off, so every use shares this single
     * composable lambda instead of building one per call site; memoSecond is made the same way
     * with its own key and body.
     */
    @JvmField
    val memoFirst = androidx.compose.runtime.internal.composableLambdaInstance(954879418, false, ComposableBody(21))

    @JvmField
    val memoSecond = androidx.compose.runtime.internal.composableLambdaInstance(1918065384, false, ComposableBody(22))

    @JvmField
    val defaultSink = Measurement()

    @JvmField
    val defaultTracker = StateTracker(3)

    /**
     * These three fields alias kotlinx.coroutines' internal flow marker objects, so comparisons
     * against them only make sense by identity with those same instances.
     */
    @JvmField
    val nullSentinel: Any = kotlinx.coroutines.flow.internal.NULL

    @JvmField
    val uninitializedSentinel: Any = kotlinx.coroutines.flow.internal.UNINITIALIZED

    @JvmField
    val doneSentinel: Any = kotlinx.coroutines.flow.internal.DONE

    @JvmField
    val loadingKey = PointerIcon.Default

    init {
        PointerIcon.Crosshair
    }

    @JvmField
    val spinnerKey = PointerIcon.Text

    @JvmField
    val retryKey = PointerIcon.Hand

    /**
     * Setting this key to true on a semantics node exposes testTag values as view resource ids to
     * accessibility-based test tools.
     */
    @JvmField
    val testTagsAsResourceIdKey: SemanticsPropertyKey<Boolean> =
        SemanticsPropertiesAndroid.TestTagsAsResourceId

    /**
     * Semantics properties are looked up by the key instance, so writers and readers of this
     * property must share this field rather than create a new key with the same name;
     * credentialRequestKey follows the same rule.
     */
    @JvmField
    val accessibilityClassNameKey: SemanticsPropertyKey<String> =
        SemanticsPropertyKey("AccessibilityClassName")

    @JvmField
    val credentialRequestKey: SemanticsPropertyKey<Any> =
        SemanticsPropertyKey("CredentialRequest")

    /**
     * Play services Feature entries, each a feature name paired with a long version number; the
     * array is a single shared instance, so any write to its slots is seen by every reader.
     */
    @JvmField
    val featureFlags: Array<Feature> = arrayOf(
        Feature("name_ulr_private", 1L), Feature("name_sleep_segment_request", 1L),
        Feature("get_last_activity_feature_id", 1L), Feature("support_context_feature_id", 1L),
        Feature("get_current_location", 2L), Feature("get_last_location_with_request", 1L),
        Feature("set_mock_mode_with_callback", 1L), Feature("set_mock_location_with_callback", 1L),
        Feature("inject_location_with_callback", 1L), Feature("location_updates_with_callback", 1L),
        Feature("use_safe_parcelable_in_intents", 1L)
    )

    /** The lower end of the axis scale's domain (a continuous scale's [min, max] ends), as a Double. */
    @JvmStatic
    fun domainMin(canvas: PlotBase, axis: ChartAxis2): Any? {
        // Reading both ends and taking the smaller handles a descending domain: a domain of [100,
        // 0] gives min(100.0, 0.0) = 0.0.
        val domain = axis.zScale.domain
        return minOf(UiUtils.asDouble(domain.first()), UiUtils.asDouble(domain.last()))
    }

    /** The upper end of the axis scale's domain, as a Double. */
    @JvmStatic
    fun domainMax(canvas: PlotBase, axis: ChartAxis2): Any? {
        // The same two ends go through maxOf, so [100, 0] and [0, 100] both give 100.0.
        val domain = axis.zScale.domain
        return maxOf(UiUtils.asDouble(domain.first()), UiUtils.asDouble(domain.last()))
    }

    /**
     * Total height the axis band needs: the tallest tick label, plus the larger of the shown title
     * and tick font sizes, plus the padding. The tick label is capped by tickLabelMaxHeight only
     * when size limiting is on and the cap is a number. Example: maxHeight 30, limit 20, spacing
     * 14 and padding 6 give 20 + 14 + 6 = 40; with limiting off the result is 50.
     */
    @JvmStatic
    fun getOuterHeight(axisDetails: ChartAxis2): Float {
        val axisDataCtx = axisDetails.chartOptions
        val topPadding: Float = getAxisLabelSpacing(axisDataCtx)
        val maxHeightLimit = axisDataCtx.tickLabelMaxHeight
        val bottomPadding: Float = getAxisBottomPadding(axisDetails, axisDataCtx)
        // A NaN cap means no cap, so the measured height is kept even when limiting is on.
        val maxHeight = if (!axisDataCtx.tickLabelSizeLimited) axisDetails.maxHeight else {
            if (axisDataCtx.tickLabelSizeLimited && !maxHeightLimit.isNaN()) {
                min(axisDetails.maxHeight, maxHeightLimit)
            } else {
                axisDetails.maxHeight
            }
        }
        return maxHeight + topPadding + bottomPadding
    }

    /**
     * With uniform padding the band gets the largest single side once, not a sum; otherwise top
     * and bottom are added. Example: top 2, bottom 6, left 3 and right 1 give 6 when uniform and 8
     * otherwise.
     */
    private fun getAxisBottomPadding(
        axisDetails: ChartAxis2,
        axisDataCtx: Axis,
    ): Float {
        if (axisDetails.hasUniformPadding()) {
            var max = axisDataCtx.padding.top
            axisDataCtx.padding.run {
                val values = floatArrayOf(bottom, left, right)
                for (i in values.indices) {
                    max = max(max, values[i])
                }
            }
            return max
        } else {
            return axisDataCtx.padding.top + axisDataCtx.padding.bottom
        }
    }

    /**
     * Only the larger of the two font sizes counts, not their sum; a hidden label counts as 0, and
     * both hidden give 0. Example: title 14 and ticks 10 give 14.
     */
    private fun getAxisLabelSpacing(axisDataCtx: Axis): Float {
        return max(
            if (axisDataCtx.showLabel) axisDataCtx.labelFontSize + 0.0f else 0.0f,
            if (axisDataCtx.showTickLabels) 0.0f + axisDataCtx.tickLabelFontSize else 0.0f
        )
    }

    /**
     * Width counterpart of getOuterHeight: the widest tick label, capped by tickLabelMaxWidth
     * under the same NaN rule, plus the font-size spacing and the side padding. Example: maxWidth
     * 80, limit 60, spacing 12 and non-uniform sides of 4 and 4 give 60 + 12 + 8 = 80.
     */
    @JvmStatic
    fun getOuterWidth(axisDetails: ChartAxis2): Float {
        val axisDataCtx = axisDetails.chartOptions
        val sideAxisWidthSpacing = getAxisLabelSpacing(axisDataCtx)
        val maxWidthLimit = axisDataCtx.tickLabelMaxWidth
        val sidePadding = getSidePadding(axisDetails, axisDataCtx)
        val maxWidth = if (!axisDataCtx.tickLabelSizeLimited) axisDetails.maxWidth else {
            if (axisDataCtx.tickLabelSizeLimited && !maxWidthLimit.isNaN()) {
                min(axisDetails.maxWidth, maxWidthLimit)
            } else {
                axisDetails.maxWidth
            }
        }
        return maxWidth + sideAxisWidthSpacing + sidePadding
    }

    /**
     * Uniform padding returns the largest of the four sides; otherwise left plus right. Example:
     * top 2, bottom 6, left 3 and right 1 give 6 when uniform and 4 otherwise.
     */
    private fun getSidePadding(
        axisDetails: ChartAxis2,
        axisDataCtx: Axis,
    ): Float {
        if (axisDetails.hasUniformPadding()) {
            var max = axisDataCtx.padding.top
            axisDataCtx.padding.run {
                val values = floatArrayOf(bottom, left, right)
                for (i in values.indices) {
                    max = max(max, values[i])
                }
            }
            return max
        } else {
            return axisDataCtx.padding.left + axisDataCtx.padding.right
        }
    }

    /**
     * While themeWrapperEnabled holds, tries AppCompatResources on a theme-wrapped target context.
     * If the wrapper is off, or that call throws NoClassDefFoundError or
     * Resources.NotFoundException, it loads through ResourcesCompat instead. The first context is
     * read only for its package name, when AppCompat throws IllegalStateException.
     */
    @JvmStatic
    fun loadThemedDrawable(
        context: Context,
        targetContext: Context,
        drawableId: Int,
        theme: Resources.Theme?,
    ): Drawable? {
        try {
            if (themeWrapperEnabled) {
                // Without a theme the target context is used as it is, so its own theme applies.
                val contextThemeWrapper = if (theme != null) {
                    androidx.appcompat.view.ContextThemeWrapper(targetContext, theme)
                } else {
                    targetContext
                }
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(contextThemeWrapper, drawableId)
            }
        } catch (e: NoClassDefFoundError) {
            // AppCompat is missing from the class path, so the wrapper is switched off for all
            // later calls and this call falls through to ResourcesCompat below.
            themeWrapperEnabled = false
        } catch (e: IllegalStateException) {
            // For the app's own package the failure is passed on to the caller unchanged.
            if (context.packageName == targetContext.packageName) {
                throw e
            }
            // A context of another package is retried without the theme wrapper
            return androidx.core.content.ContextCompat.getDrawable(targetContext, drawableId)
        } catch (e: Resources.NotFoundException) {
        }
        // Reached when the wrapper is off, after a NoClassDefFoundError, or after a
        // NotFoundException from AppCompat; a null theme falls back to the target context's theme.
        val resolvedTheme = theme ?: targetContext.theme
        val resources = targetContext.resources
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, drawableId, resolvedTheme)
    }

    /**
     * Paired with buildListOrEmpty: fill the returned list, then call buildListOrEmpty on that
     * same list. The builder starts with capacity 10 and grows as needed.
     */
    @JvmStatic
    fun <T> newListBuilder(): MutableList<T> = ListBuilder(10)

    /**
     * The cast only succeeds on a list made by newListBuilder; any other MutableList throws
     * ClassCastException here.
     */
    @JvmStatic
    fun <T> MutableList<T>.buildListOrEmpty(): List<T> = (this as ListBuilder<T>).build()

    /**
     * Only a Failure outcome reaches the sink, carrying its error; any other outcome is ignored.
     */
    @JvmStatic
    fun dispatchFailure(target: FailureSink, outcome: Outcome) {
        if (outcome is Outcome.Failure) target.fail(outcome.error)
    }

    // Flushes only when auto-flush is on or at least 1 MiB is buffered
    @JvmStatic
    @OptIn(kotlinx.io.InternalIoApi::class, io.ktor.utils.io.InternalAPI::class)
    suspend fun awaitCompletion(channel: io.ktor.utils.io.ByteWriteChannel) {
        val sink = channel
        // A channel already closed with a cause throws that cause before any flush is tried.
        val failure = sink.closedCause
        if (failure != null) {
            throw failure
        }
        // Only a ByteChannel exposes autoFlush; any other ByteWriteChannel is treated as having
        // auto-flush off. Example: 4096 bytes buffered without auto-flush returns at once, while 2
        // MiB buffered is flushed.
        val direct = channel as? io.ktor.utils.io.ByteChannel
        if (direct == null || !direct.autoFlush) {
            if (sink.writeBuffer.buffer.size.toInt() < 1048576) {
                return
            }
        }
        sink.flush()
    }

    /**
     * Collections.singletonList has a fixed content, so despite the MutableList type, add, remove
     * and set on the result throw UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> singletonListOf(o: T): MutableList<T> = Collections.singletonList(o)

    /**
     * asList wraps the vararg array without copying, so the result has a fixed size; no arguments
     * give the empty list.
     */
    @JvmStatic
    fun <T> listOfArgs(vararg os: T): List<T> = if (os.size > 0) os.asList() else emptyList()

    /**
     * Null gives an empty list; any other value gives a one-element fixed list.
     */
    @JvmStatic
    fun <T : Any> listOfNullable(o: T?): List<T> =
        if (o != null) singletonListOf(o) else emptyList()

    /**
     * Both this and arrayListOf below copy the arguments into a new, growable ArrayList.
     */
    @JvmStatic
    fun <T> newArrayListFrom(vararg os: T): ArrayList<T> = kotlin.collections.arrayListOf(*os)

    @JvmStatic
    fun <T> arrayListOf(vararg os: T): ArrayList<T> = kotlin.collections.arrayListOf(*os)

    /**
     * Lists of size 0 or 1 are replaced by new fixed lists holding the same elements. Larger lists
     * are returned as the same instance, so later changes to the caller's list show through only
     * in that case.
     */
    @JvmStatic
    fun <T> compactList(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> singletonListOf(list[0])
        else -> list
    }

    /**
     * An empty collection gives 0..-1, an empty range, so a loop over it runs zero times.
     */
    @JvmStatic
    fun indicesOf(collection: Collection<*>): IntRange = IntRange(0, collection.size - 1)

    /**
     * An empty list gives -1.
     */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /**
     * Always throws, so a call here ends the caller with ArithmeticException; throwIndexOverflow
     * does the same with its own message.
     */
    @JvmStatic
    fun throwCountOverflow() {
        throw ArithmeticException("Count overflow has happened.")
    }

    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Inserts a 0-to-0 ValueAnimator at the front of the caller's list, so the list is changed in
     * place. Its duration is set to the latest end time, duration plus start delay, of any
     * animator, and the set then plays it together with all the others. Example: A runs 300 ms
     * after a 100 ms delay and B runs 250 ms, so the filler runs 400 ms. An empty list yields a
     * single 0 ms filler.
     */
    @JvmStatic
    fun playAllAnimators(
        set: AnimatorSet,
        animations: ArrayList<Animator>,
    ) {
        var maxTotalDuration = 0L
        animations.forEachIndexed { _, animator ->
            maxTotalDuration = maxOf(maxTotalDuration, animator.duration + animator.startDelay)
        }
        val delayAnimation = ValueAnimator.ofInt(0, 0)
        delayAnimation.duration = maxTotalDuration
        animations.add(0, delayAnimation)
        set.playTogether(animations)
    }

    /**
     * fromIndex is fixed at 0. A negative toIndex throws IllegalArgumentException, and one past
     * size throws IndexOutOfBoundsException. Example: size 5 accepts 0 to 5, rejects 6 with
     * IndexOutOfBoundsException and rejects -1 with IllegalArgumentException.
     */
    @JvmStatic
    fun checkRangeBounds(size: Int, toIndex: Int) {
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return
            }
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
    }

    /**
     * The list must be sorted ascending under compareValues, where null sorts before any value. A
     * hit returns its index, possibly any one of several equal elements; a miss returns
     * -(insertion point + 1). Example: searching [1, 3, 5] for 4, mid 1 holds 3 so low becomes 2,
     * then mid 2 holds 5 so high becomes 1; the loop ends and returns -(2 + 1) = -3, meaning
     * insert at 2.
     */
    @JvmStatic
    fun <T : Comparable<T>> binarySearchList(list: ArrayList<T?>, element: T?): Int {
        val listSize = list.size
        checkRangeBounds(list.size, listSize)
        var low = 0
        var high = listSize - 1
        while (low <= high) {
            // Infix ushr binds looser than +, so this is (low + high) ushr 1; the unsigned shift
            // keeps the midpoint correct even if the sum overflows Int.
            val mid = low + high ushr 1
            val midVal = list[mid]
            val cmp = compareValues(midVal, element)
            if (cmp < 0)
                low = mid + 1
            else if (cmp > 0)
                high = mid - 1
            else
                return mid
        }
        return -(low + 1)  // key not found
    }

    /**
     * Capacity values follow Channel's constants: -2 is BUFFERED, -1 CONFLATED, 0 RENDEZVOUS and
     * Int.MAX_VALUE UNLIMITED, and any other value is an explicit buffer size. In the non-SUSPEND
     * branches for -2, 0 and explicit sizes, the !! throws NullPointerException when the overflow
     * policy is null.
     */
    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): Channel<Any?> {
        var requestedCapacity = capacity
        var overflow = onBufferOverflow
        // Bit 1 of mask forces a rendezvous capacity and bit 2 forces SUSPEND, both overriding the
        // arguments before the choice below. Example: capacity 64 with mask 3 and DROP_LATEST
        // gives BufferedChannel(0).
        if ((mask and 1) != 0) {
            requestedCapacity = 0
        }
        if ((mask and 2) != 0) {
            overflow = BufferOverflow.SUSPEND
        }
        // Example: capacity 5 with mask 0 and DROP_OLDEST gives ConflatedBufferedChannel(5,
        // DROP_OLDEST); capacity 5 with SUSPEND gives BufferedChannel(5).
        return when (requestedCapacity) {
            -2 -> if (overflow == BufferOverflow.SUSPEND) {
                BufferedChannel<Any?>(Channel.CHANNEL_DEFAULT_CAPACITY)
            } else {
                ConflatedBufferedChannel<Any?>(1, overflow!!)
            }
            -1 -> if (overflow == BufferOverflow.SUSPEND) {
                // CONFLATED is a one-slot buffer that drops the oldest value, and it accepts only
                // SUSPEND, the default; any other policy, or null, throws.
                ConflatedBufferedChannel<Any?>(1, BufferOverflow.DROP_OLDEST)
            } else {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            // A rendezvous channel cannot drop values, so with a drop policy it becomes a
            // one-element buffer with that policy.
            0 -> if (overflow == BufferOverflow.SUSPEND) BufferedChannel<Any?>(0) else ConflatedBufferedChannel<Any?>(1, overflow!!)
            // An unlimited buffer never overflows, so the overflow policy is ignored.
            Int.MAX_VALUE -> BufferedChannel<Any?>(Int.MAX_VALUE)
            else -> if (overflow == BufferOverflow.SUSPEND) {
                BufferedChannel<Any?>(requestedCapacity)
            } else {
                ConflatedBufferedChannel<Any?>(requestedCapacity, overflow!!)
            }
        }
    }

    /** The kit's rotating spinner: [colors]' track ring with an arc turning once a second, [size]'s diameter. */
    @Composable
    @JvmStatic
    fun rotatingSpinner(
        modifier: Modifier,
        size: SpinnerSize,
        colors: SpinnerColors,
        description: String,
    ) {
        // The infinite transition moves the angle from 0 to 360 over 1000 ms with linear easing
        // and then restarts; reading value here recomposes this function on every frame.
        val angle = androidx.compose.animation.core.rememberInfiniteTransition("ZDLoadingSpinnerRotation").animateFloat(
            0.0f, 360.0f,
            infiniteRepeatable(tween(1000, 0, LinearEasing)),
            "SpinnerAngle"
        ).value
        // Uses the same test tag as segmentedSpinner, so tests find the spinner by one tag
        // whichever style is shown; semantics(false) does not merge child semantics into this
        // node.
        val tagged = Sizing.size(modifier, size.diameter).testTag("zd_loading_spinner")
        val withSemantics = tagged.semantics(false) { contentDescription = description }
        // Because the key includes angle, the drawer is rebuilt each frame with the new angle and
        // then handed to Canvas as its draw block.
        val drawer = remember(colors, size, angle) { SpinnerDrawer(colors, size, angle) }
        androidx.compose.foundation.Canvas(withSemantics, drawer)
    }

    /**
     * Identity scale: a ScaleFactor of 1 on both axes leaves content size unchanged.
     */
    @JvmStatic
    fun unitScale(): androidx.compose.ui.layout.ScaleFactor = androidx.compose.ui.layout.ScaleFactor(1.0f, 1.0f)

    /** Shows [content] in a dialog window that [onDismiss] closes: Compose UI's Dialog, with its default properties when none are given. */
    @Composable
    fun showPopup(
        onDismiss: () -> Unit,
        settings: DialogProperties?,
        content: @Composable () -> Unit,
    ) {
        Dialog(onDismiss, settings ?: DialogProperties(), content)
    }

    /**
     * Lays [content] out as one stack (Compose UI's dialog/popup layout): every child measured with
     * the incoming constraints and placed at the top-left; as large as the largest child, or the
     * minimum constraints when there is none.
     */
    @Composable
    @JvmStatic
    fun simpleLayout(
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        // Children are placed in order at the same point, so later ones draw over earlier ones.
        // Example: children of 40×10 and 20×30 give a 40×30 layout, and no children give the
        // minimum constraints.
        androidx.compose.ui.layout.Layout(content, modifier) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width, height) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }

    /** The kit's segmented spinner: its frames shown one after another, centred, in the theme's icon colour. */
    @Composable
    @JvmStatic
    fun segmentedSpinner(
        modifier: Modifier,
        size: SpinnerSize,
        description: String,
    ) {
        // The frame index lives in composition state, so each change the ticker makes recomposes
        // this function with the next frame.
        val frameState = remember { mutableIntStateOf(0) }
        val ticker = remember { FrameTicker(frameState) }
        // The ticker is the effect's coroutine body. Keyed only on Unit, it is launched once when
        // the spinner enters composition and cancelled when it leaves.
        LaunchedEffect(Unit, ticker)
        // The ticker must keep the index inside the frames array, or this lookup throws.
        val frame = SpinnerResources.frames[frameState.intValue]
        val tagged = Sizing.size(modifier, size.diameter).testTag("zd_loading_spinner")
        val withSemantics = tagged.semantics(false) { contentDescription = description }
        androidx.compose.foundation.layout.Box(withSemantics, androidx.compose.ui.Alignment.Center, false) {
            // The icon itself has no description, only the Image role; the outer Box carries the
            // spoken description, and the tint comes from the theme's icon colour.
            androidx.compose.material3.Icon(
                androidx.compose.ui.res.painterResource(frame),
                null,
                Sizing.fillMax.semantics(false) { role = Role.Image },
                ColorPalettes.LOCAL_COLORS.current.iconColor
            )
        }
    }

    /**
     * The kit's loading spinner: [style] Default is the rotating ring, Segmented the frame spinner;
     * omitted arguments take the plain modifier, Default, Small and the theme's track/accent colours.
     */
    @Composable
    @JvmStatic
    fun loadingSpinner(
        modifier: Modifier? = Modifier,
        style: SpinnerStyle? = SpinnerStyle.Default,
        size: SpinnerSize? = SpinnerSize.Small,
        colors: SpinnerColors? = SpinnerColors(
            ColorPalettes.LOCAL_COLORS.current.trackColor, ColorPalettes.LOCAL_COLORS.current.accent
        ),
    ) {
        // The description is fetched once from resources and passed to whichever style is drawn.
        // Default colours are read from the current composition's palette at the call site. An
        // explicit null for modifier, size or colors fails on !! with NullPointerException.
        val description = androidx.compose.ui.res.stringResource(R.string.zd_loading_spinner_description)
        // A null style that was passed explicitly reaches the else branch and throws.
        when (style) {
            SpinnerStyle.Default -> rotatingSpinner(modifier!!, size!!, colors!!, description)
            SpinnerStyle.Segmented -> segmentedSpinner(modifier!!, size!!, description)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * When origin ≥ raw, the result is 0 moving up and raw − origin moving down; for example
     * origin 50 and raw 40 moving down give −10. Moving up with origin 10 and raw 30, offset 15 is
     * kept since 20 > 15, and offset 25 gives 15; with raw 15, offset 6 gives 5. Moving down with
     * origin 10 and raw 30, offset 25 gives 15 and offset 5 gives 5; with raw 12, offset 5 gives
     * 0.
     */
    @JvmStatic
    fun clampOffset(offset: Int, offsetOrigin: Int, rawOffset: Int, isMovingUp: Boolean): Int {
        if (offsetOrigin >= rawOffset) {
            return if (isMovingUp) 0 else rawOffset - offsetOrigin
        }
        if (isMovingUp) {
            if (rawOffset - offsetOrigin > offset) {
                return offset
            }
            return if (offsetOrigin > offset) rawOffset - offsetOrigin else offset - offsetOrigin
        }
        if (offsetOrigin <= offset) {
            return offset - offsetOrigin
        }
        return if (rawOffset - offsetOrigin <= offset) 0 else offset
    }

    @JvmStatic
    fun applyModifierBlock(modifier: Modifier, block: (Any?) -> Unit): Modifier {
        return modifier.graphicsLayer(block)
    }

    @JvmStatic
    fun toModifier(factory: () -> Modifier.Node): Modifier = FactoryElement(factory)

    /**
     * drawBehind runs the block before the content draws, so whatever it draws sits under the
     * content.
     */
    @JvmStatic
    fun Modifier.applyDrawModifier(drawBlock: DrawScope.() -> Unit): Modifier = drawBehind(drawBlock)

    @JvmStatic
    fun applySizeConstraint(modifier: Modifier, value: Float): Modifier {
        if (value.compareTo(0.0f) > 0) {
            value.compareTo(0.0f)
        }
        return Modifiers.chain(modifier, SizeConstraintElement(value, value, 0, true))
    }

    /**
     * then appends the element after every modifier already in the chain.
     */
    @JvmStatic
    fun applyElementConfig(modifier: Modifier, config: ElementConfig): Modifier {
        return modifier.then(ConfigElement(config))
    }

    /**
     * Same ordering as applyElementConfig: the handler element is appended last.
     */
    @JvmStatic
    fun applyEventHandler(modifier: Modifier, handler: EventHandler): Modifier {
        return modifier.then(HandlerElement(handler))
    }

    @JvmStatic
    fun <T : Enum<T>> createEnumSerializer(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        annotations: Array<Array<Annotation>?>,
    ): KSerializer<T> {
        // Element i takes names[i] when present and non-null, and falls back to the enum
        // constant's name otherwise; annotations[i] are the element's annotations.
        return kotlinx.serialization.internal.createMarkedEnumSerializer(serialName, values, names, annotations)
    }

    @JvmStatic
    fun observeTables(database: androidx.room.RoomDatabase, tables: Array<String>, mapper: (androidx.sqlite.SQLiteConnection) -> Any?): kotlinx.coroutines.flow.Flow<Any?> {
        // The table names are copied, so later changes to the caller's array do not affect the
        // observer. Room's table flow (local invalidations merged with other instances' when
        // multi-instance invalidation is on) runs the mapper on each change.
        return androidx.room.coroutines.createFlow(database, false, tables.copyOf(), mapper)
    }

    // The stored label is returned unless the viewport is zoomed in
    @JvmStatic
    fun getEndLabel(chart: PlotBase, axis: ChartAxis2): Any? {
        val viewport = chart.zoomPan
        // With no labels the fallback is null.
        val label = axis.labels.lastOrNull()
        val config = axis.chartOptions
        val position = config.position
        var start: Double
        val end: Double
        // A LEFT or RIGHT axis reads the zoom rect's top and bottom; any other position reads its
        // left and right.
        if (position != AxisPosition.LEFT && position != AxisPosition.RIGHT) {
            val bounds = viewport.rect
            start = bounds.left
            end = bounds.right()
        } else {
            start = viewport.rect.top
            end = viewport.rect.bottom()
        }
        // Unless the axis is reversed, the end label sits at the far edge (right or bottom), so
        // start takes that edge's value; a reversed axis keeps the near edge. Example: a bottom
        // axis with rect left 100 and right 400, not reversed, reads the scale at 400.
        if (!config.reversed) {
            start = end
        }
        // The identity test against chart.renderState picks the zoom test: that axis uses the
        // rect's width and the X scale, and every other axis uses the height and the Y scale.
        // Either way, a rect of 10 units or less keeps the stored label.
        if (axis !== chart.renderState) {
            if (!(viewport.rect.height > 10.0)) {
                return label
            }
            if (!(viewport.scaleY > 1.0f)) {
                return label
            }
        } else {
            if (!(viewport.rect.width > 10.0)) {
                return label
            }
            val scaleX = viewport.scaleX
            val minScaleX = viewport.minScale
            // The stored label stays only when scaleX is at most minScale and minScale is at most
            // 1. Example: scaleX 1.0 with minScale 1.0 keeps it, while scaleX 1.5, or minScale 1.2
            // even at scaleX 1.0, computes a new label.
            if (!(scaleX > minScaleX) && !(minScaleX > 1.0f)) {
                return label
            }
        }
        // The zoom rect is in screen units: the label is the axis value at that edge.
        return axis.formatLabel(axis.zScale.getValueAt(start), "AXIS", axis.getAxisType())
    }

    // The stored label is returned unless the viewport is zoomed in
    @JvmStatic
    fun getStartLabel(chart: PlotBase, axis: ChartAxis2): Any? {
        val viewport = chart.zoomPan
        // firstOrNull, so with no labels the fallback is null.
        val label = axis.labels.firstOrNull()
        val config = axis.chartOptions
        val position = config.position
        var start: Double
        val end: Double
        if (position != AxisPosition.LEFT && position != AxisPosition.RIGHT) {
            val bounds = viewport.rect
            start = bounds.left
            end = bounds.right()
        } else {
            start = viewport.rect.top
            end = viewport.rect.bottom()
        }
        // Mirror of getEndLabel: here a reversed axis takes the far edge (right or bottom) for its
        // start label, and a normal axis keeps the near one. Example: a reversed bottom axis with
        // rect left 100 and right 400 reads the scale at 400.
        if (config.reversed) {
            start = end
        }
        // Same zoom tests as getEndLabel, chosen by the same identity check against renderState.
        if (axis !== chart.renderState) {
            if (!(viewport.rect.height > 10.0)) {
                return label
            }
            if (!(viewport.scaleY > 1.0f)) {
                return label
            }
        } else {
            if (!(viewport.rect.width > 10.0)) {
                return label
            }
            val scaleX = viewport.scaleX
            val minScaleX = viewport.minScale
            if (!(scaleX > minScaleX) && !(minScaleX > 1.0f)) {
                return label
            }
        }
        // The zoom rect is in screen units: the label is the axis value at that edge.
        return axis.formatLabel(axis.zScale.getValueAt(start), "AXIS", axis.getAxisType())
    }

    // Whether the item's dimensions are known without running the full solver
    @JvmStatic
    fun canMeasure(item: ConstraintWidget): Boolean {
        // Slot 0 of the behaviour list is the horizontal axis and slot 1 the vertical.
        val behaviours = item.mListDimensionBehaviors
        val horizontalBehaviour = behaviours[0]
        val verticalBehaviour = behaviours[1]
        val parent = item.parent
        val isParentHorizontalFixed = parent != null && parent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.FIXED
        val isParentVerticalFixed = parent != null && parent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.FIXED
        // An axis counts as known when it is fixed, already resolved, wrap-content, a spread match
        // constraint (default 0) with no ratio and a dangling dimension, or a wrap match
        // constraint (default 1) whose targets are resolved for the current size.
        val isHorizontalFixed = horizontalBehaviour == ConstraintWidget.DimensionBehaviour.FIXED ||
            item.isResolvedHorizontally() ||
            horizontalBehaviour == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ||
            (horizontalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && item.mMatchConstraintDefaultWidth == 0 &&
                item.dimensionRatio == 0.0f && item.hasDanglingDimension(0)) ||
            (horizontalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && item.mMatchConstraintDefaultWidth == 1 &&
                item.hasResolvedTargets(0, item.width))
        val isVerticalFixed = verticalBehaviour == ConstraintWidget.DimensionBehaviour.FIXED ||
            item.isResolvedVertically() ||
            verticalBehaviour == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ||
            (verticalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && item.mMatchConstraintDefaultHeight == 0 &&
                item.dimensionRatio == 0.0f && item.hasDanglingDimension(1)) ||
            (verticalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && item.mMatchConstraintDefaultHeight == 1 &&
                item.hasResolvedTargets(1, item.height))
        // Both axes known is enough; with a positive ratio one known axis suffices, since the
        // ratio yields the other. Example: a FIXED width with ratio 2 and a percent
        // match-constraint height returns true.
        return item.dimensionRatio > 0.0f && (isHorizontalFixed || isVerticalFixed) ||
            isHorizontalFixed && isVerticalFixed
    }

    @JvmStatic
    fun matchHorizontalConstraint(
        i: Int,
        container: ConstraintWidget,
        system: BasicMeasure.Measurer,
        child: ConstraintWidget,
        onMatch: Boolean,
    ) {
        // Callers in this object reach here only for a centred widget, so both the left and right
        // targets exist and have final values.
        val bias = child.horizontalBiasPercent
        val startConnection = child.mLeft
        val startTarget = startConnection.target.finalValue
        // startPart and endPart bound the span between the two targets after margins.
        val startPart = startConnection.margin + startTarget
        val endConnection = child.mRight
        val endPart = endConnection.target.finalValue - endConnection.margin
        // A span below zero leaves the widget unplaced and stops the walk at this widget.
        if (endPart >= startPart) {
            var size = child.width
            // A widget with visibility 8 (GONE) keeps its current width and skips the mode and
            // min/max rules.
            if (child.visibility != 8) {
                val matchMode = child.mMatchConstraintDefaultWidth
                if (matchMode == 2) {
                    val containerWidth =
                        if (container is ConstraintWidgetContainer) container.width else container.parent.width
                    // Match mode 2 sizes from horizontalBias × 0.5 × the container's measured
                    // width, using the parent when the container is not a ConstraintWidgetContainer.
                    size = (child.horizontalBiasPercent * 0.5f * containerWidth).toInt()
                } else if (matchMode == 0) {
                    // Spread mode fills the whole span.
                    size = endPart - startPart
                }
                // The minimum always applies; a maximum of 0 or less means there is no maximum.
                size = max(child.mMatchConstraintMinWidth, size)
                val maxWidth = child.mMatchConstraintMaxWidth
                if (maxWidth > 0) {
                    size = min(maxWidth, size)
                }
            }
            // Leftover space is split by bias and rounded half up. Example: span 10..110, width 40
            // and bias 0.5 give 10 + (0.5 × 60 + 0.5).toInt() = 40, so the widget spans 40..80.
            val start = startPart + (bias * (endPart - startPart - size) + 0.5f).toInt()
            child.setFinalHorizontal(start, size + start)
            // The placed widget's own dependents are solved next, one level deeper.
            applyHorizontalConstraints(i + 1, system, child, onMatch)
        }
    }

    @JvmStatic
    fun centerHorizontally(
        i: Int,
        system: BasicMeasure.Measurer,
        child: ConstraintWidget,
        onMatch: Boolean,
    ) {
        // Used for a fixed-size widget whose two sides both have resolved targets.
        var bias = child.horizontalBiasPercent
        val startConnection = child.mLeft
        var startPart = startConnection.target.finalValue
        val endConnection = child.mRight
        var endPart = endConnection.target.finalValue
        val startWithMargin = startConnection.margin + startPart
        val endWithMargin = endPart - endConnection.margin
        // Both sides on the same point means centring on that point: bias becomes 0.5 and margins
        // are ignored.
        if (startPart == endPart) {
            bias = 0.5f
        } else {
            startPart = startWithMargin
            endPart = endWithMargin
        }
        val size = child.width
        var distanceAvailable = endPart - startPart - size
        // Targets in reverse order (start past end) measure the space the other way and place the
        // widget backwards from startPart.
        if (startPart > endPart) {
            distanceAvailable = startPart - endPart - size
        }
        // Positive space is rounded half up; negative space truncates toward zero. Example:
        // targets 0 and 100, margins 10 each, width 30 and bias 0.3 give span 10..90, space 50,
        // distance (15 + 0.5).toInt() = 15, so the widget spans 25..55. With both targets at 50
        // and width 20, space is −20 and distance −10, giving 40..60.
        val distance = (if (distanceAvailable > 0) bias * distanceAvailable + 0.5f else bias * distanceAvailable).toInt()
        val start = if (startPart > endPart) startPart - distance else startPart + distance
        child.setFinalHorizontal(start, if (startPart > endPart) start - size else start + size)
        applyHorizontalConstraints(i + 1, system, child, onMatch)
    }

    @JvmStatic
    fun applyVerticalConstraints(
        i: Int,
        system: BasicMeasure.Measurer,
        child: ConstraintWidget,
    ) {
        // Once a widget's vertical pass is marked done, later visits stop here, so widgets reached
        // by several paths are not solved twice.
        if (child.isVerticalSolvingPassDone) {
            return
        }
        // A non-container widget waiting for measurement is measured first when its size can be
        // known without the solver, so its height is final before dependents use it.
        if (child !is ConstraintWidgetContainer) {
            if (child.isMeasureRequested)
                if (canMeasure(child)) ConstraintWidgetContainer.measure(i, child, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
        }
        val topAnchor = child.getAnchor(ConstraintAnchor.Type.TOP)
        val bottomAnchor = child.getAnchor(ConstraintAnchor.Type.BOTTOM)

        // Both edges are read once; every widget attached to them is placed relative to these
        // values.
        val top = topAnchor.finalValue
        val bottom = bottomAnchor.finalValue
        // Dependents of the top anchor are walked only when that anchor has a final value.
        topAnchor.dependents?.let { topTargets ->
            if (topAnchor.hasFinalValue()) {
                topTargets.forEach { topTarget ->
                    val dependent = topTarget.owner
                    val nextLevel = i + 1

                    // The variable named parent holds whether the dependent's size is known
                    // without the solver.
                    val parent = canMeasure(dependent)
                    val dependentTopSide = dependent.mTop
                    val dependentBottomSide = dependent.mBottom
                    if (dependent.isMeasureRequested) {
                        if (parent) ConstraintWidgetContainer.measure(i, dependent, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    // centered means the dependent's opposite side is attached to something
                    // already final, so the widget is held on both sides.
                    var centered = topTarget === dependentTopSide &&
                        dependentBottomSide.target != null && dependentBottomSide.target.hasFinalValue()
                    if (topTarget === dependentBottomSide) {
                        centered = dependentTopSide.target != null && dependentTopSide.target.hasFinalValue()
                    }
                    // A vertical match-constraint dependent whose size is still unknown is handled
                    // only here. A gone or spread widget without ratio, held on both sides and
                    // outside chains and placeholders, is sized and placed by
                    // matchVerticalConstraint. Every other such widget is left unplaced by this
                    // pass.
                    if (dependent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !parent) {
                        if (dependent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && dependent.mMatchConstraintMaxHeight >= 0 && dependent.mMatchConstraintMinHeight >= 0) {
                            if (dependent.visibility == 8 || dependent.mMatchConstraintDefaultHeight == 0 && dependent.dimensionRatio == 0f) {
                                if (!dependent.isInVerticalChain && !dependent.isInPlaceholder && centered) {
                                    if (!dependent.isInVerticalChain) {
                                        matchVerticalConstraint(
                                            nextLevel,
                                            child,
                                            system,
                                            dependent
                                        )
                                    }
                                }
                            }
                        }
                        return@forEach
                    }

                    // A dependent still waiting for measurement cannot be placed yet.
                    if (dependent.isMeasureRequested) {
                        return@forEach
                    }
                    // Attached only by its top, the widget starts one margin below this edge; the
                    // variable named bias holds that margin. Example: edge 100, margin 8 and
                    // height 40 give 108..148.
                    if (topTarget === dependentTopSide && dependentBottomSide.target == null) {
                        val bias = dependentTopSide.margin
                        val height = dependent.height
                        dependent.setFinalVertical(top + bias, top + bias + height)
                        applyVerticalConstraints(
                            nextLevel,
                            system,
                            dependent
                        )
                    } else if (topTarget === dependentBottomSide && dependentTopSide.target == null) {
                        // Attached only by its bottom to this edge, the widget ends one margin
                        // above it. Example: edge 200, margin 8 and height 40 give 152..192.
                        val bias = dependentBottomSide.margin
                        val height = dependent.height
                        dependent.setFinalVertical(top - bias - height, top - bias)
                        applyVerticalConstraints(
                            nextLevel,
                            system,
                            dependent
                        )
                    } else if (centered && !dependent.isInVerticalChain) {
                        // Held on both sides with a fixed size, the widget's bias decides where it
                        // sits between its targets.
                        centerVertically(
                            nextLevel, system, dependent
                        )
                    }
                }
            }
        }
        // A Guideline spreads only through its top anchor: its bottom and baseline dependents are
        // skipped, and its vertical pass is not marked done here.
        if (child !is Guideline) {
            // The same rules as for the top anchor apply, measured from the bottom edge instead.
            bottomAnchor.dependents?.let { bottomTargets ->
                if (bottomAnchor.hasFinalValue()) {
                    bottomTargets.forEach { bottomTarget ->
                        val dependent = bottomTarget.owner
                        val nextLevel = i + 1

                        val parent = canMeasure(dependent)
                        val dependentTopSide = dependent.mTop
                        val dependentBottomSide = dependent.mBottom
                        if (dependent.isMeasureRequested) {
                            if (parent) ConstraintWidgetContainer.measure(i, dependent, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
                        }
                        var centered = bottomTarget === dependentTopSide &&
                            dependentBottomSide.target != null && dependentBottomSide.target.hasFinalValue()
                        if (bottomTarget === dependentBottomSide) {
                            centered = dependentTopSide.target != null && dependentTopSide.target.hasFinalValue()
                        }
                        if (dependent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !parent) {
                            if (dependent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && dependent.mMatchConstraintMaxHeight >= 0 && dependent.mMatchConstraintMinHeight >= 0) {
                                if (dependent.visibility == 8 || dependent.mMatchConstraintDefaultHeight == 0 && dependent.dimensionRatio == 0f) {
                                    if (!dependent.isInVerticalChain && !dependent.isInPlaceholder && centered) {
                                        if (!dependent.isInVerticalChain) {
                                            matchVerticalConstraint(
                                                nextLevel,
                                                child,
                                                system,
                                                dependent
                                            )
                                        }
                                    }
                                }
                            }
                            return@forEach
                        }

                        if (dependent.isMeasureRequested) {
                            return@forEach
                        }
                        // Example: bottom edge 300, margin 4 and height 20 give 304..324.
                        if (bottomTarget === dependentTopSide && dependentBottomSide.target == null) {
                            val appliedBias = dependentTopSide.margin
                            val height = dependent.height
                            dependent.setFinalVertical(bottom + appliedBias, bottom + appliedBias + height)
                            applyVerticalConstraints(
                                nextLevel,
                                system,
                                dependent
                            )
                        } else if (bottomTarget === dependentBottomSide && dependentTopSide.target == null) {
                            // Example: bottom edge 300, margin 4 and height 20 give 276..296.
                            val appliedBias = dependentBottomSide.margin
                            val height = dependent.height
                            dependent.setFinalVertical(
                                (bottom - appliedBias - height),
                                (bottom - appliedBias)
                            )
                            applyVerticalConstraints(
                                nextLevel,
                                system,
                                dependent
                            )
                        } else if (centered && !dependent.isInVerticalChain) {
                            centerVertically(
                                nextLevel,
                                system,
                                dependent
                            )
                        }
                    }
                }
            }
            // Baseline dependents get only a baseline: this widget's baseline plus the dependent's
            // margin, and only when their height is known and no measurement is pending.
            val baseLineAnchor = child.getAnchor(ConstraintAnchor.Type.BASELINE)
            if (baseLineAnchor.dependents != null && baseLineAnchor.hasFinalValue()) {
                val baseLine = baseLineAnchor.finalValue
                baseLineAnchor.dependents.forEach {
                    val dependent = it.owner
                    val nextLevel = i + 1
                    val parent = canMeasure(dependent)
                    val dependentBaseLine = dependent.mBaseline

                    if (dependent.isMeasureRequested) {
                        if (parent) ConstraintWidgetContainer.measure(i, dependent, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    val dependentDimensionRatio =
                        dependent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !parent
                    // The identity check keeps only links made through the dependent's own
                    // baseline anchor.
                    if (!dependentDimensionRatio && !dependent.isMeasureRequested && it === dependentBaseLine) {
                        val offset = it.margin
                        val y = baseLine + offset
                        dependent.setFinalBaseline(y)
                        applyVerticalConstraints(
                            nextLevel,
                            system,
                            dependent
                        )
                    }
                }
            }
            // Marked done only after the top, bottom and baseline dependents have all been
            // handled.
            child.markVerticalSolvingPassDone()
        }
    }

    @JvmStatic
    fun matchVerticalConstraint(
        i: Int,
        container: ConstraintWidget,
        system: BasicMeasure.Measurer,
        child: ConstraintWidget,
    ) {
        // Vertical counterpart of matchHorizontalConstraint, using top and bottom, heights, and
        // the height minimum and maximum.
        val bias = child.verticalBiasPercent
        val startConnection = child.mTop
        val startTarget = startConnection.target.finalValue
        val startPart = startConnection.margin + startTarget
        val endConnection = child.mBottom
        val endPart = endConnection.target.finalValue - endConnection.margin
        if (endPart >= startPart) {
            var size = child.height
            if (child.visibility != 8) {
                val matchMode = child.mMatchConstraintDefaultHeight
                if (matchMode == 2) {
                    val containerHeight =
                        if (container is ConstraintWidgetContainer) container.height else container.parent.height
                    // Mode 2 sizes from verticalBias × 0.5 × the container's height, using the
                    // parent's height when the container is not a ConstraintWidgetContainer.
                    size = (bias * 0.5f * containerHeight).toInt()
                } else if (matchMode == 0) {
                    size = endPart - startPart
                }
                size = max(child.mMatchConstraintMinHeight, size)
                val maxHeight = child.mMatchConstraintMaxHeight
                if (maxHeight > 0) {
                    size = min(maxHeight, size)
                }
            }
            // Example: span 0..200, height 50 and bias 0.25 give 0 + (0.25 × 150 + 0.5).toInt() =
            // 38, so the widget spans 38..88.
            val start = startPart + (bias * (endPart - startPart - size) + 0.5f).toInt()
            child.setFinalVertical(start, size + start)
            applyVerticalConstraints(i + 1, system, child)
        }
    }

    @JvmStatic
    fun centerVertically(
        i: Int,
        system: BasicMeasure.Measurer,
        child: ConstraintWidget,
    ) {
        // Vertical counterpart of centerHorizontally, with the same same-point and reverse-order
        // rules.
        var bias = child.verticalBiasPercent
        val startConnection = child.mTop
        var startPart = startConnection.target.finalValue
        val endConnection = child.mBottom
        var endPart = endConnection.target.finalValue
        val startWithMargin = startConnection.margin + startPart
        val endWithMargin = endPart - endConnection.margin
        if (startPart == endPart) {
            bias = 0.5f
        } else {
            startPart = startWithMargin
            endPart = endWithMargin
        }
        val size = child.height
        var distanceAvailable = endPart - startPart - size
        if (startPart > endPart) {
            distanceAvailable = startPart - endPart - size
        }
        // Example: targets 0 and 200, no margins, height 50 and bias 0.25 give space 150 and
        // distance 38, so the widget spans 38..88.
        val distance = (if (distanceAvailable > 0) bias * distanceAvailable + 0.5f else bias * distanceAvailable).toInt()
        var newPart = startPart + distance
        var endOfRange = newPart + size
        // Example: start 200, end 0, height 50 and bias 0.5 give space 150 and distance 75, so the
        // widget runs from 125 down to 75.
        if (startPart > endPart) {
            newPart = startPart - distance
            endOfRange = newPart - size
        }
        child.setFinalVertical(newPart, endOfRange)
        applyVerticalConstraints(i + 1, system, child)
    }

    @JvmStatic
    fun applyHorizontalConstraints(
        i: Int,
        system: BasicMeasure.Measurer,
        child: ConstraintWidget,
        onMatch: Boolean,
    ) {
        // Horizontal counterpart of applyVerticalConstraints; the done flag ends revisits in the
        // same way.
        if (child.isHorizontalSolvingPassDone) {
            return
        }
        if (child !is ConstraintWidgetContainer) {
            if (child.isMeasureRequested)
                if (canMeasure(child)) ConstraintWidgetContainer.measure(i, child, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
        }
        val leftAnchor = child.getAnchor(ConstraintAnchor.Type.LEFT)
        val rightAnchor = child.getAnchor(ConstraintAnchor.Type.RIGHT)

        val left = leftAnchor.finalValue
        val right = rightAnchor.finalValue
        leftAnchor.dependents?.let { leftTargets ->
            if (leftAnchor.hasFinalValue()) {
                leftTargets.forEach { leftTarget ->
                    val dependent = leftTarget.owner
                    val nextLevel = i + 1

                    val parent = canMeasure(dependent)
                    val dependentLeftSide = dependent.mLeft
                    val dependentRightSide = dependent.mRight
                    if (dependent.isMeasureRequested) {
                        if (parent) ConstraintWidgetContainer.measure(i, dependent, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    var centered = leftTarget === dependentLeftSide &&
                        dependentRightSide.target != null && dependentRightSide.target.hasFinalValue()
                    if (leftTarget === dependentRightSide) {
                        centered = dependentLeftSide.target != null && dependentLeftSide.target.hasFinalValue()
                    }
                    // A horizontal match-constraint dependent of unknown size goes to
                    // matchHorizontalConstraint only when gone or spread without ratio, held on
                    // both sides and outside chains and placeholders; otherwise this pass leaves
                    // it unplaced.
                    if (dependent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !parent) {
                        if (dependent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && dependent.mMatchConstraintMaxWidth >= 0 && dependent.mMatchConstraintMinWidth >= 0) {
                            if (dependent.visibility == 8 || dependent.mMatchConstraintDefaultWidth == 0 && dependent.dimensionRatio == 0f) {
                                if (!dependent.isInHorizontalChain && !dependent.isInPlaceholder && centered) {
                                    if (!dependent.isInHorizontalChain) {
                                        matchHorizontalConstraint(
                                            nextLevel,
                                            child,
                                            system,
                                            dependent,
                                            onMatch
                                        )
                                    }
                                }
                            }
                        }
                        return@forEach
                    }

                    if (dependent.isMeasureRequested) {
                        return@forEach
                    }
                    // Attached only by its left side, the widget starts one margin right of this
                    // edge. Example: edge 20, margin 8 and width 50 give 28..78.
                    if (leftTarget === dependentLeftSide && dependentRightSide.target == null) {
                        val bias = dependentLeftSide.margin
                        val width = dependent.width
                        dependent.setFinalHorizontal(left + bias, left + bias + width)
                        applyHorizontalConstraints(
                            nextLevel,
                            system,
                            dependent,
                            onMatch
                        )
                    } else if (leftTarget === dependentRightSide && dependentLeftSide.target == null) {
                        // Attached by its right side to this edge, the widget ends one margin left
                        // of it. Example: edge 100, margin 8 and width 50 give 42..92.
                        val bias = dependentRightSide.margin
                        val width = dependent.width
                        dependent.setFinalHorizontal(left - bias - width, left - bias)
                        applyHorizontalConstraints(
                            nextLevel,
                            system,
                            dependent,
                            onMatch
                        )
                    } else if (centered && !dependent.isInHorizontalChain) {
                        centerHorizontally(
                            nextLevel, system, dependent, onMatch
                        )
                    }
                }
            }
        }
        // A Guideline returns before its right anchor is walked and is left unmarked, so a later
        // call walks its left dependents again.
        if (child is Guideline) {
            return
        }

        // Right-anchor dependents follow the same rules, measured from the right edge.
        rightAnchor.dependents?.let { rightTargets ->
            if (rightAnchor.hasFinalValue()) {
                rightTargets.forEach { rightTarget ->
                    val dependent = rightTarget.owner
                    val nextLevel = i + 1

                    val parent = canMeasure(dependent)
                    val dependentLeftSide = dependent.mLeft
                    val dependentRightSide = dependent.mRight
                    if (dependent.isMeasureRequested) {
                        if (parent) ConstraintWidgetContainer.measure(i, dependent, system, BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS)
                    }
                    var centered = rightTarget === dependentLeftSide &&
                        dependentRightSide.target != null && dependentRightSide.target.hasFinalValue()
                    if (rightTarget === dependentRightSide) {
                        centered = dependentLeftSide.target != null && dependentLeftSide.target.hasFinalValue()
                    }
                    if (dependent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !parent) {
                        if (dependent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && dependent.mMatchConstraintMaxWidth >= 0 && dependent.mMatchConstraintMinWidth >= 0) {
                            if (dependent.visibility == 8 || dependent.mMatchConstraintDefaultWidth == 0 && dependent.dimensionRatio == 0f) {
                                if (!dependent.isInHorizontalChain && !dependent.isInPlaceholder && centered) {
                                    if (!dependent.isInHorizontalChain) {
                                        matchHorizontalConstraint(
                                            nextLevel,
                                            child,
                                            system,
                                            dependent,
                                            onMatch
                                        )
                                    }
                                }
                            }
                        }
                        return@forEach
                    }

                    if (dependent.isMeasureRequested) {
                        return@forEach
                    }
                    if (rightTarget === dependentLeftSide && dependentRightSide.target == null) {
                        val appliedBias = dependentLeftSide.margin
                        val width = dependent.width
                        // Example: right edge 300, margin 4 and width 20 give 304..324.
                        dependent.setFinalHorizontal(right + appliedBias, right + appliedBias + width)
                        applyHorizontalConstraints(
                            nextLevel,
                            system,
                            dependent,
                            onMatch
                        )
                    } else if (rightTarget === dependentRightSide && dependentLeftSide.target == null) {
                        val appliedBias = dependentRightSide.margin
                        val width = dependent.width
                        // Example: right edge 300, margin 4 and width 20 give 276..296.
                        dependent.setFinalHorizontal(
                            (right - appliedBias - width),
                            (right - appliedBias)
                        )
                        applyHorizontalConstraints(
                            nextLevel,
                            system,
                            dependent,
                            onMatch
                        )
                    } else if (centered && !dependent.isInHorizontalChain) {
                        centerHorizontally(
                            nextLevel,
                            system,
                            dependent,
                            onMatch
                        )
                    }
                }
            }
        }

        // Set only after the dependents of both anchors have been handled.
        child.markHorizontalSolvingPassDone()
    }
}
