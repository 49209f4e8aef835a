/*
 * Base for navigators whose back stack lives in a `NavigatorState` that is assigned on attach.
 * `popBackStack` searches that stack from the top for an entry and pops it through the state.
 * `navigateEntries` maps each entry through `DispatchLambda3`, drops nulls and pushes the rest.
 * Both go through `getState`, so calling either before `state` is set throws.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.NavigatorState
import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry

abstract class NavigatorBase {
    @JvmField
    var state: NavigatorState? = null
    var attached: Boolean = false

    /**
     * state stays null until the navigator is attached. Earlier reads throw IllegalStateException.
     */
    fun getState(): NavigatorState? {
        val s = state
        if (s != null) {
            return s
        } else {
            throw IllegalStateException("You cannot access the Navigator's state until the Navigator is attached")
            return null
        }
    }

    /**
     * `popBackStack` calls this before each step of its search. If the first call returns false,
     * nothing is popped.
     */
    open fun isPopAllowed(): Boolean { return true }

    /** The navigator's own state to save with the controller; null when it has none. */
    open fun onSaveState(): Bundle? { return null }

    abstract fun createDestination(): NavDestination

    /**
     * Returns the destination unchanged by default.
     */
    open fun processDestination(p: NavDestination): NavDestination { return p }

    open fun popBackStack(entry: NavBackStackEntry, savedToBackStack: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val backStack = getState()!!.backStack.value as List<NavBackStackEntry>
        // An entry that is not in the stack is passed to `CryptoLog.failWith` instead of being
        // popped.
        val containsEntry = backStack.contains(entry)
        if (containsEntry) {
            var entryFound = entry
            // The iterator starts past the last element, so `previous()` walks down from the top.
            // For a stack [A, B, C] and entry B, it returns C and then B, and the loop stops at B.
            val iterator = backStack.listIterator(backStack.size)
            var previouslyPoppedEntry: NavBackStackEntry? = null
            while (isPopAllowed()) {
                previouslyPoppedEntry = iterator.previous()
                if (previouslyPoppedEntry == entryFound) {
                    break
                }
            }
            val obj = previouslyPoppedEntry
            if (obj != null) {
                // `NavigatorState.pop` removes the found entry and the entries above it.
                // `savedToBackStack` is passed through unchanged.
                getState()!!.pop(obj, savedToBackStack)
                return
            }
            return
        }
        CryptoLog.failWith("popBackStack was called with ", entry, " which does not exist in back stack ", backStack)
        return
    }

    open fun navigateEntries(entries: List<NavBackStackEntry>, navOptions: NavOptions?) {
        val sequence1 = entries.asSequence()
        val dispatchLambda3 = DispatchLambda3(this, navOptions)
        // The sequence is lazy, so each entry is mapped and then pushed before the next one is
        // mapped.
        val mappedSequence = sequence1.map { dispatchLambda3.invoke(it) }
        val filteredSequence = mappedSequence.filter { it != null }
        for (item in filteredSequence) {
            getState()!!.push(item as NavBackStackEntry)
        }
    }
}
