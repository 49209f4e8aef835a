package com.zoho.dashboards.components

import unnamed.b63
import unnamed.ch0
import unnamed.ec3
import unnamed.fz0
import unnamed.g63
import unnamed.g81
import unnamed.h81
import unnamed.i64
import unnamed.iw4
import unnamed.jd2
import unnamed.mlb
import unnamed.n84
import unnamed.un3
import unnamed.ux9
import unnamed.vm1
import unnamed.yw0
import unnamed.yz6

class TimeScrollItem(
    private val items: List<*>,
    private val selectedValue: Int,
    private val onValueSelected: (Int) -> Unit,
    private val textColor: Long
) : (n84, Int, h81, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: n84, index: Int, composer: h81, changed: Int) {
        var dirty: Int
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
        // Runs unless bit 0 is clear and bits 1, 4 and 7 are all set (0x92 is 146).
        if (g.S(dirty and 1, shouldRun)) {
            // Items must be Numbers; toInt truncates fractional values.
            val value = (items[index] as Number).toInt()
            g.b0(-194145099)
            val isSelected = value == selectedValue
            val rowModifier = yz6.e(yz6.d(iw4.a, 1.0f), 40.0f)
            val changedState = g.g(onValueSelected) or g.e(value)
            var action = g.P()
            // Rebuilt only when onValueSelected or value changed, or when nothing is cached yet.
            if (changedState || action === g81.a) {
                action = TimeSelectAction(onValueSelected, value)
                g.l0(action)
            }
            val clickModifier = yw0.c(rowModifier, false, null, null, action as () -> Unit, 15)
            val measurePolicy = ch0.d(jd2.q, false)
            val compositeKeyHash = g.T.hashCode()
            val localMap = g.m()
            val materialized = un3.G(g, clickModifier)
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
            mlb.b(
                String.format("%02d", value), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                if (isSelected) ux9.a.a(b63.A(20), textColor)
                else ux9.a.g(b63.A(16), fz0.c(0.5f, textColor)), g, 0, 0, 65534
            )
            g.r(true)
            g.r(false)
            return
        }
        g.V()
    }
}
