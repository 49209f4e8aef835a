/*
 * Passes each DragDelta in the shared reference to the callback, then receives the next state from
 * the holder's channel. It returns once the reference holds a done or failed state.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateFlowCollector2(private val stateRef: Ref.ObjectRef<UiState?>, private val holder: StateHolder7) {


    suspend operator fun invoke(function: (DragDelta) -> Unit) {
        while (true){
            // The state is checked before any receive, so a reference already holding a terminal
            // state returns at once.
            if (stateRef.element is DoneState || stateRef.element is FailedState)return
            if (stateRef.element is DragDelta)function(stateRef.element as DragDelta)
            stateRef.element = holder.channel?.receive()
        }
    }
}
