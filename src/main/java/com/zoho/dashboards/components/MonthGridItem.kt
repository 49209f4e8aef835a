package com.zoho.dashboards.components

import unnamed.b63
import unnamed.ba5
import unnamed.ch0
import unnamed.ec3
import unnamed.fz0
import unnamed.g63
import unnamed.g81
import unnamed.h81
import unnamed.hz9
import unnamed.i64
import unnamed.iw4
import unnamed.jd2
import unnamed.jg6
import unnamed.lw4
import unnamed.mlb
import unnamed.o74
import unnamed.un3
import unnamed.ux9
import unnamed.vm1
import unnamed.yw0
import unnamed.yz6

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
        // If bits 1–2 of changed are unset, set 4 when g reports scope, otherwise 2.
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
        // Example: changed 0 with both checks false gives dirty 18; 18 and 0x93 is 18, not 146, so
        // it runs.
        if (g.S(dirty and 1, shouldRun)) {
            // Throws ClassCastException unless every item is a String.
            val month = items[index] as String
            g.b0(722558666)
            val monthNumber = getMonthNumber(month, months)
            val isSelected = monthNumber == selectedMonth
            val isEnabled = isItemEnabled(monthNumber)
            var clickModifier: lw4 = iw4.a
            // The highlight needs both selected and enabled; otherwise the background is fz0.j.
            val background = un3.l(
                hz9.f0(yz6.l(ba5.U(clickModifier, 4.0f), 60.0f), jg6.a),
                if (isSelected && isEnabled) selectionColor else fz0.j, ba5.j
            )
            if (isEnabled) {
                g.b0(1131700832)
                val changedState = g.g(onSelect) or g.e(monthNumber) or g.g(month)
                var action = g.P()
                // Rebuilt only when onSelect, monthNumber or month changed, or when no action is
                // stored yet.
                if (changedState || action === g81.a) {
                    action = MonthSelectAction(onSelect, monthNumber, month)
                    g.l0(action)
                }
                clickModifier = yw0.c(clickModifier, false, null, null, action as () -> Unit, 15)
            } else {
                g.b0(1131702241)
            }
            // Closes the group opened in whichever branch ran.
            g.r(false)
            val boxModifier = background.h(clickModifier)
            val measurePolicy = ch0.d(jd2.q, false)
            val compositeKeyHash = g.T.hashCode()
            val localMap = g.m()
            val materialized = un3.G(g, boxModifier)
            g.f0()
            if (g.S) {
                g.l(i64.e0)
            } else {
                g.o0()
            }
            ec3.W(g, measurePolicy, vm1.w)
            ec3.W(g, localMap, vm1.v)
            ec3.W(g, compositeKeyHash, vm1.z)
            ec3.S(g)
            ec3.W(g, materialized, vm1.t)
            // Text colour depends on isEnabled only, not on selection; size is 14.
            mlb.b(
                month, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                ux9.a.g(b63.A(14), if (isEnabled) textColor else disabledTextColor), g, 0, 0, 65534
            )
            g.r(true)
            g.r(false)
            return
        }
        g.V()
    }
}
