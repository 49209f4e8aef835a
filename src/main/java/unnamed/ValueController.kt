package unnamed

/**
 * A vector group's invalidation relay (DispatchingLambda2 case 9): a changed child node first
 * marks the tree dirty (update), then the outer listener is told.
 */
interface ValueController {
    fun update(node: CallbackHolder)

    val onValueChange: ((CallbackHolder) -> Unit)?
}
