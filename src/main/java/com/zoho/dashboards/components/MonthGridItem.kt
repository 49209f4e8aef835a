/*
 * Composes one month cell. getMonthNumber maps the month string at index to a number. That number
 * is compared with selectedMonth and checked with isItemEnabled, and the two results pick the
 * circle fill and the text color. Only enabled cells get a remembered MonthSelectAction. Composer
 * calls must stay paired in the order shown: the outer group, the inner group, node creation or
 * reuse, the four setters, the text, then endNode and endReplaceGroup.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.zoho.dashboards.components

import unnamed.g63
import unnamed.h81
import unnamed.mlb
import unnamed.o74
import unnamed.yw0
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import unnamed.NodeFactories
import unnamed.NodeSetters
import unnamed.NodeUpdater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import unnamed.BoxMeasurePolicies
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

// Grid cell for one month; disabled months are not clickable.
class MonthGridItem(
    private val items: List<*>,
    private val months: List<String>,
    private val selectedMonth: Int,
    private val isItemEnabled: (Int) -> Boolean,
    private val selectionColor: Long,
    private val onSelect: (Int, String) -> Unit,
    private val textColor: Long,
    private val disabledTextColor: Long
) : (o74, Int, h81, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: o74, index: Int, composer: h81, changed: Int) {
        var dirty: Int
        // When bits 1–2 of changed are clear, dirty gets 4 if g(scope) returns true and 2
        // otherwise.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as g63).g(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // Bits 4–5 get 32 or 16 the same way from e(index), so changed = 0 with both checks false
        // gives dirty = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as g63).e(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed.
        val shouldRun = (dirty and 0x93) != 146
        val g = composer as g63
        // dirty & 0x93 equals 146 only when bits 1, 4 and 7 are set and bit 0 is clear. For
        // example, changed = 0x80 with both checks false gives 146. Bit 0 is also passed to
        // shouldExecute.
        if (g.shouldExecute(shouldRun, dirty and 1)) {
            // Throws ClassCastException if the item is not a String.
            val month = items[index] as String
            g.startReplaceGroup(722558666)
            // One month number feeds the selection check, isItemEnabled and onSelect, so all three
            // must share one numbering.
            val monthNumber = getMonthNumber(month, months)
            val isSelected = monthNumber == selectedMonth
            val isEnabled = isItemEnabled(monthNumber)
            var clickModifier: Modifier = Modifier
            // The highlight needs both selected and enabled; otherwise the background is Color.Transparent.
            val background = clickModifier.padding(4.dp).size(60.dp).clip(CircleShape).background(if (isSelected && isEnabled) Color(selectionColor.toULong()) else Color.Transparent, RectangleShape)
            if (isEnabled) {
                g.startReplaceGroup(1131700832)
                // A change in onSelect, the month number or the string builds a new action;
                // otherwise the stored instance is reused.
                val changedState = g.changedInstance(onSelect) or g.changed(monthNumber) or g.changedInstance(month)
                var action = g.rememberedValue()
                if (changedState || action === Composer.Empty) {
                    action = MonthSelectAction(onSelect, monthNumber, month)
                    g.updateRememberedValue(action)
                }
                clickModifier = yw0.c(clickModifier, false, null, null, action as () -> Unit, 15)
            } else {
                // Both branches open a group under different keys, so the single endReplaceGroup
                // after them stays balanced either way.
                g.startReplaceGroup(1131702241)
            }
            g.endReplaceGroup()
            // The background chain pads 4 dp around a 60 dp size, so the clipped circle is 60 dp
            // across inside a 68 dp cell. For disabled months, clickModifier is still the bare
            // Modifier when it is passed to h.
            val boxModifier = background.h(clickModifier)
            val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = g.compoundKeyHash
            val localMap = g.currentCompositionLocalMap
            val materialized = g.materialize(boxModifier)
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
            mlb.b(
                month, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.getRegular(14.sp, Color((if (isEnabled) textColor else disabledTextColor).toULong())), g, 0, 0, 65534
            )
            g.endNode()
            g.endReplaceGroup()
            return
        }
        // When execution is not required, the previous output of this group is kept.
        g.skipToGroupEnd()
    }
}
