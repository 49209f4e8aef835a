/*
 * Helper that casts any FlowDispatcher to DispatchingFlow, then dispatches with null and a fixed
 * KotlinReflectMapper value.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface FlowDispatcher {
    static void invokeWith(FlowDispatcher flowDispatcher, int i, Function4 function4) {
        ((DispatchingFlow) flowDispatcher).dispatch(i, null, KotlinReflectMapper.discardNumberA, function4);
    }
}
