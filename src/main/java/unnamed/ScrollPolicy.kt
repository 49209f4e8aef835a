@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The lifecycle observer that a saved-state registry's attach adds to its owner (kind 0): the
 * library's Recreator, which on ON_CREATE re-creates the owner's registered auto-recreated
 * classes from the saved state.
 */
class ScrollPolicy(owner: SavedStateRegistryOwner, @JvmField val kind: Int) : LifecycleEventObserver by Recreator(owner)
