/*
 * Records trees planted through plant in a local list and a volatile array snapshot, then forwards
 * them to the Timber library. Every tree is checked before any is recorded, so one bad argument
 * rejects the whole call.
 */
package unnamed

import timber.log.Timber.Tree

/**
 * Keeps the planted trees.
 */
public object Timber {

    private val root: Tree = timber.log.Timber.Forest
    private val trees = mutableListOf<Tree>()
    // Both fields guarded by 'trees'.
    @Volatile
    @PublishedApi
    internal var forest: Array<Tree> = emptyArray()

    /**
     * Adds the given trees.
     */
    public fun plant(vararg trees: Tree) {
        trees.forEach {
            requireNotNull(it) { "trees contained null" }
            require(it !== root) { "Cannot plant Timber into itself." }
        }
        synchronized(Timber.trees) {
            Timber.trees.addAll(trees)
            // The array is rebuilt under the lock on each plant, so readers of forest get a
            // complete snapshot without locking.
            forest = Timber.trees.toTypedArray()
        }
        timber.log.Timber.plant(*trees)
    }
}
