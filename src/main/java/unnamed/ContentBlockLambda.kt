package unnamed


import androidx.compose.runtime.internal.ComposableLambda as s51
import kotlin.jvm.internal.Lambda

class ContentBlockLambda(
    val target: Any?,
    val state: z37,
    val transitionScope: cp,
    val content: s51
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as xp
        val composer = p2 as h81
        var changed = (p3 as Number).toInt()
        // When bits 6 are clear, bit 8 picks g or i to compare the scope; 4 marks it changed, 2
        // unchanged.
        if ((changed and 6) == 0) {
            val scopeChanged = if ((changed and 8) == 0) (composer as g63).g(scope) else (composer as g63).i(scope)
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        // Masked bits equal to 18 mean nothing changed, and S may skip the body.
        val shouldRun = (changed and 0x13) != 18
        val impl = composer as g63
        if (impl.S(changed and 1, shouldRun)) {
            val invalid = impl.g(state) or impl.i(target) or impl.i(transitionScope)
            val empty = g81.a
            var effect = impl.P()
            // rebuild the remembered callback when any input changed
            if (invalid || effect === empty) {
                effect = oo(state, target, transitionScope, 0)
                impl.l0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            od2.a(scope, target, effect as Function1<Any?, Any?>, impl)
            transitionScope.e.m(target, (scope as yp).a)
            // The content scope is created once and then reused from the remembered slot.
            var contentScope = impl.P()
            if (contentScope === empty) {
                contentScope = uo()
                impl.l0(contentScope)
            }
            content.invoke(contentScope as uo, target, impl, 0)
        } else {
            impl.V()
        }
        return Unit
    }
}
