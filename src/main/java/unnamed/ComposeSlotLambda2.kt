/*
 * Runs one of five composable bodies chosen by variant; each receives a Composer and changed flags
 * and takes its inputs from first, callback, second and third. Variant 0 drives a layer modifier
 * on a box around child content with a float animation between 0 and 1, based on whether a
 * transition's current and target states equal second. Variant 1 calls EffectHelpers.register and
 * then HostLayout.render. Variants 2 to 4 lay out ConstraintLayout content: an item row, a search
 * field, and an optional overlay with an optional search bar. Lambdas are cached in remembered
 * slots keyed on changed() of their inputs, and the ConstraintLayout bodies call callback when the
 * scope's helpersHash changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy


import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.Composer as UiComposerImpl
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zoho.zadashboards.R
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/**
 * The meaning and type of first, callback, second and third depend on variant. Each body casts
 * them to the types it expects, so pairing the fields with the wrong variant fails with
 * ClassCastException when invoked. In variants 2 to 4, callback is a Function0.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlotLambda2(
    @JvmField val first: Any?,
    @JvmField val callback: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer and flagsArg a Number holding the changed bits. Every branch
     * returns Unit, so the result carries no data.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        // These values are shared by all branches: the constructor for emitted layout nodes, the
        // sentinel that rememberedValue returns for a slot never written, and the empty modifier
        // that every layer or constrainAs chain starts from.
        val nodeConstructor = LayoutNodeFactories.nodeConstructor
        val empty = RememberSentinel.empty
        val baseModifier = EmptyModifier.instance
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                val impl = composer as UiComposerImpl
                // shouldExecute receives whether the low two flag bits differ from 2, which
                // signals possibly changed inputs. When it returns false, skipToGroupEnd keeps
                // this group's previous output.
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val transition = first as StateTransition
                    val specLambda = TransitionSpecLambda(callback as AnimSpec)
                    val converter = AnimationSupport.floatConverter
                    val seeking = transition.isSeeking()
                    val stateHolder = transition.transitionState
                    // When not seeking, the current state is remembered per transition instance
                    // and reread only when the transition changes or the slot is new. While
                    // seeking, it is read directly on every recomposition. Each path opens its own
                    // group key, so switching paths replaces the group instead of reusing the
                    // other path's slots.
                    var currentState: Any?
                    if (!seeking) {
                        impl.startReplaceGroup(1666573488)
                        val transitionChanged = impl.changed(transition)
                        currentState = impl.rememberedValue()
                        if (transitionChanged || currentState === empty) {
                            // read the current state without recording the read
                            // (the runtime's inlined Snapshot.withoutReadObservation: the previous snapshot
                            // and observer come back even if currentState throws)
                            currentState = androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation { stateHolder.currentState() }
                            impl.updateRememberedValue(currentState)
                        }
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1666827533)
                        impl.endReplaceGroup()
                        currentState = stateHolder.currentState()
                    }
                    impl.startReplaceGroup(1378811975)
                    // Example: if currentState equals second, the animation starts at 1. If the
                    // target then differs from second, the end value is 0 and the animation runs
                    // from 1 to 0. If neither state equals second, both values are 0 and nothing
                    // moves.
                    val initialAlpha = if (currentState == second) 1.0f else 0.0f
                    impl.endReplaceGroup()
                    val targetChanged = impl.changed(transition)
                    var targetState = impl.rememberedValue()
                    if (targetChanged || targetState === empty) {
                        // The derived target state is remembered per transition instance, so the
                        // same derived object is read across recompositions. Its value is compared
                        // with second to pick the end value.
                        targetState = StateFactory2.derivedState(TransitionLambda(transition, 0))
                        impl.updateRememberedValue(targetState)
                    }
                    val target = (targetState as DerivedValue).value
                    impl.startReplaceGroup(1378811975)
                    val targetAlpha = if (target != second) 0.0f else 1.0f
                    impl.endReplaceGroup()
                    val segmentChanged = impl.changed(transition)
                    var segmentState = impl.rememberedValue()
                    if (segmentChanged || segmentState === empty) {
                        // A second derived state, also remembered per transition, whose value
                        // specLambda turns into the AnimSpec passed to createAnimation.
                        segmentState = StateFactory2.derivedState(TransitionLambda(transition, 1))
                        impl.updateRememberedValue(segmentState)
                    }
                    val animation = TransitionAnimations.createAnimation(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        specLambda.invoke((segmentState as DerivedValue).value, impl, 0) as AnimSpec,
                        converter,
                        impl,
                        0
                    )
                    val animationChanged = impl.changed(animation)
                    var layerBlock = impl.rememberedValue()
                    // The layer block is rebuilt only when a different animation object comes
                    // back, so the layered modifier keeps the same block while the same animation
                    // runs.
                    if (animationChanged || layerBlock === empty) {
                        layerBlock = AnimationLambda(animation, 5)
                        impl.updateRememberedValue(layerBlock)
                    }
                    val layered = ModifierFactory.layer(baseModifier, layerBlock as Function1<Any?, Unit>)
                    val content = third as ComposableBlock
                    val policy = maybeCachedBoxMeasurePolicy(ComposeConstants.topStartAlignment, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    // The modifier is materialized and the locals and key hash are captured before
                    // startReusableNode. They are then written into the node together with the
                    // measure policy.
                    val materialized = ModifierFactory.materialize(impl, layered)
                    impl.startReusableNode()
                    // While inserting, a new node is created with nodeConstructor. On
                    // recomposition, the existing node is reused and only its properties are
                    // updated.
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, policy, NodeSetters.setMeasurePolicy)
                    NodeKeyHelper.setLocalsAndKeyHash(impl, localMap, NodeSetters.setLocalMap, keyHash, impl)
                    NodeUpdater.prepare(impl)
                    NodeUpdater.set(impl, materialized, NodeSetters.setModifier)
                    // The child content receives second and is composed inside this node, under
                    // the layered modifier. endNode must follow to close the node.
                    content.invoke(second, impl, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                val host = first as HostState
                // The body is skipped only when flag bits 0, 1 and 3 together equal 2 and the
                // composer is skipping. Any other combination runs the body.
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                EffectHelpers.register(host, EffectLambda(2, second as EffectOwner, host), composer)
                // The host content is wrapped in composableLambda with a fixed key, so the same
                // lambda slot is reused across recompositions. It is built from third and the
                // host.
                HostLayout.render(
                    host,
                    callback as HostConfig,
                    composableLambda(composer, -497631156, true, HostContentLambda(third as ContentProvider, host)),
                    composer,
                    456
                )
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                val style = third as PivotData
                val scope = first as ConstraintLayoutScope
                val item = second as ListItemModel
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // helpersHash is read before reset and compared after the group closes. callback
                // runs only when laying out the content changed it.
                val previousHash = scope.helpersHash
                // reset restarts reference creation, so createRefs yields the background, content
                // and trailing refs in the same order on each recomposition.
                scope.reset()
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(440864838)
                val refs = scope.createRefs().refScope as ConstraintLayoutScope
                val backgroundRef = refs.createRef()
                val contentRef = refs.createRef()
                val trailingRef = refs.createRef()
                // changedInstance compares by identity, so a new item object rebuilds the
                // background block even when it equals the previous one.
                val itemChanged = impl.changedInstance(item)
                var backgroundBlock = impl.rememberedValue()
                if (itemChanged || backgroundBlock === empty) {
                    backgroundBlock = ItemLambda(item, 5)
                    impl.updateRememberedValue(backgroundBlock)
                }
                // An empty box placed by the background block. The content and trailing blocks are
                // both keyed on its ref.
                BoxPolicies.emptyBox(
                    ConstraintLayoutScope.constrainAs(baseModifier, backgroundRef, backgroundBlock as Function1<Any?, Unit>),
                    impl,
                    0
                )
                val arrangement = Arrangement.spacedBy(1.dp)
                val refChanged = impl.changed(backgroundRef)
                var contentBlock = impl.rememberedValue()
                if (refChanged || contentBlock === empty) {
                    contentBlock = RefConstraintLambda(5, backgroundRef)
                    impl.updateRememberedValue(contentBlock)
                }
                val contentModifier = ConstraintLayoutScope.constrainAs(baseModifier, contentRef, contentBlock as Function1<Any?, Unit>)
                // The content column spaces its children 1.dp apart and aligns them to the start.
                // Unlike variant 0, the locals and key hash are written with separate setters.
                val columnPolicy = ColumnMeasurePolicy(arrangement, ComposeConstants.startAlignment)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierFactory.materialize(impl, contentModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(impl, localMap, NodeSetters.setLocalMap)
                NodeUpdater.set(impl, keyHash, NodeSetters.setKeyHash)
                NodeUpdater.prepare(impl)
                NodeUpdater.set(impl, materialized, NodeSetters.setModifier)
                TextComposables.text(
                    item.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null,
                    style.titleStyle, impl, 0, 0, 57342
                )
                val subtitle = item.subtitle
                // The subtitle is hidden when it is null or when StringChecks.isBlank accepts it.
                // The inverted flag becomes the visibility of the animated subtitle.
                val noSubtitle = subtitle == null || StringChecks.isBlank(subtitle)
                val subtitleContent = composableLambda(impl, 1252999756, true, ItemStyleLambda(item, style, 4))
                AnimationSupport.animatedVisibilityInColumn(
                    ColumnScopeHolder.instance, !noSubtitle, null, null, null, null,
                    subtitleContent, impl, 1572870, 30
                )
                // Closing the column here makes the trailing content below a sibling placed by
                // ConstraintLayout, not a column child.
                impl.endNode()
                val showTrailing = item.showTrailing
                val enter = EnterTransitions.defaultEnter
                val exit = ExitTransitions.defaultExit
                val trailingChanged = impl.changed(backgroundRef)
                var trailingBlock = impl.rememberedValue()
                if (trailingChanged || trailingBlock === empty) {
                    trailingBlock = RefConstraintLambda(6, backgroundRef)
                    impl.updateRememberedValue(trailingBlock)
                }
                // The trailing content appears and disappears with item.showTrailing, using the
                // default enter and exit transitions. It is placed by a block keyed on
                // backgroundRef.
                AnimationSupport.animatedVisibility(
                    showTrailing,
                    ConstraintLayoutScope.constrainAs(baseModifier, trailingRef, trailingBlock as Function1<Any?, Unit>),
                    enter,
                    exit,
                    null,
                    composableLambda(impl, -1500608426, true, StyleLambda(style, 4)),
                    impl,
                    196608,
                    16
                )
                impl.endReplaceGroup()
                // This runs after the replace group closes, so the hash reflects every constrainAs
                // call made in this pass.
                if (scope.helpersHash != previousHash) {
                    (callback as Function0<*>).invoke()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                val scope = first as ConstraintLayoutScope
                val colors = second as SearchBarColors
                val state = third as SearchBarState
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val previousHash = scope.helpersHash
                scope.reset()
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-837071676)
                val refs = scope.createRefs().refScope as ConstraintLayoutScope
                val iconRef = refs.createRef()
                val fieldRef = refs.createRef()
                val clearRef = refs.createRef()
                // No key is checked here: the constant icon block is stored once and read back on
                // later recompositions. The clear block below works the same way.
                var iconBlock = impl.rememberedValue()
                if (iconBlock === empty) {
                    iconBlock = ConstraintBlocks.iconBlock
                    impl.updateRememberedValue(iconBlock)
                }
                val iconModifier = ConstraintLayoutScope.constrainAs(baseModifier, iconRef, iconBlock as Function1<Any?, Unit>)
                // The tint is one of two fixed ARGB values, chosen by colors.isDarkTheme.
                val tint = Colors.fromArgb(if (colors.isDarkTheme) 4288716960L else 4284703590L)
                IconComposables.icon(
                    PainterLoader.load(R.drawable.zd_search_bar_icon, impl, 0),
                    "Search icon",
                    iconModifier,
                    tint,
                    impl,
                    56,
                    0
                )
                val iconRefChanged = impl.changed(iconRef)
                var fieldBlock = impl.rememberedValue()
                // The field's constraints depend on iconRef, so this block is rebuilt when that
                // ref changes.
                if (iconRefChanged || fieldBlock === empty) {
                    fieldBlock = RefConstraintLambda(11, iconRef)
                    impl.updateRememberedValue(fieldBlock)
                }
                val fieldModifier = ConstraintLayoutScope.constrainAs(baseModifier, fieldRef, fieldBlock as Function1<Any?, Unit>)
                val searchText = state.searchText
                // Text and cursor both use colors.textColor(), with the text at 14 sp.
                val textStyle = TextStyles.create(TextUnits.sp(14), colors.textColor())
                val cursorBrush = SolidBrush(colors.textColor())
                val enableEarlyFocus = state.enableEarlyFocus
                val stateChanged = impl.changedInstance(state)
                var onValueChange = impl.rememberedValue()
                // The callback is rebuilt only for a different state instance, so the text field
                // keeps the same callback across recompositions.
                if (stateChanged || onValueChange === empty) {
                    onValueChange = SearchQueryLambda(state, 6)
                    impl.updateRememberedValue(onValueChange)
                }
                TextFields.basicTextField(
                    searchText, onValueChange as Function1<Any?, Unit>, fieldModifier, false, textStyle,
                    null, null, true, 0, null, null, null, cursorBrush, enableEarlyFocus, null,
                    composableLambda(impl, -839046716, true, SearchBarLambda(0, state, colors)),
                    false, impl, 100663296, 1572864, 171736
                )
                var clearBlock = impl.rememberedValue()
                if (clearBlock === empty) {
                    clearBlock = ConstraintBlocks.trailingBlock
                    impl.updateRememberedValue(clearBlock)
                }
                val clearModifier = ConstraintLayoutScope.constrainAs(baseModifier, clearRef, clearBlock as Function1<Any?, Unit>)
                // The clear content shows only while searchText is non-empty: "" hides it and "a"
                // shows it.
                AnimationSupport.animatedVisibility(
                    state.searchText.length > 0,
                    clearModifier,
                    null,
                    null,
                    null,
                    composableLambda(impl, 1785329748, true, SearchBarLambda(1, state, colors)),
                    impl,
                    196608,
                    28
                )
                impl.endReplaceGroup()
                if (scope.helpersHash != previousHash) {
                    (callback as Function0<*>).invoke()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                // state and overlay may be null. overlay decides whether the overlay is visible,
                // and state decides whether a search bar is composed at all.
                val state = third as SearchBarState?
                val overlay = second as OverlayModel?
                val scope = first as ConstraintLayoutScope
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val previousHash = scope.helpersHash
                scope.reset()
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-1264478764)
                val refs = scope.createRefs().refScope as ConstraintLayoutScope
                val overlayRef = refs.createRef()
                val searchRef = refs.createRef()
                // hasOverlay and overlayVisible hold the same condition. hasOverlay also keys the
                // search bar's constraint block, so that block is rebuilt when the overlay appears
                // or goes away.
                val hasOverlay: Boolean
                if (overlay != null) {
                    hasOverlay = true
                } else {
                    hasOverlay = false
                }
                val overlayVisible = overlay != null
                val exit = ExitTransitions.defaultExit
                val enter = EnterTransitions.defaultEnter
                var overlayBlock = impl.rememberedValue()
                if (overlayBlock === empty) {
                    overlayBlock = ConstraintBlocks.overlayBlock
                    impl.updateRememberedValue(overlayBlock)
                }
                AnimationSupport.animatedVisibility(
                    overlayVisible,
                    ConstraintLayoutScope.constrainAs(baseModifier, overlayRef, overlayBlock as Function1<Any?, Unit>),
                    enter,
                    exit,
                    null,
                    composableLambda(impl, -517598732, true, OptionalItemLambda(overlay, 1)),
                    impl,
                    196608,
                    16
                )
                // Each branch opens a group with its own key. The first endReplaceGroup after the
                // if closes whichever group was opened, and the second closes the outer group.
                if (state == null) {
                    impl.startReplaceGroup(-1262933478)
                } else {
                    impl.startReplaceGroup(-1262933477)
                    // Using or instead of || makes both changed() calls run every time, so the
                    // number of slots read stays the same whatever the first result is.
                    val blockChanged = impl.changed(hasOverlay) or impl.changed(overlayRef)
                    var searchBlock = impl.rememberedValue()
                    if (blockChanged || searchBlock === empty) {
                        searchBlock = RefVisibilityLambda(overlayRef, hasOverlay)
                        impl.updateRememberedValue(searchBlock)
                    }
                    SearchBarComposables.searchBar(
                        ConstraintLayoutScope.constrainAs(baseModifier, searchRef, searchBlock as Function1<Any?, Unit>),
                        state,
                        impl,
                        0
                    )
                }
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                if (scope.helpersHash != previousHash) {
                    (callback as Function0<*>).invoke()
                }
                return Unit
            }
        }
    }
}
