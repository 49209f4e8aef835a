package unnamed

import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CancellableContinuation
import androidx.compose.foundation.MutatePriority
import androidx.compose.animation.core.MutableTransitionState

class LoadStateHolder(val mutator: MutatorMutex) {
    var continuation: CancellableContinuation<*>? = null
    val visibility = MutableTransitionState<Boolean>(false)

    fun reset() {
        visibility.targetState = false
    }

    /**
     * Active while either the current or the target visibility is true, so after reset() it stays
     * active as long as the current state is still true.
     */
    fun isActive() = visibility.currentState || visibility.targetState

    // Runs the mutation block inside the mutex's scope with the given mode: shows and waits (task 3)
    // until resumed or cancelled; afterwards hides again unless the mode blocks user input (as
    // Compose's tooltip state does in MutatorMutex.mutate).
    suspend fun runMutation(mode: MutatePriority) {
        val task: suspend () -> Unit = {
            // Suspends until the continuation stored on the holder is resumed elsewhere, or until cancelled.
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
                visibility.targetState = true
                this.continuation = continuation
            }
        }
        val mutator = this.mutator
        mutator.mutate(mode) {
            try {
                task()
            } finally {
                if (mode != androidx.compose.foundation.MutatePriority.PreventUserInput) reset()
            }
        }
    }
}
