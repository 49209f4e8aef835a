/*
 * Runs one of two actions chosen by caseIndex when invoked. Case 0 re-reads the indication from
 * the composition local and installs it as the node's indication factory, rebuilding the
 * indication delegate when the factory has changed, and returns Unit. Any other index performs a
 * click on the node and returns true.
 */
package unnamed

class ClickableNodeUpdater(private val node: PressableNode, private val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val resolvedIndication = ChartConstants.resolveLocal(node, OptionalModifier.tokenCache)
            // Any resolved value that is not an IndicationFactory, including null, goes to
            // throwIllegalArgument with a message that embeds the rejected instance.
            val indicationNode = resolvedIndication as? IndicationFactory ?: Preconditions5.throwIllegalArgument(
                "clickable only supports IndicationNodeFactory instances provided to " +
                        "LocalIndication, but Indication was provided instead. Either migrate the " +
                        "Indication implementation to implement IndicationNodeFactory, or use the " +
                        "other clickable overload that takes an Indication parameter, and explicitly " +
                        "pass LocalIndication.current there. " +
                        "The Indication instance provided here was: $resolvedIndication"
            )
            val oldIndicationNode = node.indicationFactory
            node.indicationFactory = indicationNode
            // The delegate is rebuilt only when a factory was already set and the new one differs.
            // The first assignment, where the old factory is null, leaves the delegate untouched.
            if (oldIndicationNode != null && indicationNode != oldIndicationNode) {
                val delegate = node.indicationNode
                // Nothing is rebuilt when there is no delegate yet and lazyIndication is true.
                // Otherwise any existing delegate is undelegated and cleared before initIndication
                // creates a new one from the new factory.
                if (delegate != null || !node.lazyIndication) {
                    if (delegate != null) node.undelegate(delegate)
                    node.indicationNode = null
                    node.initIndication()
                }
            }
            Unit
        }
        else -> {
            node.performClick()
            true
        }
    }
}
