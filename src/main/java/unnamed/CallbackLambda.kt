package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspend blocks that run the loader's owned-items and shared-items loads on a coroutine scope.
internal fun ShareLoader.ownedItemsBlock(): suspend CoroutineScope.() -> Unit = { loadOwnedItems() }

/**
 * Each call returns a new block, and no load starts until a scope runs it.
 */
internal fun ShareLoader.sharedItemsBlock(): suspend CoroutineScope.() -> Unit = { loadSharedItems() }
