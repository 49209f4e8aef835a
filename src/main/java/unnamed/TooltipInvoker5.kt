/*
 * Packs three call paths into one single-argument callable chosen by arity. The second constructor
 * fixes arity 0, the animation-frame path. The first takes arity from its caller: 1 adds tooltip
 * entries through the zdfeature helper, and any other value uses the reportView helper. Fields are
 * stored untyped and re-cast in invoke for the chosen branch, so the constructor, the arity and
 * the stored types must agree. Passing 0 to the first constructor would reach casts that expect
 * the second constructor's argument types and would throw ClassCastException.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewActions
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState
import com.zoho.dashboards.zdfeature.reports.tooltip.addDefaultModeEntries
import com.zoho.dashboards.reportView.tooltip.populateDefaultEntriesWithHeight
import kotlin.jvm.internal.Ref

class TooltipInvoker5 : (Any?) -> Any? {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    val arity: Int
    val zoomFactor: Float
    /**
     * In branch 0 this is the Ref that receives the built object; in the others it is the tooltip
     * state.
     */
    val stateRef: Any?
    val chartState: Any?
    val zoomState: Any?
    val layoutState: Any?
    val actions: Any?
    val callback: Function1<Any?, Any?>

    constructor(
        o: Any?,
        c: StateHolder,
        c1: StateHolder,
        c2: StateHolder,
        f: Float,
        o1: Any?,
        function: Function1<Any?, Any?>,
        i: Int
    ) {
        this.arity = i
        stateRef = o
        chartState = c
        zoomState = c1
        layoutState = c2
        zoomFactor = f
        actions = o1
        callback = function
    }

    constructor(
        o: Ref.ObjectRef<Any?>,
        p: Any?,
        q: TimedAnimation,
        r: VelocityVector,
        s: AnimState,
        m: Float,
        n: Function1<Any?, Any?>
    ) {
        this.arity = 0
        stateRef = o
        chartState = p
        zoomState = q
        layoutState = r
        actions = s
        zoomFactor = m
        callback = n
    }

    override fun invoke(l: Any?): Any? {
        return when (this.arity) {
            0 -> {
                val ref = stateRef as Ref.ObjectRef<Any?>
                val zp = zoomState as TimedAnimation
                val oq = layoutState as VelocityVector
                val state = actions as AnimState
                // The argument must be a Long in branch 0, and the same value is passed to gq
                // twice.
                val longValue: Long = l as Long
                val converter = zp.converter()
                val g = zp.targetValue()
                val ld = StateCallback(1, state)
                val scope = gq(
                    chartState,
                    converter,
                    oq,
                    longValue,
                    g,
                    longValue,
                    ld
                )
                // The object from gq is handed to runFrame together with zoomFactor and callback.
                AnimationRunner.runFrame(
                    scope,
                    longValue,
                    zoomFactor,
                    zp,
                    state,
                    callback
                )
                // The ref is written only after runFrame returns, so if runFrame throws, the ref
                // keeps its old element.
                ref.element = scope

                // Branch 0 always yields Unit, whatever runFrame returns.
                Unit
            }
            1 -> {
                // Branch 1 uses the zdfeature tooltip types, while the else branch uses the
                // reportView types of the same simple names; handing one to the other throws
                // ClassCastException.
                val state = stateRef as ZDTooltipState
                val chartEntries = chartState as StateHolder
                val tableEntries = zoomState as StateHolder
                val pivotEntries = layoutState as StateHolder
                val actionsRef = actions as ZDTooltipViewActions
                // In both tooltip branches the argument must be a LazyListScope, and the helper's
                // result becomes invoke's result.
                val composeScope = l as LazyListScope

                addDefaultModeEntries(
                    state,
                    chartEntries,
                    tableEntries,
                    pivotEntries,
                    zoomFactor,
                    actionsRef,
                    callback,
                    composeScope
                )
            }
            else -> {
                val state = stateRef as com.zoho.dashboards.reportView.tooltip.ZDTooltipState
                val chartEntries = chartState as StateHolder
                val tableEntries = zoomState as StateHolder
                val pivotEntries = layoutState as StateHolder
                val actionsRef = actions as com.zoho.dashboards.reportView.tooltip.ZDTooltipViewActions
                val composeScope = l as LazyListScope

                populateDefaultEntriesWithHeight(
                    state,
                    chartEntries,
                    tableEntries,
                    pivotEntries,
                    zoomFactor,
                    actionsRef,
                    callback,
                    composeScope
                )
            }
        }
    }
}
