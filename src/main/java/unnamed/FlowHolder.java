/*
 * Owns a shared flow that replays the latest single event to new collectors, has no extra buffer
 * and suspends emitters when full. sharedEvents points to the same instance.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FlowHolder {

    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow sharedEvents;

    public FlowHolder() {
        this.sharedEvents = this.events;
    }
}
