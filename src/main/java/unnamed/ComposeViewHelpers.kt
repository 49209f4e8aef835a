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

/**
 * Shared constants and composable helpers. Functions that take a Composer and a changed int follow
 * one slot-table rule: remembered values are read in a fixed order, and each start call must be
 * matched by an end call on every path, including early returns.
 */
object ComposeViewHelpers {
    /**
     * Volatile so a flag set on one thread is seen by reportError callers on others. When false,
     * reported errors are dropped silently.
     */
    @JvmField @Volatile var debugChecks: Boolean = false

    @JvmField val zeroSpacing: Float = 24.0f
    @JvmField val zeroSpacer: Float = 24.0f
    @JvmField var sharedStateHolder: SharedState? = null
    /**
     * A TypedArray obtained with one of these arrays holds its values in the same order, so each
     * position here is the index used to read that attribute. Reordering an entry shifts every
     * later index.
     */
    @JvmField val iconAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight)
    @JvmField val groupAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY)
    @JvmField val pathAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType)
    @JvmField val pathSimpleAttrs: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pathData)
    @JvmField val firstMarker: IndexedMarker = IndexedMarker(0, null)
    @JvmField val secondMarker: IndexedMarker = IndexedMarker(1, null)
    @JvmField val sharedContent: ComposableLambda = composableLambdaInstance(17047608, false, ContentBlock(2))
    @JvmField val itemContent: ComposableLambda = composableLambdaInstance(1989050130, false, ItemContentBlock(1))
    @JvmField val trailingContent: ComposableLambda = composableLambdaInstance(-1180906707, false, TrailingContentBlock(14))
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
    fun composeModifier(modifier: Modifier2, source: NavigationEvent): Modifier2 = modifier.then(InteractionElement(source))

    @JvmStatic
    fun invokeContent(composer: ComposerImpl, content: Function2<ComposerImpl, Int, Unit>) { content.invoke(composer, 1) }

    @JvmStatic
    fun totalInset(item: PlaceableItem, vertical: Boolean): Int = if (vertical) item.offsetY() + item.height() else item.offsetX() + item.width()

    /**
     * From API 31 the platform reports how much of the pull the effect actually consumed. Earlier
     * versions give no such result, so the whole delta is reported as consumed after onPull.
     */
    @JvmStatic
    fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float { if (Build.VERSION.SDK_INT >= 31) return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement); effect.onPull(deltaDistance, displacement); return deltaDistance }

    @JvmStatic
    fun withCallback(modifier: Modifier2, callback: Function1<Any?, Unit>): Modifier2 = modifier.drawWithCache(callback as androidx.compose.ui.draw.CacheDrawScope.() -> androidx.compose.ui.draw.DrawResult)

    /**
     * Only ScopeBuilderImpl accepts named blocks; any other builder ends in throwIllegalState.
     */
    @JvmStatic
    fun setLabelCallback(builder: kotlinx.datetime.format.DateTimeFormatBuilder, name: String, block: Function1<Any?, Unit>) { builder.optional(name, block as kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit) }

    /**
     * Returns a launcher remembered across recompositions. The registry key comes from
     * rememberSaveable, so it survives recreation of the host and keeps the same registration. The
     * order of rememberedValue calls below fixes slot positions and must stay the same on every
     * composition.
     */
    @JvmStatic
    @Composable
    fun rememberActivityLauncher(
        contract: androidx.activity.result.contract.ActivityResultContract<Any?, Any?>,
        onResult: (Any?) -> Unit,
    ): androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?> =
        // A registry owner provided through the composition local wins; else the context chain is
        // searched. A new onResult lambda is read through updated state without registering again.
        androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult)

    @JvmStatic
    fun reportError(error: Exception) {
        // Outside debug mode the error is swallowed here, so callers cannot rely on this method to
        // stop execution.
        if (debugChecks) {
            org.maplibre.android.MapStrictMode.strictModeViolation(error)
        }
    }

    @JvmStatic
    fun reportErrorWithCause(message: String, cause: Throwable) {
        if (debugChecks) {
            org.maplibre.android.MapStrictMode.strictModeViolation(message, cause)
        }
    }

    @JvmStatic
    fun cornerRadiusToString(packed: Long): String {
        // The high 32 bits hold the x radius as float bits, and the low 32 bits hold the y radius.
        // Example: both halves equal to the bits of 4.0f print as circular, while x 4.0f and y
        // 2.0f print as elliptical with both values.
        val xBits = packed.ushr(32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (packed and UInt.MAX_VALUE.toLong()).toInt()
        // This is a float comparison, so NaN halves never match and print as elliptical, while 0.0
        // and -0.0 match and print as circular.
        if (x == Float.fromBits(yBits)) {
            return "CornerRadius.circular(" + Float.fromBits(xBits).toStringAsFixed(1) + ")"
        }
        return "CornerRadius.elliptical(" + Float.fromBits(xBits).toStringAsFixed(1) + ", " + Float.fromBits(yBits).toStringAsFixed(1) + ")"
    }

    @JvmStatic
    fun filterByIndexRange(first: Int, last: Int, items: ArrayList<*>, existing: List<*>): List<*> {
        // An empty items list returns an empty list even when existing has entries. Otherwise
        // existing entries are kept as they are and are never range-checked.
        if (items.isEmpty()) {
            return emptyList<Any?>()
        }
        // Copies existing so the caller's list is not changed by the adds or the sort.
        val result = ArrayList<Any?>(existing)
        val size = items.size
        for (position in 0 until size) {
            // Every element must be a PlaceableItem; anything else throws ClassCastException.
            val item = items[position] as PlaceableItem
            val itemIndex = item.index
            // Both ends are inclusive. Example: first 2 and last 4 keep indices 2, 3 and 4.
            if (first <= itemIndex && itemIndex <= last) {
                result.add(item)
            }
        }
        // Sorted after merging so existing and newly added items come out in the single order
        // defined by itemIndexComparator.
        result.sortWith(itemIndexComparator as Comparator<Any?>)
        return result
    }

    /**
     * Draws a badge. With null content it is a small plain shape; otherwise it is a larger padded
     * row that centers the content.
     */
    @JvmStatic
    @Composable
    fun drawSpinnerBox(modifier: Modifier2, containerColor: Long, contentColor: Long, content: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?) {
        val container = androidx.compose.ui.graphics.Color(containerColor.toULong())
        // contentColor is recomputed from containerColor, which replaces the passed value.
        androidx.compose.material3.Badge(modifier, container, androidx.compose.material3.contentColorFor(container), content)
    }

    /**
     * Provides one composition local to content. The previous value holder stays in the provider
     * group, so an unchanged value can reuse the old scope.
     */
    @JvmStatic
    @Composable
    fun provideSingleLocal(value: androidx.compose.runtime.ProvidedValue<*>, content: @Composable () -> Unit) {
        androidx.compose.runtime.CompositionLocalProvider(value, content)
    }

    /**
     * Provides several locals at once. The provider group stores two slots: slot 0 holds the
     * merged map passed to content, and slot 1 holds only the values provided here. Comparing
     * against slot 1 lets an unchanged set of values skip rebuilding the merged map.
     */
    @JvmStatic
    @Composable
    fun provideLocals(values: Array<androidx.compose.runtime.ProvidedValue<*>>, content: @Composable () -> Unit) {
        androidx.compose.runtime.CompositionLocalProvider(*values, content = content)
    }

    @JvmStatic
    fun newInfiniteRepeatable(iterations: Int, animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Any?>, mask: Int): androidx.compose.animation.core.RepeatableSpec<Any?> =
        androidx.compose.animation.core.repeatable(iterations, animation, if ((mask and 4) != 0) androidx.compose.animation.core.RepeatMode.Restart else androidx.compose.animation.core.RepeatMode.Reverse)

    /**
     * Flag 7 combines ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
     */
    @JvmStatic
    fun createPaint(): androidx.compose.ui.graphics.Paint = androidx.compose.ui.graphics.Paint()

    /**
     * Renders a message with its logo. Bits 1 to 3 of changed describe handler, 4 to 6 message, 7
     * to 9 modifier and 10 to 12 content. A zero field means the caller gave no information, so
     * that value is compared here.
     */
    @JvmStatic
    fun renderOptionsRow(handler: AskZiaState?, message: BaseItem, modifier: Modifier2, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(374185728)
        val handlerDefaulted = defaults and 1
        var dirty: Int
        var currentHandler: AskZiaState?
        if (handlerDefaulted != 0) {
            dirty = changed or 6
            currentHandler = handler
        } else if ((changed and 6) == 0) {
            currentHandler = handler
            dirty = (if (composerImpl.changedInstance(handler)) 4 else 2) or changed
        } else {
            currentHandler = handler
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(message)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(content)) 2048 else 1024
        }
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // Bit 0 of defaults marks handler as defaulted, and a defaulted handler is replaced by
            // null before use.
            if (handlerDefaulted != 0) {
                currentHandler = null
            }
            val horizontal = Alignment.Start
            val vertical = Arrangement.Top
            val columnPolicy = ColumnMeasurePolicy(vertical, horizontal)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierExtensions.materializeModifier(composerImpl, modifier)
            composerImpl.startReusableNode()
            val factory = NodeFactories.layoutNode
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setResolvedLocals = NodeSetters.setResolvedLocals
            NodeUpdater.set(composerImpl, locals, setResolvedLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            NodeUpdater.set(composerImpl, keyHash, setKeyHash)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composerImpl, materialized, setModifier)
            // With the plain-layout local set, only content is drawn, with no logo and no
            // follow-ups.
            if (composerImpl.consume(ChatLocals.plainLayout) as Boolean) {
                composerImpl.startReplaceGroup(126816395)
                content.invoke(composerImpl, (dirty shr 9) and 0xe)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(126875078)
                val isBlock = message is BlockMessage
                val emptyModifier = EmptyModifier.INSTANCE
                // Block, card, grid, list and panel messages stack the logo above content in a
                // column. Every other message places the logo to the left in a row.
                if (!isBlock && message !is CardMessage && message !is GridMessage && message !is ListMessage && message !is PanelMessage) {
                    composerImpl.startReplaceGroup(-411538975)
                    val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = ModifierExtensions.materializeModifier(composerImpl, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composerImpl, rowLocals, setResolvedLocals)
                    NodeUpdates.set(composerImpl, rowKeyHash, setKeyHash)
                    NodeUpdater.set(composerImpl, rowModifier, setModifier)
                    renderProfileImage(content, true, composerImpl)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-411543695)
                    val innerColumnPolicy = ColumnMeasurePolicy(vertical, horizontal)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = ModifierExtensions.materializeModifier(composerImpl, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, innerColumnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composerImpl, columnLocals, setResolvedLocals)
                    NodeUpdates.set(composerImpl, columnKeyHash, setKeyHash)
                    NodeUpdater.set(composerImpl, columnModifier, setModifier)
                    renderProfileImage(content, false, composerImpl)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                // Follow-ups appear only for menu messages, after an 8 high gap.
                if (message is BaseMenuModel) {
                    composerImpl.startReplaceGroup(127333165)
                    Spacers.spacer(composerImpl, SizeModifiers.height(emptyModifier, 8.0f))
                    val handlerChanged = composerImpl.changedInstance(currentHandler)
                    var clickValue = composerImpl.rememberedValue()
                    // Rebuilt when the handler changes so a click never reaches a stale handler.
                    if (handlerChanged || clickValue === androidx.compose.runtime.Composer.Empty) {
                        clickValue = FollowupClickLambda(currentHandler, 0)
                        composerImpl.updateRememberedValue(clickValue)
                    }
                    renderFollowupsHeader(message, clickValue as Function1<Any?, Unit>, composerImpl, 0)
                } else {
                    composerImpl.startReplaceGroup(123081484)
                }
                // Closes the follow-ups group opened in either branch. The next end closes the
                // group opened for the logo layout.
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // defaults is passed on so a restart treats a defaulted handler the same way.
            scope.updateScope { c, _ -> renderOptionsRow(currentHandler, message, modifier, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults) }
        }
    }

    /**
     * Not a restartable group, so it always runs with its caller. The 32 box clipped with a corner
     * radius of 16 is a circle. Content follows the spacer as a sibling inside the caller's row or
     * column.
     */
    @JvmStatic
    fun renderProfileImage(content: ComposableLambda, inRow: Boolean, composer: Composer) {
        val shape = RoundedShapes.roundedCorner(16.0f)
        val emptyModifier = EmptyModifier.INSTANCE
        val clipped = SizeModifiers.size(emptyModifier, 32.0f).clip(shape)
        val colorsLocal = ColorPalettes.LOCAL_COLORS
        val composerImpl = composer as ComposerImpl
        val logoBox = ModifierExtensions.background(clipped, (composerImpl.consume(colorsLocal) as ColorPalette).iconBackground, shape)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierExtensions.materializeModifier(composerImpl, logoBox)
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
        // The gap runs along the layout's axis: 8 wide in a row, 4 high in a column.
        Spacers.spacer(composerImpl, if (inRow) SizeModifiers.width(emptyModifier, 8.0f) else SizeModifiers.height(emptyModifier, 4.0f))
        content.invoke(composerImpl, 0)
    }

    /**
     * Collapsible follow-up list with a refresh action. Both states are remembered without keys,
     * so a later message keeps the expanded flag and the list seen first. Only the refresh lambda
     * receives the list state.
     */
    @JvmStatic
    fun renderFollowupsHeader(message: BaseMenuModel, onFollowupClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1122747372)
        val dirty = (if (composerImpl.changedInstance(message)) 4 else 2) or changed or (if (composerImpl.changedInstance(onFollowupClick)) 32 else 16)
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            var expandedValue = composerImpl.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            if (expandedValue === emptySlot) {
                expandedValue = SnapshotStates.mutableStateOf(true)
                composerImpl.updateRememberedValue(expandedValue)
            }
            val expanded = expandedValue as MutableState2<Any?>
            var followupsValue = composerImpl.rememberedValue()
            if (followupsValue === emptySlot) {
                followupsValue = SnapshotStates.mutableStateOf(message.items)
                composerImpl.updateRememberedValue(followupsValue)
            }
            val followups = followupsValue as MutableState2<Any?>
            // An empty list emits nothing. The restart group is closed here and the restart lambda
            // registered before returning, so a later change can still recompose this call.
            if ((followups.value as List<*>).isEmpty()) {
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateScope { c, _ -> renderFollowupsHeader(message, onFollowupClick, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
                    return
                }
                return
            }
            val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val emptyModifier = EmptyModifier.INSTANCE
            val columnModifier = ModifierExtensions.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            val factory = NodeFactories.layoutNode
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setResolvedLocals = NodeSetters.setResolvedLocals
            NodeUpdater.set(composerImpl, locals, setResolvedLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            NodeUpdater.set(composerImpl, keyHash, setKeyHash)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composerImpl, columnModifier, setModifier)
            val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.CenterVertically)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = ModifierExtensions.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, rowLocals, setResolvedLocals)
            NodeUpdates.set(composerImpl, rowKeyHash, setKeyHash)
            NodeUpdater.set(composerImpl, rowModifier, setModifier)
            // Shows a drop-down arrow while expanded and a right arrow while collapsed.
            val arrow = (@Composable { androidx.compose.ui.res.painterResource(if (expanded.value as Boolean) R.drawable.zd_drop_down_icon else R.drawable.zd_right_arrow) } as Function2<Composer, Int, androidx.compose.ui.graphics.painter.Painter>).invoke(composerImpl, 0)
            val colorsLocal = ColorPalettes.LOCAL_COLORS
            val iconTint = (composerImpl.consume(colorsLocal) as ColorPalette).iconColor
            var toggleValue = composerImpl.rememberedValue()
            if (toggleValue === emptySlot) {
                // Remembered once; it closes over the state object, not its current value.
                toggleValue = { expanded.value = !(expanded.value as Boolean) }
                composerImpl.updateRememberedValue(toggleValue)
            }
            (@Composable { androidx.compose.material3.Icon(arrow, "drop down", (emptyModifier).clickable { (toggleValue as Function0<Any?>).invoke() }, iconTint) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            val title = (@Composable { androidx.compose.ui.res.stringResource(R.string.zd_Followups) } as Function2<Composer, Int, String>).invoke(composerImpl, 0)
            val titleStyle = TextStyles.bodyStyle(16.sp, (composerImpl.consume(colorsLocal) as ColorPalette).textPrimary)
            (@Composable { androidx.compose.material3.Text(title, style = titleStyle) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            val refreshIcon = (@Composable { androidx.compose.ui.res.painterResource(R.drawable.zd_new_refresh_icon) } as Function2<Composer, Int, androidx.compose.ui.graphics.painter.Painter>).invoke(composerImpl, 0)
            val accent = (composerImpl.consume(colorsLocal) as ColorPalette).accent
            val messageChanged = composerImpl.changedInstance(message)
            var refreshValue = composerImpl.rememberedValue()
            // Rebuilt when message changes so refresh acts on the current message.
            if (messageChanged || refreshValue === emptySlot) {
                refreshValue = RefreshFollowupsLambda(3, message, followups)
                composerImpl.updateRememberedValue(refreshValue)
            }
            (@Composable { androidx.compose.material3.Icon(refreshIcon, "Refresh", (emptyModifier).clickable { (refreshValue as Function0<Any?>).invoke() }, accent) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            composerImpl.endNode()
            if (expanded.value as Boolean) {
                composerImpl.startReplaceGroup(134455775)
                Spacers.spacer(composerImpl, SizeModifiers.height(emptyModifier, 8.0f))
                val chipsContent = composableLambda(composerImpl, -425433762, true, FollowupChipsLambda(19, followups, onFollowupClick))
                (@Composable { androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = chipsContent as @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            } else {
                composerImpl.startReplaceGroup(128297284)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> renderFollowupsHeader(message, onFollowupClick, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Draws a logo with a pulse overlay next to the analyzing label.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderAnalyzingState(modifier: Modifier2) {
        val colors = ColorPalettes.LOCAL_COLORS.current
        androidx.compose.foundation.layout.Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
            // A 32 by 32 box with a corner radius of 16 is a circle.
            val circle = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
            androidx.compose.foundation.layout.Box(
                Modifier2.size(32.dp).clip(circle).background(colors.iconBackground, circle),
                contentAlignment = Alignment.Center,
            ) {
                androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(R.drawable.zd_ask_zia_logo), "Profile Image", Modifier2.size(20.dp))
                PulseOverlay.pulse(SizeModifiers.fillMaxSize, androidx.compose.runtime.currentComposer, 6)
            }
            androidx.compose.foundation.layout.Spacer(Modifier2.width(8.dp))
            androidx.compose.material3.Text(
                androidx.compose.ui.res.stringResource(R.string.zd_ask_zia_analyzing),
                style = TextStyles.bodyStyle(16.sp, colors.textSecondary),
            )
        }
    }

    /**
     * The header row height is fixed at 40. The height argument is only passed through to the
     * restart lambda and is replaced by 40 after a run.
     */
    @JvmStatic
    fun renderReportHeader(modifier: Modifier2, style: TableCellStyle, height: Float, headers: List<Any>, columns: List<Any>, callbacks: TableCellListener, onCellClick: Function1<Any?, Unit>, interactive: Boolean, composer: Composer, changed: Int) {
        var headerHeight = height
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-328701571)
        // The height field is set without a comparison, so height never causes a rerun.
        val dirty = changed or (if (composerImpl.changedInstance(style)) 32 else 16) or 0x180 or (if (composerImpl.changedInstance(headers)) 2048 else 1024) or (if (composerImpl.changedInstance(columns)) 16384 else 8192) or (if (composerImpl.changed(callbacks)) 131072 else 65536) or (if (composerImpl.changedInstance(onCellClick)) 1048576 else 524288) or (if (composerImpl.changed(interactive)) 8388608 else 4194304)
        if (composerImpl.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
            // Remembered without keys, so later style or columns values do not reach this layout
            // state.
            var layoutValue = composerImpl.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            if (layoutValue === emptySlot) {
                layoutValue = HeaderLayoutState(style, columns)
                composerImpl.updateRememberedValue(layoutValue)
            }
            val layoutState = layoutValue as HeaderLayoutState
            // Only a change in headers rebuilds the row model.
            val headersChanged = composerImpl.changed(headers)
            var rowValue = composerImpl.rememberedValue()
            if (headersChanged || rowValue === emptySlot) {
                rowValue = TableRowModel("headerRow", 40.0f, headers)
                composerImpl.updateRememberedValue(rowValue)
            }
            val rowModel = rowValue as TableRowModel
            val surfaceContent1 = composableLambda(composerImpl, 1360337858, true, HeaderRowContent(rowModel, layoutState, modifier, 40.0f, columns, headers, interactive, callbacks, onCellClick, style, 1))
            (@Composable { androidx.compose.material3.Surface(color = androidx.compose.ui.graphics.Color.Transparent, content = surfaceContent1 as @Composable () -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            headerHeight = 40.0f
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> renderReportHeader(modifier, style, headerHeight, headers, columns, callbacks, onCellClick, interactive, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    @JvmStatic
    fun renderReportRows(modifier: Modifier2, rowItems: ArrayList<Any>, style: TableCellStyle, group: RowGroup, rowHeight: Float, columns: List<Any>, onLoadMore: Function0<Unit>, rowClickHandler: RowClickHandler, callbacks: TableCellListener, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1245985266)
        val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changedInstance(rowItems)) 32 else 16) or (if (composerImpl.changedInstance(style)) 256 else 128) or (if (composerImpl.changedInstance(group)) 2048 else 1024) or (if (composerImpl.changed(rowHeight)) 16384 else 8192) or (if (composerImpl.changedInstance(columns)) 131072 else 65536) or (if (composerImpl.changedInstance(rowClickHandler)) 8388608 else 4194304) or (if (composerImpl.changed(callbacks)) 67108864 else 33554432)
        if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
            val cells = group.cells
            var layoutValue = composerImpl.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            if (layoutValue === emptySlot) {
                layoutValue = RowsLayoutState(cells, style, group)
                composerImpl.updateRememberedValue(layoutValue)
            }
            val layoutState = layoutValue as RowsLayoutState
            // Bits 13 to 15 carry the rowHeight field, and 16384 there means changedFloat found a
            // difference.
            val heightChanged = (dirty and 0xe000) == 16384
            // The row model is rebuilt when columns or row height change. The layout state stays
            // the one first remembered.
            val rowChanged = composerImpl.changed(columns) or heightChanged
            var rowValue = composerImpl.rememberedValue()
            if (rowChanged || rowValue === emptySlot) {
                rowValue = TableRowModel(group.rowKey, rowHeight, columns)
                composerImpl.updateRememberedValue(rowValue)
            }
            val rowModel = rowValue as TableRowModel
            val surfaceContent2 = composableLambda(composerImpl, -599901997, true, BodyRowsContent(rowModel, layoutState, modifier, rowHeight, cells, columns, onLoadMore, group, rowItems, callbacks, style, rowClickHandler, 0))
            (@Composable { androidx.compose.material3.Surface(color = androidx.compose.ui.graphics.Color.Transparent, content = surfaceContent2 as @Composable () -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> renderReportRows(modifier, rowItems, style, group, rowHeight, columns, onLoadMore, rowClickHandler, callbacks, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Draws a full-size scrim of black at 30% alpha that absorbs taps through a no-op click
     * handler. It shows content centered, or a 48 spinner when content is null.
     */
    @JvmStatic
    fun renderHeaderBlock(style: TableCellStyle, content: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-136384571)
        val dirty = (if (composerImpl.changedInstance(style)) 4 else 2) or changed or (if (composerImpl.changedInstance(content)) 32 else 16)
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val scrim = SizeModifiers.fillMaxSize.background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.3f), androidx.compose.ui.graphics.RectangleShape)
            val sourceValue = composerImpl.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            val source = (if (sourceValue === emptySlot) ReportUtils.rememberInteractionSource(composerImpl) else sourceValue) as androidx.compose.foundation.interaction.MutableInteractionSource
            var clickValue = composerImpl.rememberedValue()
            if (clickValue === emptySlot) {
                clickValue = {} // the scrim takes clicks and does nothing with them
                composerImpl.updateRememberedValue(clickValue)
            }
            val clickableScrim = scrim.clickable(source, null) { (clickValue as Function0<Any?>).invoke() }
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierExtensions.materializeModifier(composerImpl, clickableScrim)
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
            if (content != null) {
                composerImpl.startReplaceGroup(614060853)
                // Moves content's bits 4 to 6 into the child's first field.
                content.invoke(composerImpl, (dirty shr 3) and 0xe)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(614117459)
                // Requires the TableCellStyleImpl subtype; any other style throws
                // ClassCastException.
                ProgressIndicators.circular(SizeModifiers.size(EmptyModifier.INSTANCE, 48.0f), TableEffects.colorOf((style as TableCellStyleImpl).loaderColor), 4.0f, 0L, 0, 0.0f, composerImpl, 390, 56)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> renderHeaderBlock(style, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * enabled is never compared, because its field is preset in dirty. It is reported as true to
     * the restart lambda after a run.
     */
    @JvmStatic
    fun renderTableBody(section: SheetSectionBuilder, layoutInfo: CellSelectionMeta?, callbacks: TableCellListener, enabled: Boolean, showFooter: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var currentEnabled = enabled
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1975957976)
        val dirty = changed or (if (composerImpl.changedInstance(section)) 4 else 2) or (if (composerImpl.changedInstance(layoutInfo)) 32 else 16) or (if (composerImpl.changed(callbacks)) 256 else 128) or 0xc00 or (if (composerImpl.changed(showFooter)) 16384 else 8192)
        if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            TableScaffolds.scaffold(section.headerState, section.bodyState, composableLambda(composerImpl, -1216396953, true, TableBodyContent(section, layoutInfo, callbacks, showFooter, content, 11)), composerImpl, 384)
            currentEnabled = true
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> renderTableBody(section, layoutInfo, callbacks, currentEnabled, showFooter, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Table body with paging, scroll-driven effects, a loading overlay and a cell dialog. The
     * order of rememberedValue calls fixes slot positions and must not change.
     */
    @JvmStatic
    fun renderTableContent(section: SheetSectionBuilder, callbacks: TableCellListener, enabled: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(693788620)
        val dirty = changed or (if (composerImpl.changedInstance(section)) 4 else 2) or (if (composerImpl.changed(callbacks)) 32 else 16) or (if (composerImpl.changed(true)) 256 else 128) or (if (composerImpl.changed(enabled)) 2048 else 1024) or (if (composerImpl.changedInstance(content)) 16384 else 8192)
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val fallbackHeaders = section.fallbackHeaders
            val dataFlow = section.dataFlow
            val data = SnapshotStates.collectAsState(DataFlowWrapper(dataFlow), composerImpl, 0)
            val pageSize = section.config.pageSize
            val headersChanged = composerImpl.changed(fallbackHeaders)
            var valuesValue = composerImpl.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            // Resets the values to the section's initial values whenever the fallback headers
            // change.
            if (headersChanged || valuesValue === emptySlot) {
                valuesValue = SnapshotStates.mutableStateOf(section.initialValues)
                composerImpl.updateRememberedValue(valuesValue)
            }
            val values = valuesValue as MutableState2<Any?>
            var offsetValue = composerImpl.rememberedValue()
            if (offsetValue === emptySlot) {
                offsetValue = SnapshotStates.mutableStateOf(OffsetDefaults.zero)
                composerImpl.updateRememberedValue(offsetValue)
            }
            val offset = offsetValue as MutableState2<Any?>
            var selectionValue = composerImpl.rememberedValue()
            if (selectionValue === emptySlot) {
                selectionValue = SnapshotStates.mutableStateOf(null)
                composerImpl.updateRememberedValue(selectionValue)
            }
            val selection = selectionValue as MutableState2<Any?>
            var offsetReaderValue = composerImpl.rememberedValue()
            if (offsetReaderValue === emptySlot) {
                offsetReaderValue = SnapshotStates.derivedStateOf(StateReaderLambda(offset, 26))
                composerImpl.updateRememberedValue(offsetReaderValue)
            }
            val offsetReader = offsetReaderValue as androidx.compose.runtime.State<Any?>
            val density = composerImpl.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            // The result is discarded. The read subscribes this function to configuration changes.
            composerImpl.consume(LocalConfiguration)
            var dialogValue = composerImpl.rememberedValue()
            if (dialogValue === emptySlot) {
                dialogValue = SnapshotStates.derivedStateOf(StateReaderLambda(selection, 27))
                composerImpl.updateRememberedValue(dialogValue)
            }
            val showDialog = dialogValue as androidx.compose.runtime.State<Any?>
            val listState = DrawModifiers.rememberListScrollState(composerImpl)
            val scrollState = ScrollStates.rememberTableScrollState(0, composerImpl, 3)
            var scopeValue = composerImpl.rememberedValue()
            if (scopeValue === emptySlot) {
                // rememberCoroutineScope as the runtime builds it: the scope is cancelled when it leaves the composition.
                scopeValue = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl))
                composerImpl.updateRememberedValue(scopeValue)
            }
            val coroutineScope = (scopeValue as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
            var counterValue = composerImpl.rememberedValue()
            if (counterValue === emptySlot) {
                counterValue = IntHolderImpl(0)
                composerImpl.updateRememberedValue(counterValue)
            }
            val counter = counterValue as IntHolder
            var loadingValue = composerImpl.rememberedValue()
            if (loadingValue === emptySlot) {
                loadingValue = SnapshotStates.mutableStateOf(false)
                composerImpl.updateRememberedValue(loadingValue)
            }
            val loading = loadingValue as MutableState2<Any?>
            val layoutInfo = composerImpl.consume(TableScaffolds.localLayoutInfo) as CellSelectionMeta?
            // Bits 4 to 6 hold the callbacks field, and 32 there means callbacks changed.
            val callbacksChanged = (dirty and 0x70) == 32
            val syncChanged = composerImpl.changed(scrollState) or composerImpl.changed(data) or composerImpl.changedInstance(section) or callbacksChanged
            var syncValue = composerImpl.rememberedValue()
            if (syncChanged || syncValue === emptySlot) {
                syncValue = ScrollSyncEffect(scrollState, section, callbacks, loading, data, null, 20)
                composerImpl.updateRememberedValue(syncValue)
            }
            Effects.launchedEffect(composerImpl, scrollState, syncValue as Function2<Any?, Any?, Any?>)
            TableEffects.trackScroll(listState, scrollState, ScrollPageCallback(coroutineScope, scrollState, pageSize, 13), composerImpl, 0)
            val firstIndex = listState.firstVisibleItemIndex
            val indexChanged = composerImpl.changed(listState) or composerImpl.changedInstance(layoutInfo) or callbacksChanged
            var indexEffectValue = composerImpl.rememberedValue()
            if (indexChanged || indexEffectValue === emptySlot) {
                indexEffectValue = TableEffectBlock(layoutInfo, callbacks, selection, listState, null, 11)
                composerImpl.updateRememberedValue(indexEffectValue)
            }
            // Keyed on the first visible index of the list.
            Effects.launchedEffect(composerImpl, firstIndex, indexEffectValue as Function2<Any?, Any?, Any?>)
            val scrolling = scrollState.scrollInProgress.current()
            val scrollingChanged = composerImpl.changed(scrollState) or composerImpl.changedInstance(layoutInfo) or callbacksChanged
            var scrollEffectValue = composerImpl.rememberedValue()
            if (scrollingChanged || scrollEffectValue === emptySlot) {
                scrollEffectValue = TableEffectBlock(scrollState, layoutInfo, callbacks, selection, null, 12)
                composerImpl.updateRememberedValue(scrollEffectValue)
            }
            // Keyed on whether a scroll is in progress.
            Effects.launchedEffect(composerImpl, scrolling, scrollEffectValue as Function2<Any?, Any?, Any?>)
            val view = composerImpl.consume(LocalView) as View
            val scopeHandle = Updater.rememberScopeHandle(composerImpl)
            var helperValue = composerImpl.rememberedValue()
            if (helperValue === emptySlot) {
                helperValue = ViewScrollHelper(scrollState, view)
                composerImpl.updateRememberedValue(helperValue)
            }
            val scrollHelper = helperValue as ViewScrollHelper
            val fillMaxSize = SizeModifiers.fillMaxSize
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierExtensions.materializeModifier(composerImpl, fillMaxSize)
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
            // An empty array provides no locals, so this only wraps the grid in a provider group.
            // CompositionLocalProvider(*values, content) as the runtime runs it.
            composerImpl.startProviders(arrayOf())
            composableLambda(composerImpl, 1952872338, true, TableGridContent(enabled, scrollHelper, scopeHandle, listState, scrollState, section, values, fallbackHeaders, callbacks, pageSize, data, density, counter, loading, selection, offset)).invoke(composerImpl, 48 shr 3 and 14)
            composerImpl.endProviders()
            // The overlay fades in and out with the loading flag.
            val overlayContent = composableLambda(composerImpl, -2096902742, true, TableOverlayContent(section, content, 1))
            (@Composable { androidx.compose.animation.AnimatedVisibility(loading.value as Boolean, enter = androidx.compose.animation.fadeIn(), exit = androidx.compose.animation.fadeOut(), content = overlayContent as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            val dialogContent = composableLambda(composerImpl, -1840083167, true, TableDialogContent(selection, values, offsetReader, showDialog, 1))
            (@Composable { androidx.compose.animation.AnimatedVisibility(showDialog.value as Boolean, content = dialogContent as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> renderTableContent(section, callbacks, enabled, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Copies blocks so later writes to the caller's array do not change what the builder holds.
     * Builders other than ScopeBuilderImpl throw.
     */
    @JvmStatic
    fun applyFunctions(builder: kotlinx.datetime.format.DateTimeFormatBuilder, blocks: Array<Function1<Any?, Unit>>, block: Function1<Any?, Unit>) { builder.alternativeParsing(*(Arrays.copyOf(blocks, blocks.size) as Array<kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit>), primaryFormat = block as kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit) }

    // Returns at once when the lifecycle is already started; otherwise suspends on an observer that is removed afterwards
    @JvmStatic
    suspend fun awaitResumed(lifecycle: androidx.lifecycle.Lifecycle) {
        // Suspends until the lifecycle is at least STARTED (lifecycle's withStarted).
        lifecycle.withStarted { }
    }

    /**
     * Finds the nearest bring-into-view parent above this node and asks it to bring this node's
     * coordinates into view. It returns without action when the node is detached or no such parent
     * exists.
     */
    @JvmStatic
    suspend fun visitAncestorsOfType(delegatable: androidx.compose.ui.node.DelegatableNode, boundsProvider: Function0<androidx.compose.ui.geometry.Rect?>) {
        // The nearest bring-into-view parent brings the node's bounds (or its whole size when the
        // provider gives none) into view (ui's DelegatableNode.bringIntoView).
        delegatable.bringIntoView(boundsProvider)
    }

    /**
     * Before API 31 the distance cannot be queried, so 0 is reported.
     */
    @JvmStatic
    fun getEdgeDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(effect) else 0.0f

    @JvmStatic
    fun appendChar(builder: kotlinx.datetime.format.DateTimeFormatBuilder, c: Char) { builder.chars(c.toString()) }

    @JvmStatic
    fun formatColorRgba(color: Int): String {
        // The US locale keeps '.' as the decimal separator whatever the device locale. The pattern
        // prints at most three decimals and drops trailing zeros.
        val numberInstance = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        numberInstance.applyPattern("#.###")
        // Scales the alpha byte to 0..1. Example: 0x80FF0000 gives 128 / 255 = 0.50196, printed as
        // 0.502, for the result rgba(255, 0, 0, 0.502). The mask after shr stops the sign bit from
        // making a channel negative.
        val alpha = numberInstance.format((((color shr 24) and 255) / 255.0f).toDouble())
        return "rgba(" + ((color shr 16) and 255) + ", " + ((color shr 8) and 255) + ", " + (color and 255) + ", " + alpha + ")"
    }

    @JvmStatic
    fun clickableWith(modifier: Modifier2, callback: Function1<Any?, Unit>): Modifier2 = modifier.then(ClickableCallbackElement(callback))

    @JvmStatic
    fun pressableWith(modifier: Modifier2, callback: Function1<Any?, Unit>): Modifier2 = modifier.then(PressCallbackElement(callback))

    @JvmStatic
    fun focusableWith(modifier: Modifier2, callback: Function1<Any?, Unit>): Modifier2 = modifier.then(FocusCallbackElement(callback))

    @JvmStatic
    fun areLongsEqual(first: Long, second: Long): Boolean { return first == second }

    /**
     * Builds a future that is completed through completer. The cancellation future exists before
     * the resolver runs. The tag is the resolver's class until attachCompleter returns, and an
     * exception from attachCompleter fails the future instead of propagating.
     */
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
        return paint.asFrameworkPaint()
    }
}
