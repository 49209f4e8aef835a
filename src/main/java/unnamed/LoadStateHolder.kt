package unnamed

import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CancellableContinuation

class LoadStateHolder(val mutator: MutatorMutex) {
    var continuation: CancellableContinuation<*>? = null
    val visibility = VisibilityState(false)

    fun reset() {
        visibility.targetState = false
    }

    /**
     * Active while either the current or the target visibility is true, so after reset() it stays
     * active as long as the current state is still true.
     */
    fun isActive() = visibility.currentState || visibility.targetState

    // Runs the mutation block inside the mutex's scope with the given mode
    suspend fun runMutation(mode: InputBlockMode) {
        val task = SuspendTask(this, null, 3)
        val mutationTask = MutationTask(this, task, mode, null, 4)
        val mutator = this.mutator
        ScopeUtil.runInScope(MutexScopeBlock(mode, mutator, mutationTask, null))
    }
}
