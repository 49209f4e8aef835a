/*
 * Serves as a one-argument function that chooses a navigation transition. mode decides which entry
 * of the pair is inspected and which transition type the result is cast to. The holder's
 * isTransitioning flag decides whether onTrue or onFalse produces that result. Both branches walk
 * the destination's node hierarchy first, then pass the same pair unchanged to the chosen
 * callback.
 */
package unnamed
import androidx.navigation.NavBackStackEntry

public class FlingDispatcher(
    public val holder: ComposableNavigator,
    public val onTrue: (PairMatcher) -> Any?,
    public val onFalse: (PairMatcher) -> Any?,
    public val mode: Int
) : (Any?) -> Any? {
    public override operator fun invoke(scope: Any?): Any? {
        // Mode 0 uses the entry in first and expects an InTransition. Every other value, not only
        // 1, falls to the else branch, which uses second and expects an OutTransition.
        when (mode) {
            0 -> {
                // A scope that is not a PairMatcherScope makes this cast throw before any callback
                // runs.
                val transition: PairMatcher = scope as PairMatcherScope
                val target = (transition.first as NavBackStackEntry).destination as NodeRef
                val result: InTransition
                // isTransitioning is read again on every call, so one instance can pick onTrue on
                // one call and onFalse on the next.
                if (holder.isTransitioning.getValue() as Boolean) {
                    // the hierarchy is walked without using its entries
                    for (item in NodeTraversal.traverse(DefaultFilter.INSTANCE, target)) {
                    }
                    result = onTrue(transition) as InTransition
                } else {
                    for (item in NodeTraversal.traverse(DefaultFilter.INSTANCE, target)) {
                    }
                    result = onFalse(transition) as InTransition
                }
                return result
            }
            else -> {
                val transition: PairMatcher = scope as PairMatcherScope
                val initial = (transition.second as NavBackStackEntry).destination as NodeRef
                val result: OutTransition
                if (holder.isTransitioning.getValue() as Boolean) {
                    // the hierarchy is walked without using its entries
                    for (item in NodeTraversal.traverse(DefaultFilter.INSTANCE, initial)) {
                    }
                    result = onTrue(transition) as OutTransition
                } else {
                    for (item in NodeTraversal.traverse(DefaultFilter.INSTANCE, initial)) {
                    }
                    result = onFalse(transition) as OutTransition
                }
                return result
            }
        }
    }
}
