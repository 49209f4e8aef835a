package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Velocity

class NestedFlingConnector {
    var parentConnection: NestedScrollConnector? = null
    var childConnection: NestedScrollConnector? = null

    var nestedScope: CoroutineScope? = null
    var scopeProvider: () -> CoroutineScope? = { nestedScope }

    suspend fun preFling(available: Velocity): Velocity {
        // With no parent connection or no parent found, zero velocity is returned, so nothing is
        // consumed.
        return parentConnection?.findParent()?.onPreFling_QWom1Mo(available) ?: Velocity(0L)
    }

    suspend fun postFling(consumed: Velocity, available: Velocity): Velocity {
        // A found parent takes the post-fling. Otherwise the child does, and zero is returned when
        // neither exists.
        return if (parentConnection?.findParent() == null) {
            childConnection?.onPostFling_RZ2iAVY(consumed, available) ?: Velocity(0L)
        } else {
            parentConnection?.findParent()?.onPostFling_RZ2iAVY(consumed, available) ?: Velocity(0L)
        }
    }

    fun nestedScope(): CoroutineScope? {
        val scope = scopeProvider()
        if (scope != null) {
            return scope
        }
        // A null from scopeProvider is reported here, and null is returned only if this call
        // returns.
        Failures.illegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }
}
