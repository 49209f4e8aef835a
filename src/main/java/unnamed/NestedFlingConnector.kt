/*
 * Relays fling velocities between nested scroll nodes and supplies a coroutine scope for them.
 * preFling and postFling both prefer the parent connection's parent node. postFling falls back to
 * the child connection, and both return Velocity.Zero when no node is reachable. nestedScope()
 * reads through scopeProvider, which by default returns the nestedScope field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.Modifier

class NestedFlingConnector {
    var parentConnection: NestedScrollNode? = null
    var childConnection: NestedScrollNode? = null

    var nestedScope: CoroutineScope? = null
    /**
     * Replacing scopeProvider makes nestedScope() ignore the nestedScope field.
     */
    var scopeProvider: () -> CoroutineScope? = { nestedScope }

    suspend fun preFling(available: Velocity): Velocity {
        // preFling has no child fallback: without a parent node it reports Velocity.Zero even when
        // childConnection is set.
        return parentConnection?.parentNestedScrollNode?.onPreFling(available) ?: Velocity.Zero
    }

    suspend fun postFling(consumed: Velocity, available: Velocity): Velocity {
        return if (parentConnection?.parentNestedScrollNode == null) {
            childConnection?.onPostFling(consumed, available) ?: Velocity.Zero
        } else {
            parentConnection?.parentNestedScrollNode?.onPostFling(consumed, available) ?: Velocity.Zero
        }
    }

    fun nestedScope(): CoroutineScope? {
        val scope = scopeProvider()
        if (scope != null) {
            return scope
        }
        Failures.illegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }
}
