/*
 * Slot that one owner can hold at a time. allocate claims it only when pending is null and stores
 * the PENDING marker, while free sets pending back to null and returns an empty continuation
 * array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class SingleShotGuard extends FlowSlot {

    public final AtomicReference pending = new AtomicReference(null);

    @Override // unnamed.FlowSlot
    public final boolean allocate(SlotOwner state) {
        AtomicReference pending = this.pending;
        if (pending.get() != null) {
            return false;
        }
        pending.set(StateFlowFactory.PENDING);
        return true;
    }

    @Override // unnamed.FlowSlot
    public final Continuation[] free(SlotOwner state) {
        this.pending.set(null);
        return ColorUtils.EMPTY_CONTINUATIONS;
    }
}
