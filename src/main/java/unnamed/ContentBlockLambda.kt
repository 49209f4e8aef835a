/*
 * Renders one content slot as a three-argument composable lambda: it settles whether its scope
 * changed, then either skips the group or remembers a callback and a content scope and invokes
 * content with them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed


import androidx.compose.runtime.internal.ComposableLambda as ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
class ContentBlockLambda(
    val target: Any?,
    val state: z37,
    val transitionScope: cp,
    val content: ComposableLambda
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as xp
        val composer = p2 as h81
        var changed = (p3 as Number).toInt()
        // Bits 2 and 4 both clear mean no change state came in for the scope, so it is compared
        // here and 4 (changed) or 2 (same) is set.
        if ((changed and 6) == 0) {
            val scopeChanged = if ((changed and 8) == 0) (composer as g63).g(scope) else (composer as g63).i(scope)
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        // 0x13 keeps bits 16, 2 and 1; with changed = 18 the masked value is 18, so shouldRun is
        // false.
        val shouldRun = (changed and 0x13) != 18
        val impl = composer as g63
        if (impl.shouldExecute(shouldRun, changed and 1)) {
            val invalid = impl.changedInstance(state) or impl.changed(target) or impl.changed(transitionScope)
            val empty = Composer.Empty
            var effect = impl.rememberedValue()
            // rebuild the remembered callback when any input changed
            if (invalid || effect === empty) {
                effect = oo(state, target, transitionScope, 0)
                impl.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            od2.a(scope, target, effect as Function1<Any?, Any?>, impl)
            transitionScope.e.m(target, (scope as yp).a)
            // Remembered slots are read in call order, so this scope is created once and then
            // kept.
            var contentScope = impl.rememberedValue()
            if (contentScope === empty) {
                contentScope = uo()
                impl.updateRememberedValue(contentScope)
            }
            content.invoke(contentScope as uo, target, impl, 0)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
