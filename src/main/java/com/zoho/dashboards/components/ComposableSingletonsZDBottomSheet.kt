/*
 * Draws a bottom sheet header: a full-width 48-unit bar filled with PopUpErrorBackground, with
 * some corners rounded by 10, holding a small rounded handle aligned to the top centre. A public
 * static entry delegates to a private body that either emits the Box layout node with its
 * modifiers or skips the group when the composer allows.
 */
package com.zoho.dashboards.components

import com.zoho.dashboards.ui.theme.PopUpErrorBackground
import unnamed.BaseModifier
import unnamed.BoxContentScope
import unnamed.Boxes
import unnamed.Colors
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ModifierUtils
import unnamed.NodeConstructors
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.Paddings
import unnamed.Shapes
import unnamed.Singletons
import unnamed.Sizing
import unnamed.SwitchLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposerImpl

object ComposableSingletonsZDBottomSheet {
    /**
     * Created once as a singleton composable lambda with tracking off and a fixed key, so every
     * use shares one instance.
     */
    internal val lambda954988803: Function2<Composer, Int, Unit> =
        composableLambdaInstance(block = SwitchLambda(18), tracked = false, key = -954988803) as Function2<Composer, Int, Unit>

    @JvmStatic
    fun sheetHandleHeader(h: Composer, i: Int): Unit {
        return sheetHandleHeaderContent(h, i)
    }

    /** Error-coloured sheet header with a small grey drag handle centred at its top. */
    private fun sheetHandleHeaderContent(h: Composer, i: Int): Unit {
        // The body runs when the low two bits of i are not 2 or when the lowest bit forces
        // execution; shouldExecute makes that decision.
        val shouldRender = (i and 3) != 2
        val forceFlag = i and 1
        val g = h as UiComposerImpl
        if (g.shouldExecute(forceFlag, shouldRender)) {
            val modifier = BaseModifier.instance
            // The padding is chained after the background, so it insets the child inside the bar
            // while the coloured, rounded area still spans the full 48 units.
            val headerModifier = Paddings.padding(
                ModifierUtils.background(
                    Sizing.height(Sizing.fillWidth(modifier, 1.0f), 48.0f),
                    PopUpErrorBackground,
                    Shapes.roundedCorners(10.0f, 10.0f, 0.0f, 0.0f, 12)
                ), 0.0f, 10.0f, 0.0f, 0.0f, 13
            )
            val boxPolicy = Boxes.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val keyHash = g.compositeKey.hashCode()
            val locals = g.currentLocals()
            val materializedModifier = ModifierUtils.materialize(g, headerModifier)
            // The node is created on first insertion and reused afterwards, with the same setter
            // order as other inline Box nodes: policy, locals and key hash, then applyPending,
            // then the modifier.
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
            // The handle is 45 by 5 with corner radius 2.5, half its height, so both ends are
            // fully rounded.
            val handleModifier = ModifierUtils.background(
                Sizing.height(Sizing.width(modifier, 45.0f), 5.0f),
                Colors.fromArgb(4289374890L),
                Shapes.rounded(2.5f)
            )
            val topCenter = androidx.compose.ui.Alignment.TopCenter
            Boxes.emptyBox(BoxContentScope.instance.align(handleModifier, topCenter), g, 0)
            // Closes the header node; the else branch keeps the previous output via skipGroup.
            g.endGroup(true)
        } else {
            g.skipGroup()
        }
        return Unit
    }
}
