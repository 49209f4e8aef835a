/*
 * A three-argument function reference whose invoke branches on mode. Mode 0 with a null first
 * argument starts a drag on the receiver ComposeView2, using the given size, the draw callback,
 * and the view's density and font scale; a non-null first argument calls CoroutineUtil.fail. Any
 * other mode returns availableFilters from the receiver HomeFilterViewModel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ComposeDensityInvoker(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int,
    private val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> if (p1 == null) {
            val size = (p2 as DecorationSize).packedValue
            val draw = p3 as (Any?) -> Any?
            val view = receiver as ComposeView2
            ComposeBridge.instance.startDrag(view, null, DensityAwareFn(
                DensityScale2(view.context.resources.displayMetrics.density, view.context.resources.configuration.fontScale),
                size, draw))
        } else {
            CoroutineUtil.fail()
            null
        }
        else -> (receiver as HomeFilterViewModel).availableFilters(p1 as HomeSection, p2 as Organization, p3 as Boolean)
    }
}
