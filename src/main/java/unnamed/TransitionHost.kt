package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The state a TransitionState runs from (Compose's TransitionState shape): the state the
 * transition currently rests at, whether it runs, and the hook told when a transition takes it.
 */
abstract class TransitionHost {
    /** The state the transition rests at; TransitionState moves it on through [updateCurrentState]. */
    abstract val currentState: Any?

    abstract fun updateCurrentState(state: Any?)

    /** True while the transition attached to this host runs (TransitionState sets it). */
    val runningState: MutableState<Boolean> = mutableStateOf(false)

    /** Called once by the TransitionState built on this host. */
    abstract fun attach(transition: TransitionState)
}
