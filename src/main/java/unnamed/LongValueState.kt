package unnamed

import androidx.compose.runtime.mutableLongStateOf

/**
 * A Long held in Compose snapshot state (mutableLongStateOf), read and written through the
 * getLongValue/setLongValue calls its users (TransitionState and its derived-state lambdas) make,
 * so readers inside a snapshot observer see each change.
 */
class LongValueState(value: Long) {
    private val state = mutableLongStateOf(value)

    fun getLongValue(): Long = state.longValue

    fun setLongValue(value: Long) {
        state.longValue = value
    }
}
