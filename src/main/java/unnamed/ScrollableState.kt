/*
 * Adapts a plain delta callback to Compose's ScrollableState: every raw or in-scroll delta goes to
 * onDelta, whose return value is the amount consumed. scroll runs its block under a MutatorMutex,
 * so a new call of equal or higher priority cancels the running one, and inProgressState is true
 * while a block runs.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollableState as ScrollableStateApi
import kotlinx.coroutines.coroutineScope
import androidx.compose.foundation.MutatePriority

class ScrollableState(val onDelta: (Float) -> Float) : ScrollableStateApi {
    val scrollScope: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            return dispatchRawDelta(pixels)
        }
    }

    val scrollMutex = MutatorMutex()

    val inProgressState: MutableState<Boolean> = StateFactory2.createState(false)
    val draggingState: MutableState<Boolean> = StateFactory2.createState(false)
    val forwardState: MutableState<Boolean> = StateFactory2.createState(false)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        coroutineScope {
            var task : (suspend ScrollScope.() -> Unit)? = block
            // The finally resets the flag even when a competing scroll cancels the block, so
            // isScrollInProgress does not stay true.
            scrollMutex.mutateWith(scrollScope, scrollPriority) {
                inProgressState.value = true
                try {
                    task!!.invoke(this)
                } finally {
                    inProgressState.value = false
                }
            }
        }
    }

    override val isScrollInProgress: Boolean get() {
        return inProgressState.value
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return onDelta(delta)
    }

}
