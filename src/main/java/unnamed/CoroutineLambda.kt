package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block over a [ComposeStateHolder]: selector 0 updates it with 0,
 * any other selector with the index taken from its config.
 */
class CoroutineLambda(private val holder: ComposeStateHolder, private val selector: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (selector) {
            0 -> ComposeStateHolder.updateState(holder, 0)
            else -> {
                // The index is read when the block runs, not when it is built.
                val e = holder.config.currentIndex()
                ComposeStateHolder.updateState(holder, e)
            }
        }
    }
}
