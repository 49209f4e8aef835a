package com.zoho.dashboards.components

import android.graphics.BlurMaskFilter
import android.graphics.Paint

import com.zoho.dashboards.common.toDp

import unnamed.AnimationSpecs
import unnamed.Arrangements
import unnamed.ChangedFlags
import unnamed.ColorConversions
import unnamed.ColorUtils
import unnamed.ColumnPolicies
import unnamed.ComposableLambdaFactory
import unnamed.ComposeContext
import unnamed.ComposeContextImpl
import unnamed.ComposeStateHolder
import unnamed.ComposeUi
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import unnamed.CompositionLocalKeys
import unnamed.CornerShapes
import unnamed.DefaultInsightsContext
import unnamed.DensityConverter
import androidx.compose.ui.unit.Dp as DpValue
import unnamed.DrawingScope
import unnamed.Duration2
import unnamed.Easings
import unnamed.ElevationDefaults
import unnamed.EmptyModifier
import unnamed.FiniteSpec
import unnamed.InsightsContext
import unnamed.IntrinsicMode
import unnamed.LayerScope
import unnamed.LayerScopeImpl
import unnamed.LayoutDefaults
import unnamed.MenuPopup
import unnamed.Modifier3
import unnamed.ModifierOffsets
import unnamed.ModifierOps
import androidx.compose.runtime.MutableState as MutableState2
import unnamed.NodeFactories
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.OriginValue
import android.graphics.Rect as PixelBounds
import unnamed.PopupPositioner
import unnamed.PopupSettings
import androidx.compose.runtime.State as ReadState
import unnamed.SizeLimits
import unnamed.SizeModifiers
import unnamed.SnapshotOps
import unnamed.StateFactory
import unnamed.TransformOriginFactory
import unnamed.TransitionAnimations
import unnamed.TransitionSegment
import unnamed.VisibilityState

/**
 * Dropdown menu helpers.
 */
const val InTransitionDuration = 120
/**
 * Zero elevation means the card draws no shadow of its own; the dropShadow modifier supplies it
 * instead.
 */
private val MenuElevation = 0f
private const val MenuVerticalMargin = 48f
const val OutTransitionDuration = 75

/**
 * Renders the animated contents of the menu.
 *
 * @param t Visibility state that drives the enter and exit animations.
 * @param q Transform origin applied to the menu's graphics layer.
 * @param modifier Modifier for the menu column.
 * @param ym State passed to the scrolling modifier of the column.
 * @param f Corner radius of the menu and its shadow.
 * @param content Menu contents.
 */
fun DropdownMenuContent(
    t: VisibilityState,
    q: MutableState2<OriginValue>,
    modifier: Modifier3?,
    ym: ComposeStateHolder,
    f: Float,
    content: (InsightsContext, ComposeContext, Int) -> Unit,
    composer: ComposeContext,
    changed: Int,
    defaults: Int,
) {
    val g = composer as ComposeContextImpl
    g.startRestartGroup(1504956583)
    // Record which arguments changed so the body can be skipped.
    var dirty = changed
    if ((changed and 6) == 0) {
        // Bit 8 of changed selects instance comparison for t instead of equality comparison.
        dirty = (if (if ((changed and 8) == 0) g.changed(t) else g.changedInstance(t)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (g.changed(q)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var menuModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted modifier is marked with both slot bits, so it is never compared.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (g.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (g.changed(ym)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (g.changedFloat(f)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (g.changedInstance(content)) 131072 else 65536
    }
    // The body is skipped only when bit 0 is clear and each of the six slots holds exactly its
    // "unchanged" bit. 0x12492 is those bits for slots 1 to 6.
    if (g.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val emptyModifier = EmptyModifier.instance
        if (modifierDefault != 0) {
            menuModifier = emptyModifier
        }
        val transition = TransitionAnimations.rememberTransition(t, "DropDownMenu", g, (dirty and 0xe) or 0x30)
        val converter = ComposeUi.floatConverter
        val transitionState = transition.transitionState
        val empty = ComposerDefaults.emptyValue

        // Scale animation
        val initialScaleVisible: Any?
        if (!transition.isSeeking()) {
            // Read with observation turned off and remembered per transition, so this scope is not
            // subscribed to the current state. It is re-read only when the transition instance
            // changes.
            g.startReplaceGroup(1666573488)
            val transitionChanged = g.changed(transition)
            var cached = g.rememberedValue()
            if (transitionChanged || cached === empty) {
                val snapshot = SnapshotOps.currentThreadSnapshot()
                val observer = snapshot?.readObserver()
                val previous = SnapshotOps.makeCurrentNonObservable(snapshot)
                try {
                    cached = transitionState.currentState()
                } finally {
                    SnapshotOps.restoreNonObservable(snapshot, previous, observer)
                }
                g.updateRememberedValue(cached)
            }
            g.end(false)
            initialScaleVisible = cached
        } else {
            // While seeking, the current state is read directly on every pass instead of being
            // cached.
            g.startReplaceGroup(1666827533)
            g.end(false)
            initialScaleVisible = transitionState.currentState()
        }
        g.startReplaceGroup(1509074883)
        // A hidden menu starts at 80% scale and grows to full size.
        val initialScale = if (initialScaleVisible as Boolean) 1f else 0.8f
        g.end(false)
        val scaleTargetChanged = g.changed(transition)
        var scaleTargetState = g.rememberedValue()
        if (scaleTargetChanged || scaleTargetState === empty) {
            // Derived state invalidates readers only when the target value actually changes.
            scaleTargetState = StateFactory.derivedStateOf { transition.targetStateHolder.value }
            g.updateRememberedValue(scaleTargetState)
        }
        val scaleTargetVisible = (scaleTargetState as ReadState<*>).value as Boolean
        g.startReplaceGroup(1509074883)
        val targetScale = if (scaleTargetVisible) 1f else 0.8f
        g.end(false)
        val scaleSegmentChanged = g.changed(transition)
        var scaleSegmentState = g.rememberedValue()
        if (scaleSegmentChanged || scaleSegmentState === empty) {
            scaleSegmentState = StateFactory.derivedStateOf { transition.segment() }
            g.updateRememberedValue(scaleSegmentState)
        }
        val scaleState = TransitionAnimations.animateValue(
            transition,
            initialScale,
            targetScale,
            scaleSpec((scaleSegmentState as ReadState<*>).value as TransitionSegment, g, 0),
            converter,
            g,
            196608
        )

        // Alpha animation
        val initialAlphaVisible: Any?
        if (!transition.isSeeking()) {
            g.startReplaceGroup(1666573488)
            val transitionChanged = g.changed(transition)
            var cached = g.rememberedValue()
            if (transitionChanged || cached === empty) {
                val snapshot = SnapshotOps.currentThreadSnapshot()
                val observer = snapshot?.readObserver()
                val previous = SnapshotOps.makeCurrentNonObservable(snapshot)
                try {
                    cached = transitionState.currentState()
                } finally {
                    SnapshotOps.restoreNonObservable(snapshot, previous, observer)
                }
                g.updateRememberedValue(cached)
            }
            g.end(false)
            initialAlphaVisible = cached
        } else {
            g.startReplaceGroup(1666827533)
            g.end(false)
            initialAlphaVisible = transitionState.currentState()
        }
        g.startReplaceGroup(-390850601)
        val initialAlpha = if (initialAlphaVisible as Boolean) 1f else 0f
        g.end(false)
        val alphaTargetChanged = g.changed(transition)
        var alphaTargetState = g.rememberedValue()
        if (alphaTargetChanged || alphaTargetState === empty) {
            alphaTargetState = StateFactory.derivedStateOf { transition.targetStateHolder.value }
            g.updateRememberedValue(alphaTargetState)
        }
        val alphaTargetVisible = (alphaTargetState as ReadState<*>).value as Boolean
        g.startReplaceGroup(-390850601)
        val targetAlpha = if (!alphaTargetVisible) 0f else 1f
        g.end(false)
        val alphaSegmentChanged = g.changed(transition)
        var alphaSegmentState = g.rememberedValue()
        if (alphaSegmentChanged || alphaSegmentState === empty) {
            alphaSegmentState = StateFactory.derivedStateOf { transition.segment() }
            g.updateRememberedValue(alphaSegmentState)
        }
        val alphaState = TransitionAnimations.animateValue(
            transition,
            initialAlpha,
            targetAlpha,
            alphaSpec((alphaSegmentState as ReadState<*>).value as TransitionSegment, g, 0),
            converter,
            g,
            196608
        )

        // Render the menu container with animated transforms and a drop shadow.
        val shadowModifier = emptyModifier.dropShadow(
            color = ColorUtils.copyWithAlpha(0.12f, ColorUtils.baseColor),
            borderRadius = f,
            blurRadius = 12f,
            offsetY = 4f
        )
        // (dirty and 0x70) == 32 means q changed. The block must be rebuilt whenever it would
        // capture stale scale, alpha or origin state.
        val layerChanged = g.changed(scaleState) or g.changed(alphaState) or ((dirty and 0x70) == 32)
        var layerBlock = g.rememberedValue()
        if (layerChanged || layerBlock === empty) {
            // Values are read inside the layer block, so animation frames update the layer without
            // recomposing this function.
            layerBlock = { scope: LayerScope ->
                val layer = scope as LayerScopeImpl
                layer.setScaleX((scaleState.value as Number).toFloat())
                layer.setScaleY((scaleState.value as Number).toFloat())
                layer.setAlpha((alphaState.value as Number).toFloat())
                layer.setTransformOrigin(q.value.packed)
            }
            g.updateRememberedValue(layerBlock)
        }
        val columnModifier = menuModifier
        ComposeUi.card(
            ModifierOps.graphicsLayer(shadowModifier, layerBlock as (LayerScope) -> Unit),
            CornerShapes.rounded(f),
            null,
            ElevationDefaults.elevation(MenuElevation, 62),
            null,
            ComposableLambdaFactory.rememberLambda(
                -917719435,
                { scope: InsightsContext, innerComposer: ComposeContext, innerChanged: Int ->
                    menuColumn(columnModifier, ym, content, scope, innerComposer, innerChanged)
                },
                g
            ),
            g,
            196608,
            20
        )
    } else {
        g.skipToGroupEnd()
    }
    val restartScope = g.endRestartGroup()
    if (restartScope != null) {
        val finalModifier = menuModifier
        // The restart lambda sets bit 0 to signal a recomposition restart rather than a fresh
        // call.
        restartScope.block = { restartComposer: ComposeContext, _: Int ->
            DropdownMenuContent(
                t, q, finalModifier, ym, f, content, restartComposer,
                ChangedFlags.update(changed or 1), defaults
            )
        }
    }
}

/**
 * Entering uses a longer tween than exiting.
 */
private fun scaleSpec(segment: TransitionSegment, composer: ComposeContext, changed: Int): FiniteSpec {
    val g = composer as ComposeContextImpl
    g.startReplaceGroup(2073592094)
    // isTransitioning(false, true) is the hidden-to-visible segment, that is, entering.
    val spec = if (segment.isTransitioning(false, true)) {
        AnimationSpecs.tween(InTransitionDuration, 0, Easings.enterEasing, 2)
    } else {
        AnimationSpecs.tween(1, 74, null, 4)
    }
    g.end(false)
    return spec
}

private fun alphaSpec(segment: TransitionSegment, composer: ComposeContext, changed: Int): FiniteSpec {
    val g = composer as ComposeContextImpl
    g.startReplaceGroup(173666610)
    // While entering, alpha is fully in after 30 ms while scale runs for InTransitionDuration. The
    // exit fade lasts OutTransitionDuration.
    val spec = if (segment.isTransitioning(false, true)) {
        AnimationSpecs.tween(30, 0, null, 6)
    } else {
        AnimationSpecs.tween(OutTransitionDuration, 0, null, 6)
    }
    g.end(false)
    return spec
}

/**
 * Lays out the menu items in a scrollable column as wide as its widest item.
 */
private fun menuColumn(
    modifier: Modifier3?,
    ym: ComposeStateHolder,
    content: (InsightsContext, ComposeContext, Int) -> Unit,
    scope: InsightsContext,
    composer: ComposeContext,
    changed: Int,
) {
    val shouldRun = (changed and 0x11) != 16
    val g = composer as ComposeContextImpl
    if (g.shouldExecute(changed and 1, shouldRun)) {
        // Max intrinsic width makes the column as wide as its widest item. Scrolling is bound to
        // ym.
        val columnModifier = ComposeUi.verticalScroll(SizeModifiers.intrinsicWidth(modifier, IntrinsicMode.Max), ym, false, 14)
        val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, LayoutDefaults.start, g, 0)
        val keyHash = g.compoundKeyHash.hashCode()
        val localMap = g.currentLocalMap()
        val materialized = ModifierOps.materialize(g, columnModifier)
        g.startReusableNode()
        // A new layout node is created only on first insertion; later passes reuse the existing
        // node.
        if (g.inserting) {
            g.createNode(NodeFactories.layoutNode)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, measurePolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(g, localMap, NodeSetters.localMap)
        NodeUpdater.set(g, keyHash, NodeSetters.compositeKeyHash)
        NodeUpdater.applyPending(g)
        NodeUpdater.set(g, materialized, NodeSetters.modifier)
        // 6 marks the scope argument as static for the content lambda.
        content.invoke(DefaultInsightsContext.instance, g, 6)
        g.end(true)
    } else {
        g.skipToGroupEnd()
    }
}

/**
 * Displays a dropdown menu in a popup positioned relative to its anchor.
 *
 * @param expanded Controls visibility of the menu.
 * @param onDismiss Invoked when the popup requests dismissal.
 * @param modifier Modifier for the menu column.
 * @param stateHolder State passed to the scrolling modifier of the column.
 * @param offset Offset applied to the menu position.
 * @param popupSettings Settings of the popup window.
 * @param anchorPosition Position passed to the popup position provider.
 * @param cornerRadius Corner radius of the menu and its shadow.
 * @param alignToAnchor Passed to the popup position provider.
 * @param isCommentMenu Uses the comment menu position provider when true.
 * @param alignEnd Passed to the context menu position provider.
 * @param openAbove Passed to the context menu position provider.
 * @param content Menu contents.
 */
fun ZDDropDownMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier3?,
    stateHolder: ComposeStateHolder?,
    offset: Long,
    popupSettings: PopupSettings?,
    anchorPosition: Long,
    cornerRadius: Float,
    alignToAnchor: Boolean,
    isCommentMenu: Boolean,
    alignEnd: Boolean,
    openAbove: Boolean,
    content: (InsightsContext, ComposeContext, Int) -> Unit,
    composer: ComposeContext,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var dirty = changed
    var dirty1 = changed1
    var menuModifier = modifier
    var menuState = stateHolder
    var menuOffset = offset
    var menuSettings = popupSettings
    var radius = cornerRadius
    var aligned = alignToAnchor
    var comment = isCommentMenu
    var end = alignEnd
    var above = openAbove
    val g = composer as ComposeContextImpl
    g.startRestartGroup(1141946955)
    // Record which arguments changed so the body can be skipped.
    if ((changed and 6) == 0) {
        dirty = (if (g.changedBoolean(expanded)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (g.changedInstance(onDismiss)) 32 else 16
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (g.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // When the scroll state is defaulted, the slot counts as unchanged here. Its bits are
        // cleared later, once the remembered default replaces it.
        dirty = dirty or if ((defaults and 8) == 0 && g.changed(stateHolder)) 2048 else 1024
    }
    val offsetDefault = defaults and 0x10
    if (offsetDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (g.changedLong(offset)) 16384 else 8192
    }
    val settingsDefault = defaults and 0x20
    if (settingsDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (g.changed(popupSettings)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (g.changedLong(anchorPosition)) 1048576 else 524288
    }
    val radiusDefault = defaults and 0x80
    if (radiusDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (g.changedFloat(cornerRadius)) 8388608 else 4194304
    }
    val alignDefault = defaults and 0x100
    if (alignDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (g.changedBoolean(alignToAnchor)) 67108864 else 33554432
    }
    val commentDefault = defaults and 0x200
    if (commentDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (g.changedBoolean(isCommentMenu)) 536870912 else 268435456
    }
    val endDefault = defaults and 0x400
    if (endDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or if (g.changedBoolean(alignEnd)) 4 else 2
    }
    val aboveDefault = defaults and 0x800
    if (aboveDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (g.changedBoolean(openAbove)) 32 else 16
    }
    val contentDirty = if ((changed1 and 0x180) == 0) {
        dirty1 or if (g.changedInstance(content)) 256 else 128
    } else {
        dirty1
    }
    // The body is skipped only when bit 0 is clear and every argument slot carries its "unchanged"
    // bit (2, 16, 128, ...) without the "changed" bit. Any changed argument in either word forces
    // the body to run.
    if (g.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (contentDirty and 0x93) != 146)) {
        g.startDefaults()
        // On a restart (bit 0 set) with valid defaults, the values resolved earlier are kept. The
        // restart lambda at the end passes those resolved values back in, so defaults are not
        // recomputed.
        if ((changed and 1) != 0 && !g.defaultsInvalid()) {
            g.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                menuModifier = EmptyModifier.instance
            }
            if ((defaults and 8) != 0) {
                menuState = ComposeUi.rememberScrollState(g)
                dirty = dirty and 0x1c00.inv()
            }
            if (offsetDefault != 0) {
                // Zero offset, packed as two float bit patterns.
                val zeroBits = 0f.toRawBits().toLong()
                // Packs x into the upper 32 bits and y into the lower 32 bits, the same layout
                // built for the pixel offset below. Both halves are 0f here.
                menuOffset = (0f.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
            }
            if (settingsDefault != 0) {
                menuSettings = PopupSettings(30)
            }
            if (radiusDefault != 0) {
                radius = 28f
            }
            // alignToAnchor defaults to true, unlike the other flags, which default to false.
            aligned = if (alignDefault != 0) true else alignToAnchor
            if (commentDefault != 0) {
                comment = false
            }
            if (endDefault != 0) {
                end = false
            }
            if (aboveDefault != 0) {
                above = false
            }
        }
        g.endDefaults()
        // Remembered once, starting hidden, so a first composition with expanded = true still
        // plays the enter animation.
        var visibility = g.rememberedValue()
        val empty = ComposerDefaults.emptyValue
        if (visibility === empty) {
            visibility = VisibilityState(false)
            g.updateRememberedValue(visibility)
        }
        val t = visibility as VisibilityState
        t.setTarget(expanded)

        // Nothing is composed only when the menu is both hidden and targeted hidden. During an
        // exit animation the current state is still visible, so the popup stays until the
        // animation ends.
        if (!(t.currentStateHolder.value as Boolean) && !(t.targetStateHolder.value as Boolean)) {
            g.startReplaceGroup(-697949097)
            g.end(false)
        } else {
            g.startReplaceGroup(-693438132)
            // Transform origin applied by the menu's graphics layer.
            var originState = g.rememberedValue()
            if (originState === empty) {
                originState = StateFactory.mutableStateOf(OriginValue(OriginValue.center))
                g.updateRememberedValue(originState)
            }
            val q = originState as MutableState2<OriginValue>

            // Convert the offset to pixels for the popup position provider.
            val density = g.consume(CompositionLocalKeys.density) as DensityConverter
            // The offset is in dp and is rounded to whole pixels before packing.
            val x = density.roundToPx(Duration2.x(menuOffset))
            val y = density.roundToPx(Duration2.y(menuOffset))
            var heightState = g.rememberedValue()
            if (heightState === empty) {
                // NaN until the position provider reports a height. Only the non-comment provider
                // gets the callback, so for comment menus it stays NaN.
                heightState = StateFactory.mutableStateOf(DpValue(Float.NaN))
                g.updateRememberedValue(heightState)
            }
            val maxHeight = heightState as MutableState2<DpValue>

            val positionProvider: PopupPositioner
            if (comment) {
                g.startReplaceGroup(-693101255)
                g.end(false)
                positionProvider = CommentContextMenuPopupPositionProvider(
                    (x.toLong() shl 32) or (y.toLong() and 0xffffffffL),
                    anchorPosition,
                    aligned
                )
            } else {
                g.startReplaceGroup(-692804430)
                // y is masked to 32 bits so a negative y does not sign-extend into x. For example,
                // x = 0 and y = -1 pack to 0x00000000FFFFFFFF.
                val packedOffset = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
                var onHeight = g.rememberedValue()
                if (onHeight === empty) {
                    // Remembered once so the provider always receives the same callback. It
                    // converts the reported pixel height to dp and stores it in maxHeight.
                    onHeight = { px: Int ->
                        maxHeight.value = DpValue(px.toDp())
                    }
                    g.updateRememberedValue(onHeight)
                }
                positionProvider = ContextMenuPopupPositionProvider(
                    packedOffset,
                    anchorPosition,
                    aligned,
                    end,
                    above,
                    onHeight as (Int) -> Unit
                )
                g.end(false)
            }
            // Keyed on the current height limit, so each newly reported height gives the popup
            // content a different group key.
            g.startMovableGroup(-2100541574, DpValue(maxHeight.value.value))
            val contentModifier = menuModifier
            val contentState = menuState
            val contentRadius = radius

            // Delegate positioning to a custom popup positioner.
            MenuPopup.show(
                positionProvider,
                onDismiss,
                menuSettings,
                ComposableLambdaFactory.rememberLambda(
                    1363499355,
                    { popupComposer: ComposeContext, popupChanged: Int ->
                        popupContent(
                            t, q, contentModifier, contentState, contentRadius, content, maxHeight,
                            popupComposer, popupChanged
                        )
                    },
                    g
                ),
                g,
                (dirty and 0x70) or 0xc00 or ((dirty shr 9) and 0x380),
                0
            )
            g.end(false)
            g.end(false)
        }
    } else {
        g.skipToGroupEnd()
    }
    val restartScope = g.endRestartGroup()
    if (restartScope != null) {
        val finalModifier = menuModifier
        val finalState = menuState
        val finalOffset = menuOffset
        val finalSettings = menuSettings
        val finalRadius = radius
        val finalAligned = aligned
        val finalComment = comment
        val finalEnd = end
        val finalAbove = above
        restartScope.block = { restartComposer: ComposeContext, _: Int ->
            ZDDropDownMenu(
                expanded, onDismiss, finalModifier, finalState, finalOffset, finalSettings, anchorPosition,
                finalRadius, finalAligned, finalComment, finalEnd, finalAbove, content, restartComposer,
                ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), defaults
            )
        }
    }
}

private fun popupContent(
    t: VisibilityState,
    q: MutableState2<OriginValue>,
    modifier: Modifier3?,
    state: ComposeStateHolder?,
    radius: Float,
    content: (InsightsContext, ComposeContext, Int) -> Unit,
    maxHeight: MutableState2<DpValue>,
    composer: ComposeContext,
    changed: Int,
) {
    val shouldRun = (changed and 3) != 2
    val g = composer as ComposeContextImpl
    if (g.shouldExecute(changed and 1, shouldRun)) {
        DropdownMenuContent(
            t,
            q,
            SizeLimits.limitHeight(modifier, maxHeight.value.value),
            state!!,
            radius,
            content,
            g,
            48,
            0
        )
    } else {
        g.skipToGroupEnd()
    }
}

/**
 * Calculates the transform origin for scaling animations.
 */
fun calculateTransformOrigin(parentBounds: PixelBounds, menuBounds: PixelBounds): Long {
    // The pivot marks where the menu overlaps its anchor, as a fraction of the menu's width. A
    // menu lying wholly to the right of the parent grows from its left edge (0) and one wholly to
    // the left grows from its right edge (1). For parent 100..200 and menu 150..350, the midpoint
    // of the overlap is (200 + 150) / 2 = 175, giving (175 - 150) / 200 = 0.125.
    val pivotX =
        when {
            menuBounds.left >= parentBounds.right -> 0f
            menuBounds.right <= parentBounds.left -> 1f
            // A zero-width menu would divide by zero below, so it takes the left edge.
            menuBounds.width() == 0 -> 0f
            else -> {
                // The midpoint is integer-divided, so an odd overlap sum truncates by half a pixel
                // before the fraction is taken.
                val pivotPoint =
                    (minOf(parentBounds.right, menuBounds.right) + maxOf(
                        parentBounds.left,
                        menuBounds.left
                    )) / 2
                (pivotPoint - menuBounds.left).toFloat() / menuBounds.width()
            }
        }
    // Same rule vertically: a menu below the parent grows from its top, one above grows from its
    // bottom, and a zero height falls back to the top.
    val pivotY =
        when {
            menuBounds.top >= parentBounds.bottom -> 0f
            menuBounds.bottom <= parentBounds.top -> 1f
            menuBounds.height() == 0 -> 0f
            else -> {
                val pivotPoint =
                    (minOf(parentBounds.bottom, menuBounds.bottom) +
                            maxOf(parentBounds.top, menuBounds.top)) / 2
                (pivotPoint - menuBounds.top).toFloat() / menuBounds.height()
            }
        }
    return TransformOriginFactory.of(pivotX, pivotY)
}

fun Modifier3.dropShadow(
    color: Long = ColorUtils.copyWithAlpha(0.15f, ColorUtils.baseColor),
    borderRadius: Float = 0f,
    blurRadius: Float = 8f,
    offsetX: Float = 0f,
    offsetY: Float = 4f,
    spread: Float = 0f
): Modifier3 = ModifierOffsets.drawBehind(this) { scope: DrawingScope ->
    val nativeCanvas = scope.drawContext().canvas()
    // A new paint is created on every draw.
    val paintHolder = ModifierOffsets.newPaint()
    val paint: Paint = paintHolder.nativePaint
    val spreadPx = scope.toPx(spread)
    val blurPx = scope.toPx(blurRadius)
    // A zero blur radius means no blur, so the mask filter is set only for a positive radius.
    if (blurPx > 0f) {
        paint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
    }
    paint.color = ColorConversions.toArgb(color)
    // The spread grows the rectangle on every side. For a 100 x 40 size, spread 2 px and offsetY 4
    // px: left = -2, top = 2, right = 102, bottom = 46.
    val outset = -spreadPx
    val left = scope.toPx(offsetX) + outset
    val top = scope.toPx(offsetY) + outset
    // The size is packed as width and height float bits.
    val width = Float.fromBits((scope.size() shr 32).toInt()) + spreadPx
    val right = scope.toPx(offsetX) + width
    val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()) + spreadPx
    nativeCanvas.drawRoundRect(
        left,
        top,
        right,
        scope.toPx(offsetY) + height,
        scope.toPx(borderRadius), scope.toPx(borderRadius), paintHolder
    )
}
