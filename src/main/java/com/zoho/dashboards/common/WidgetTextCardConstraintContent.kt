/*
 * Lays out a text card inside a constraint layout as a vertical stack: the label pinned to the
 * parent top, the optional top text under it, the value under the top text or the label, and the
 * optional bottom text under the value. Each item's constraint block is kept in the composer's
 * remembered slots and rebuilt only when the values it captures change. When the card is shorter
 * than expected, every item's height is capped at unitHeight and the gaps shrink. The helper hash
 * is saved before the scope is reset and compared at the end, so onHelpersChanged fires only when
 * this pass altered the layout helpers.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import kotlin.reflect.KFunction
import unnamed.BaseModifier
import unnamed.Boxes
import unnamed.ComposableLambdas
import unnamed.ComposerValues
import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.EnterTransitions
import unnamed.ExitTransitions
import unnamed.ModifierUtils
import unnamed.NodeConstructors
import unnamed.NodeSetters
import unnamed.NodeUpdater
import androidx.constraintlayout.compose.ConstrainScope
import unnamed.Singletons
import unnamed.Sizing
import unnamed.TextAlignment
import unnamed.TextCardData
import unnamed.TextStyles
import unnamed.TextUnits
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposerImpl
import unnamed.Visibility
import androidx.compose.runtime.State

/**
 * Content of the text card's constraint layout: the label, the optional top text,
 * the value and the optional bottom text, stacked vertically.
 */
class WidgetTextCardConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isFromFullView: Boolean,
    private val textCardData: TextCardData,
    private val unitHeight: Float,
    private val isTopTextEnabled: Boolean,
    private val action: TextCardVudAction?,
    private val isBottomTextEnabled: Boolean,
    val isCardHeightLessThanExpected: State,
) : (Composer, Int) -> Unit {

    /**
     * Returns early and reuses the previous output when the tested bits of i mark the call as
     * unchanged and the composer allows skipping.
     */
    override fun invoke(h: Composer, i: Int) {
        if ((i and 0xb xor 2) == 0) {
            val g = h as UiComposerImpl
            if (g.canSkip()) {
                g.skipGroup()
                return
            }
        }

        // Reading the hash before reset is required; after reset the old value would be lost and
        // the comparison at the end could not detect a change.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val g = h as UiComposerImpl
        g.startGroup(1071466859)
        // The order of the destructuring is fixed: the third reference is the bottom text and the
        // fourth is the value, which is why the value is constrained through valueRef.
        val (labelRef, topTextRef, bottomTextRef, valueRef) = scope.createRefs()

        // Vertical gap between the stacked texts.
        val spacing = if (`ZDWidgetTextView$lambda$1`(isCardHeightLessThanExpected)) 1.0f
        else if (isFromFullView) 9.0f else 3.0f

        // Spacing is 1 for a short card, 9 in full view and 3 otherwise. The label block is stored
        // in the slot table and rebuilt only on first composition (slot still empty) or when the
        // textCardData instance changes; otherwise the same lambda instance goes to constrainAs.
        val labelDataChanged = g.changedInstance(textCardData)
        var labelConstraints = g.readRemembered()
        val empty = ComposerValues.empty
        if (labelDataChanged || labelConstraints === empty) {
            val block: ConstrainScope.() -> Unit = {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            labelConstraints = block
            g.writeRemembered(labelConstraints)
        }
        // Label height: an empty label gets height 0 so the next item sits at the parent top plus
        // spacing; a short card caps it at unitHeight; otherwise it wraps its content.
        val modifier = BaseModifier.instance
        val labelModifier = ConstraintLayoutScope.constrainAs(
            modifier, labelRef, labelConstraints as ConstrainScope.() -> Unit
        ).then(
            if (textCardData.label == "") Sizing.height(modifier, 0.0f)
            else if (`ZDWidgetTextView$lambda$1`(isCardHeightLessThanExpected)) Sizing.heightIn(modifier, 0.0f, unitHeight, 1)
            else Sizing.wrapHeight(modifier, null, 3)
        )

        // Box holding the label text.
        val boxPolicy = Boxes.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        // Emits the label Box as a layout node. Key hash, locals and the materialized modifier are
        // gathered first; the node is created on insertion and reused on recomposition, then
        // policy, locals and key hash are set before applyPending and the modifier after it.
        val keyHash = g.compositeKey.hashCode()
        val locals = g.currentLocals()
        val materializedModifier = ModifierUtils.materialize(g, labelModifier)
        g.startNode()
        if (g.inserting) {
            g.createNode(NodeConstructors.layoutNode)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(g, locals, NodeSetters.setLocals)
        NodeUpdater.set(g, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.applyPending(g)
        NodeUpdater.set(g, materializedModifier, NodeSetters.setModifier)

        val label = textCardData.label
        val linkTarget = textCardData.linkTarget
        // Links are clickable only in the full view and only when an action is available.
        val linkClickHandler: KFunction<*>?
        if (isFromFullView) {
            // Each branch opens its own group key so the remembered handler slot exists only in
            // the full-view-with-action branch and does not shift slots in the other cases.
            g.startGroup(-1737199567)
            if (action == null) {
                g.startGroup(-1737199568)
                g.endGroup(false)
                linkClickHandler = null
            } else {
                g.startGroup(-1737199567)
                val currentAction = action
                val actionChanged = g.changedInstance(currentAction)
                var handler = g.readRemembered()
                // The bound reference to onLinkClick is recreated only when a different action
                // instance arrives, so rememberWidgetLinkText receives a stable handler across
                // recompositions.
                if (actionChanged || handler === empty) {
                    handler = currentAction::onLinkClick
                    g.writeRemembered(handler)
                }
                linkClickHandler = handler as KFunction<*>
                g.endGroup(false)
            }
            g.endGroup(false)
        } else {
            g.startGroup(-1737169467)
            g.endGroup(false)
            linkClickHandler = null
        }
        // With no handler (not full view, or no action) the link text gets null, so links in the
        // label are not clickable.
        val linkText = rememberWidgetLinkText(
            label, linkTarget, linkClickHandler as ((String) -> Unit)?, textCardData.linkDomain, g, 0, 0
        )
        // The label starts at 24 sp in full view or 12 sp otherwise, and auto-resizing may shrink
        // it down to 8 sp.
        val minTextSize = TextUnits.sp(8)
        ZDAutoResizedText(
            null, label,
            TextStyles.create(
                TextUnits.sp(if (isFromFullView) 24 else 12),
                getZDWidgetTextColor(textCardData.labelColor, false, g, 0, 2)
            ), TextAlignment(5), 0L, 0, minTextSize,
            linkText, g, 1572864, 49
        )
        // Closes the Box node opened by startNode.
        g.endGroup(true)

        val enter = EnterTransitions.standard
        val exit = ExitTransitions.standard

        // The non-short-circuit or makes every changed call run, keeping slot positions aligned
        // even when an earlier input already changed.
        val topTextInputsChanged = g.changed(labelRef) or g.changedFloat(spacing) or g.changedInstance(textCardData)
        var topTextConstraints = g.readRemembered()
        if (topTextInputsChanged || topTextConstraints === empty) {
            val block: ConstrainScope.() -> Unit = {
                top.linkTo(labelRef.bottom, spacing)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            topTextConstraints = block
            g.writeRemembered(topTextConstraints)
        }
        val topTextModifier = ConstraintLayoutScope.constrainAs(
            modifier, topTextRef, topTextConstraints as ConstrainScope.() -> Unit
        ).then(
            if (`ZDWidgetTextView$lambda$1`(isCardHeightLessThanExpected)) Sizing.heightIn(modifier, 0.0f, unitHeight, 1)
            else Sizing.wrapHeight(modifier, null, 3)
        )
        // The top text fades in or out with isTopTextEnabled instead of being removed abruptly;
        // its content lambda is remembered under its own key and passes true to select the top
        // variant.
        Visibility.animatedVisibility(
            isTopTextEnabled, topTextModifier, enter, exit, null,
            ComposableLambdas.rememberLambda(-1448782422, { _: Any?, composer: Composer, _: Int ->
                cardContentLabel(textCardData, isFromFullView, action, true, composer, 0)
            }, g), g, 196608, 16
        )

        // isTopTextEnabled is an input because the block captures it: with the top text on, the
        // value sits spacing below topTextRef; with it off, spacing below labelRef, so a disabled
        // top text leaves no gap.
        val valueInputsChanged = g.changedBoolean(isTopTextEnabled) or g.changed(topTextRef) or
                g.changedFloat(spacing) or g.changed(labelRef) or g.changedInstance(textCardData)
        var valueConstraints = g.readRemembered()
        if (valueInputsChanged || valueConstraints === empty) {
            val block: ConstrainScope.() -> Unit = {
                top.linkTo(if (isTopTextEnabled) topTextRef.bottom else labelRef.bottom, spacing)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            g.writeRemembered(block)
            valueConstraints = block
        }
        // Unlike the other items, the value gets no wrap-height rule; only a short card caps its
        // height.
        ZDValueText(
            ConstraintLayoutScope.constrainAs(
                modifier, valueRef, valueConstraints as ConstrainScope.() -> Unit
            ).then(
                if (`ZDWidgetTextView$lambda$1`(isCardHeightLessThanExpected)) Sizing.heightIn(modifier, 0.0f, unitHeight, 1)
                else modifier
            ), textCardData, isFromFullView,
            action, g, 0
        )

        // The bottom text follows the value, so it moves with the value when the top text toggles.
        val bottomTextInputsChanged = g.changed(valueRef) or g.changedFloat(spacing) or g.changedInstance(textCardData)
        var bottomTextConstraints = g.readRemembered()
        if (bottomTextInputsChanged || bottomTextConstraints === empty) {
            val block: ConstrainScope.() -> Unit = {
                top.linkTo(valueRef.bottom, spacing)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            bottomTextConstraints = block
            g.writeRemembered(bottomTextConstraints)
        }
        val bottomTextModifier = ConstraintLayoutScope.constrainAs(
            modifier, bottomTextRef, bottomTextConstraints as ConstrainScope.() -> Unit
        ).then(
            if (`ZDWidgetTextView$lambda$1`(isCardHeightLessThanExpected)) Sizing.heightIn(modifier, 0.0f, unitHeight, 1)
            else Sizing.wrapHeight(modifier, null, 3)
        )
        // Same animated pattern as the top text, with false passed to select the bottom variant.
        Visibility.animatedVisibility(
            isBottomTextEnabled, bottomTextModifier, enter, exit, null,
            ComposableLambdas.rememberLambda(154598625, { _: Any?, composer: Composer, _: Int ->
                cardContentLabel(textCardData, isFromFullView, action, false, composer, 0)
            }, g), g, 196608, 16
        )

        // Closes the group opened with startGroup after reset.
        g.endGroup(false)
        // Notifies the owner only when the helper hash differs from the one read before reset.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
