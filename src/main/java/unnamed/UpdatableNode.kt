package unnamed

/**
 * An entry of a node vector whose update() is run for each live slot (DispatchingLambda2 case 4).
 * Not [MeasurableNode], which is the tree's name for a measure result.
 */
interface UpdatableNode {
    fun update()
}
