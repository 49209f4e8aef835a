package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Flow helpers in the static form the repositories here call them in. */
object FlowUtils {
    /** Waits for [flow]'s first value (e.g. the stored rows right after a write) and returns it. */
    @JvmStatic
    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** [flow] without consecutive repeats: a value equal to the previous one is not emitted again. */
    @JvmStatic
    fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
