package unnamed

/**
 * Kind 0 copies the owner's [SelectionTree.intrinsicSizeProvider] into each visited node and
 * invalidates that node when the value changed; any other kind copies the visited node's value
 * into the owner and returns false.
 */
class SelectionSyncVisitor(val owner: SelectionTree, val kind: Int) : Function1<RadioButtonsAdapter, Any?> {

    override fun invoke(node: RadioButtonsAdapter): Any? {

        when (kind) {
            0 -> {
                // This throws ClassCastException if a visited node is not a SelectionTree.
                val layoutNode = node as SelectionTree
                val layoutNode2 = owner

                // Assigning and invalidating only on a change keeps unchanged nodes from being
                // invalidated.
                if (layoutNode.inheritedIntrinsicSizeProvider != layoutNode2.intrinsicSizeProvider) {
                    layoutNode.inheritedIntrinsicSizeProvider = layoutNode2.intrinsicSizeProvider
                    layoutNode.doltHandler()
                }

                // The visited node's subtree is not entered, and traversal moves on past it.
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val layoutNode = node as SelectionTree

                val layoutNode2 = owner
                layoutNode2.inheritedIntrinsicSizeProvider = layoutNode.intrinsicSizeProvider

                return false
            }
        }
    }
}
