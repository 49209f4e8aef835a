/*
 * Draws a bottom sheet drag handle: DragHandle emits a Box layout node, centred horizontally, and
 * places the given content inside a tooltip box whose tooltip shows the localized drag handle
 * description. Remembered slots keep the tooltip position provider and the tooltip state across
 * recompositions, and each is rebuilt only when its keys change. The node is opened with
 * startReusableNode and closed with endNode inside one restart group. The restart scope re-invokes
 * DragHandle with the same content and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("BottomSheetDragHandleKt")

package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.Composer as ComposerState
import androidx.compose.runtime.Composer
import com.zoho.zadashboards.R

@JvmField
val MeasurementConstraintValue: TweenSpec<Float> = tween(300, 0, FastOutSlowInEasing)

fun DragHandle(
    content: ComposableLambdaState,
    composer: Composer,
    changed: Int
) {
    val composerState = composer as ComposerState
    composerState.startRestartGroup(1033612924)
    // Runs the body unless the changed flags show unchanged inputs and skipping is allowed;
    // otherwise the else branch jumps over the group so the slot table stays in step.
    if (composerState.shouldExecute((changed and 0x13) != 18, changed and 1)) {
        val contentDescription = StringResources.stringResource(
            composerState,
            R.string.m3c_bottom_sheet_drag_handle_description
        )
        val modifier = HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally)
        val measurePolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = CompositeKeys.currentCompositeKeyHash(composerState)
        val compositionLocalMap = composerState.currentCompositionLocalMap
        val materializedModifier = ModifierMaterializer.materializeModifier(composerState, modifier)
        // Box node that hosts the drag handle tooltip
        composerState.startReusableNode()
        // First composition creates the layout node; later passes reuse the node already recorded
        // for this position.
        if (composerState.inserting) {
            composerState.createNode(NodeConstructors.LAYOUT_NODE)
        } else {
            composerState.useNode()
        }
        NodeUpdater.set(composerState, measurePolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(composerState, compositionLocalMap, NodeSetters.SetResolvedCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged hash causes no node update.
        if (composerState.inserting || composerState.rememberedValue() != compositeKeyHash) {
            CompositeKeyHashes.apply(compositeKeyHash, composerState, compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composerState, materializedModifier, NodeSetters.SetModifier)
        // Converts 4 dp to whole pixels; at density 2.75 that is 11 px, and this value keys the
        // remembered position provider below.
        val spacing = (composerState.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).roundToPx(4.0f)
        val spacingChanged = composerState.changed(spacing)
        var positionProvider = composerState.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The position provider is rebuilt only on first composition or when the pixel spacing
        // changes, for example after a density change.
        if (spacingChanged || positionProvider === empty) {
            positionProvider = DrawInsets(spacing)
            composerState.updateRememberedValue(positionProvider)
        }
        val tooltip = composableLambda(composerState, 2059851063, true, LabelFormatter(contentDescription, 2))
        val mutex = TooltipMutexes.GLOBAL
        val stateChanged = composerState.changed(false) or composerState.changedInstance(mutex)
        var tooltipState = composerState.rememberedValue()
        // Tooltip state survives recomposition and is recreated only on first composition or when
        // the mutex instance changes.
        if (stateChanged || tooltipState === empty) {
            tooltipState = TooltipStateHolder(mutex)
            composerState.updateRememberedValue(tooltipState)
        }
        TooltipBoxes.tooltipBox(
            positionProvider as DrawInsets,
            tooltip,
            tooltipState as TooltipStateHolder,
            null,
            false,
            content,
            composerState,
            100663344
        )
        composerState.endNode()
    } else {
        composerState.skipToGroupEnd()
    }
    val endRestartGroup = composerState.endRestartGroup()
    // endRestartGroup returns null when no recomposition scope is needed; otherwise the scope
    // re-runs DragHandle with the same arguments.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(ItemsConsumer(
            content,
            changed, 3
        ))
    }
}
