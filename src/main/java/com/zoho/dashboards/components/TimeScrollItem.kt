/*
 * Composes one row of a number list. The item at index is shown zero-padded in a centered,
 * full-width, 40 dp box, and a remembered TimeSelectAction carrying that value is wired into the
 * box's modifier through yw0.c. Every row gets the action. The single replace group opened before
 * the lookup is closed after endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.zoho.dashboards.components

import unnamed.g63
import unnamed.h81
import unnamed.mlb
import unnamed.n84
import unnamed.ux9
import unnamed.yw0
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import unnamed.NodeFactories
import unnamed.NodeSetters
import unnamed.NodeUpdater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import unnamed.BoxMeasurePolicies
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

class TimeScrollItem(
    private val items: List<*>,
    private val selectedValue: Int,
    private val onValueSelected: (Int) -> Unit,
    private val textColor: Long
) : (n84, Int, h81, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: n84, index: Int, composer: h81, changed: Int) {
        var dirty: Int
        // dirty gets 4 or 2 from g(scope), and 32 or 16 from e(index), whenever the matching bits
        // of changed are clear.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as g63).g(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as g63).e(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed.
        val shouldRun = (dirty and 0x93) != 146
        val g = composer as g63
        // Only dirty & 0x93 == 146 makes shouldRun false; for example, 0x80 | 2 | 16 = 146.
        if (g.shouldExecute(shouldRun, dirty and 1)) {
            // Any Number is accepted and truncated by toInt, so 7.9 becomes 7; other types throw
            // ClassCastException.
            val value = (items[index] as Number).toInt()
            g.startReplaceGroup(-194145099)
            val isSelected = value == selectedValue
            val rowModifier = Modifier.fillMaxWidth(1.0f).height(40.dp)
            // A new action is built when the callback or the value changes, or when nothing is
            // stored yet.
            val changedState = g.changedInstance(onValueSelected) or g.changed(value)
            var action = g.rememberedValue()
            if (changedState || action === Composer.Empty) {
                action = TimeSelectAction(onValueSelected, value)
                g.updateRememberedValue(action)
            }
            val clickModifier = yw0.c(rowModifier, false, null, null, action as () -> Unit, 15)
            val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = g.compoundKeyHash
            val localMap = g.currentCompositionLocalMap
            val materialized = g.materialize(clickModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(NodeFactories.layoutNode)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, measurePolicy, NodeSetters.SetMeasurePolicy)
            NodeUpdater.set(g, localMap, NodeSetters.SetResolvedCompositionLocals)
            NodeUpdater.set(g, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
            NodeUpdater.set(g, materialized, NodeSetters.SetModifier)
            // %02d pads to two digits, so 7 shows as 07 while 123 stays 123. The selected row uses
            // ux9.a.a at 20 sp; the others use 16 sp at half alpha.
            mlb.b(
                String.format("%02d", value), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                if (isSelected) ux9.a.a(20.sp, textColor)
                else TextStyle.getRegular(16.sp, Color(textColor.toULong()).copy(alpha = 0.5f)), g, 0, 0, 65534
            )
            g.endNode()
            g.endReplaceGroup()
            return
        }
        // When execution is not required, the row's previous output is kept.
        g.skipToGroupEnd()
    }
}
